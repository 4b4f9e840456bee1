/*
 * Builds a square size request from the screen's longer side, with equality and hashing keyed on
 * the Context it holds.
 */
package com.walletconnect;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenSizedCacheFactory implements ResultSupplier {
    public final Context context;

    public ScreenSizedCacheFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Object getResult(ExecuteMainContinuation executeMainContinuation) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        int max = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        Dimension.Px2 px = new Dimension.Px2(max);
        return new Request2(px, px);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ScreenSizedCacheFactory) && Intrinsics.areEqual(this.context, ((ScreenSizedCacheFactory) obj).context);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.context.hashCode();
    }
}
