package com.walletconnect;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SplashImageConfig {
    /**
     * volatile makes the double-checked lock publish a fully built instance.
     */
    public static volatile SplashImageConfig instance;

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

    public final jt1 cache;
    public final PreferenceStore2 prefs;

    public SplashImageConfig() {
        this.cache = new jt1();
        this.prefs = new PreferenceStore2("splash_image_config");
    }

    /**
     * Returns the first entry neither shown nor expired, after passing its key to prefs.c with
     * true; shown entries met earlier go into showedKeys. An empty key never counts as shown.
     */
    public final JSONObject pickValidSplash(JSONArray config, ArrayList showedKeys) {
        for (int i = 0; i < config.length(); i++) {
            JSONObject splashJson = null;
            try {
                splashJson = new JSONObject(config.optString(i));
            } catch (Throwable th) {
                // no op
            }
            if (splashJson == null) continue;

            String key = KeyUtils.g(splashJson.toString());
            long endAt = splashJson.optLong("end_at");
            // end_at is compared in seconds; a missing end_at reads as 0, so the entry counts as
            // expired.
            boolean expired = (System.currentTimeMillis() / 1000) > endAt;

            PreferenceStore2 store = this.prefs;
            store.getClass();
            boolean showed = TextUtils.isEmpty(key) ?
                    false : store.a().getBoolean(key, false);

            if (showed) {
                showedKeys.add(key);
            } else if (!expired) {
                this.prefs.c(key, true);
                return splashJson;
            }
        }
        return null;
    }

}
