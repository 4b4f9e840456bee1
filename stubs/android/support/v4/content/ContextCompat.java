// Stand-in for the old Android support library (android.support.*), which the registry does not
// serve: io.github.scwang90:refresh-layout-kernel (SmartRefreshLayout) is compiled against it.
// Only what that library uses, handed on to androidx where androidx has the same.
package android.support.v4.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
