package com.walletconnect;

import android.content.Context;

/**
 * The application context, set once at start by CommonInitContentProvider.
 */
public final class AppContext {
    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static Context get() {
        return context;
    }
}
