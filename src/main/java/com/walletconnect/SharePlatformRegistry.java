package com.walletconnect;

import android.app.Activity;

import java.util.LinkedHashMap;

/**
 * The share platforms by name, in the order registered; the app registers "Twitter" and "Others"
 * at start. The share panel (ShareDialogFragment) lists them.
 */
public final class SharePlatformRegistry {
    public static final SharePlatformRegistry instance = new SharePlatformRegistry();

    public final LinkedHashMap<String, SharePlatform> platforms = new LinkedHashMap<>();

    /**
     * Shares through the Twitter channel (the bridge's shareToTwitter), or the others' channel
     * when there is none.
     */
    public void share(Activity activity, ShareContent content) {
        SharePlatform channel = platforms.get("Twitter");
        if (channel == null) {
            channel = platforms.get("Others");
        }
        if (channel != null && activity != null) {
            channel.share(activity, content);
        }
    }
}
