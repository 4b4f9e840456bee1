/*
 * Handles the response of a splash-images request. It reads data.list from the JSON body, stores
 * the list in SplashImageConfig's preferences and preloads each banner image into Glide's disk
 * cache. A null body, a missing data object or a missing list leaves the stored preferences
 * untouched, while an empty list clears them.
 */
package com.walletconnect;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pridadex.ui.main.airdrop.domain.BannerData;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SplashImagesCallback implements ResponseCallback<JSONObject> {
    public final PresenterImpl owner;

    public SplashImagesCallback(PresenterImpl presenterImpl) {
        this.owner = presenterImpl;
    }

    @Override
    public final void onResult(RequestError requestError, JSONObject response) {
        JSONObject jSONObject = response;
        JSONArray jSONArray;
        if (jSONObject != null) {
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            if (optJSONObject != null) {
                jSONArray = optJSONObject.optJSONArray("list");
            } else {
                jSONArray = null;
            }
            if (jSONArray != null) {
                SplashImageConfig instance = SplashImageConfig.getInstance();
                PreferenceStore2 preferenceStore2 = instance.prefs;
                // An empty list clears every key in these preferences, not only splash_images.
                if (jSONArray.length() == 0) {
                    preferenceStore2.getPreferences().edit().clear().apply();
                    return;
                }
                // The whole array is saved as one JSON string before the loop, so the stored list
                // does not depend on how preloading goes.
                preferenceStore2.putString("splash_images", jSONArray.toString());
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject optJSONObject2 = jSONArray.optJSONObject(i);
                    // Entries that are not JSON objects are skipped.
                    if (optJSONObject2 != null) {
                        // Each entry is turned back into a BannerData through the config's cache
                        // converter so its image URL can be read.
                        BannerData bannerData = instance.cache.fromJson(optJSONObject2.toString(), BannerData.class);
                        // preload the banner image so the splash screen can show it later
                        Glide.with(AppContext.getContext()).load(bannerData.banner.img).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
                    }
                }
            }
        }
    }
}
