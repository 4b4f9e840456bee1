package com.walletconnect;

import android.view.View;

/**
 * Binds an included layout that carries no binding of its own: the including binding only needs
 * the included root to be there, so the view is handed back as it is.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static View bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return view;
    }
}
