/*
 * Runnable that chooses its action by type. Type 0 calls Carousel.a on the target, and type 1
 * calls QueryInterceptorDatabase.k. Any other value treats the target as a MapBrowserFragment and
 * dispatches its saved deep link.
 */
package com.walletconnect;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.room.QueryInterceptorDatabase;

import com.pridadex.ui.web.map.MapBrowserFragment;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                Carousel.a((Carousel) obj);
                return;
            case 1:
                QueryInterceptorDatabase.k((QueryInterceptorDatabase) obj);
                return;
            default:
                MapBrowserFragment this$0 = (MapBrowserFragment) obj;
                int i = MapBrowserFragment.classInitTrigger;
                Intrinsics.f(this$0, "this$0");
                this$0.dispatchSavedDeepLink();
                return;
        }
    }

    /**
     * Takes the target first and the type second.
     */
    public DispatchRunnable(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }
}
