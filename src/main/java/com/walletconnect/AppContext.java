package com.walletconnect;

import android.content.Context;

/**
 * The application context, set by CommonInitContentProvider when the process starts.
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
