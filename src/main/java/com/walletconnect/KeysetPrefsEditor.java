/*
 * Opens a SharedPreferences editor for a named keyset and keeps the name and the editor together
 * as final public fields for callers to write through.
 */
package com.walletconnect;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class KeysetPrefsEditor {
    public final String keysetName;
    public final SharedPreferences.Editor editor;

    public KeysetPrefsEditor(Context context, String keysetName, String prefFileName) {
        // keysetName must not be null; prefFileName may be.
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        this.keysetName = keysetName;
        Context applicationContext = context.getApplicationContext();
        // A null prefFileName selects the default preferences; any other name opens that file in
        // private mode. Both are read from the application context rather than the passed one.
        SharedPreferences sharedPreferences = prefFileName == null
                ? PreferenceManager.getDefaultSharedPreferences(applicationContext)
                : applicationContext.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
    }
}
