// Stand-in for the old Android support library (android.support.*), which the registry does not
// serve: io.github.scwang90:refresh-layout-kernel (SmartRefreshLayout) is compiled against it.
// Only what that library uses, handed on to androidx where androidx has the same.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
