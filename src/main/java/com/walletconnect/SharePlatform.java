package com.walletconnect;

import android.app.Activity;

/**
 * One way of sharing (Twitter, others), registered by name in SharePlatformRegistry; the share panel shows each
 * available one with its icon.
 */
public interface SharePlatform {
    void share(Activity activity, ShareContent content);

    boolean available();

    int getIconResId();
}
