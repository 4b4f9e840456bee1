package com.walletconnect;

import android.app.Activity;

import java.util.LinkedHashMap;

/**
 * The share platforms by name, in the order registered; the app registers "Twitter" and "Others"
 * at start. The share panel (ShareDialogFragment) lists them.
 */
public final class dn4 {
    public static final dn4 b = new dn4();

    public final LinkedHashMap<String, SharePlatform> a = new LinkedHashMap<>();

    /**
     * Shares through the Twitter channel (the bridge's shareToTwitter), or the others' channel
     * when there is none.
     */
    public void a(Activity activity, an4 content) {
        SharePlatform channel = a.get("Twitter");
        if (channel == null) {
            channel = a.get("Others");
        }
        if (channel != null && activity != null) {
            channel.share(activity, content);
        }
    }
}
