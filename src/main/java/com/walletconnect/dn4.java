package com.walletconnect;

import android.app.Activity;

import java.util.HashMap;

/**
 * The share channels by name; the app registers "Twitter" and "Others" at start.
 */
public final class dn4 {
    public static final dn4 b = new dn4();

    public final HashMap<String, ShareChannel> a = new HashMap<>();

    /**
     * Shares through the Twitter channel (the bridge's shareToTwitter), or the others' channel
     * when there is none.
     */
    public void a(Activity activity, an4 content) {
        ShareChannel channel = a.get("Twitter");
        if (channel == null) {
            channel = a.get("Others");
        }
        if (channel != null && activity != null) {
            channel.share(activity, content);
        }
    }
}
