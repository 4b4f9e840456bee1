/*
 * Keeps the chosen UI language in one lazily created, process-wide instance and caches it in
 * memory after the first read from the locale_config preferences under the key language. Reads and
 * writes reach the preferences only through prefs(), which needs the app context.
 */
package com.walletconnect;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's UI language ("" until one is chosen), kept across starts.
 */
public final class LocaleManager {
    public static LocaleManager instance;
    public String language;

    public static synchronized LocaleManager getInstance() {
        if (instance == null) instance = new LocaleManager();
        return instance;
    }

    public String getLanguage() {
        // The cache is filled only when the preferences can be reached, so a call made before a
        // context exists is not cached and a later call reads again.
        if (language == null) {
            SharedPreferences prefs = prefs();
            if (prefs == null) return "";
            language = prefs.getString("language", "");
        }
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
        SharedPreferences prefs = prefs();
        // The cached value changes even without a context, and then lasts only for this process;
        // apply() writes in the background.
        if (prefs != null) prefs.edit().putString("language", language).apply();
    }

    private static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences("locale_config", Context.MODE_PRIVATE);
    }
}
