// Stand-in for the old Android support library (android.support.*), which the registry does not
// serve: io.github.scwang90:refresh-layout-kernel (SmartRefreshLayout) is compiled against it.
// Only what that library uses, handed on to androidx where androidx has the same.
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

/** The support-library type name, for SmartRefreshLayout's type checks; no app view is one. */
public abstract class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public abstract boolean fling(int velocityX, int velocityY);
}
