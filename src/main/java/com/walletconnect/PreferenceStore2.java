package com.walletconnect;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file of the application. The file is opened through the process's
 * application context (AppContext) when that is set, else through the context given here.
 */
public class PreferenceStore2 {

    public final Context context;
    public final String name;

    public PreferenceStore2(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public PreferenceStore2(String name) {
        this(AppContext.getContext(), name);
    }

    public SharedPreferences getPreferences() {
        Context appContext = AppContext.getContext() != null ? AppContext.getContext() : context;
        return appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The stored string, or "" when the key is absent. */
    public final String getString(String key) {
        return getPreferences().getString(key, "");
    }

    public final void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public final void put(String key, String value) {
        putString(key, value);
    }

    public final void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
