/*
 * Picks which splash entry to show from a JSON array and records shown entries in a preference
 * store, one boolean per entry key. A lazily created singleton owns the store, so every caller of
 * getInstance shares the same shown flags.
 */
package com.walletconnect;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.Gson;

public final class SplashImageConfig {
    public static volatile SplashImageConfig instance;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static SplashImageConfig getInstance() {
        if (instance == null) {
            synchronized (SplashImageConfig.class) {
                if (instance == null) {
                    instance = new SplashImageConfig();
                }
            }
        }
        return instance;
    }

    public final Gson cache;
    public final PreferenceStore2 prefs;

    public SplashImageConfig() {
        this.cache = new Gson();
        this.prefs = new PreferenceStore2("splash_image_config");
    }

    /**
     * Returns the first entry neither shown nor expired, after passing its key to
     * prefs.putBoolean with true; shown entries met earlier go into showedKeys. An empty key
     * never counts as shown.
     */
    public final JSONObject pickValidSplash(JSONArray config, ArrayList showedKeys) {
        for (int i = 0; i < config.length(); i++) {
            JSONObject splashJson = null;
            try {
                // Each element is read as text and parsed again; one that fails to parse is
                // skipped and not recorded.
                splashJson = new JSONObject(config.optString(i));
            } catch (Throwable th) {
                // no op
            }
            if (splashJson == null) continue;

            String key = KeyUtils.md5Hex(splashJson.toString());
            // end_at is in seconds and a missing value reads as 0, so such an entry is always
            // expired; with end_at 1000 an entry is still valid at 1000 s and expired from 1001 s.
            long endAt = splashJson.optLong("end_at");
            boolean expired = (System.currentTimeMillis() / 1000) > endAt;

            PreferenceStore2 store = this.prefs;
            store.getClass();
            boolean showed = TextUtils.isEmpty(key) ?
                    false : store.getPreferences().getBoolean(key, false);

            // An expired entry that was never shown is passed over without touching showedKeys,
            // and the scan stops at the first hit, so shown entries after it are not collected.
            if (showed) {
                showedKeys.add(key);
            } else if (!expired) {
                this.prefs.putBoolean(key, true);
                return splashJson;
            }
        }
        return null;
    }

}
