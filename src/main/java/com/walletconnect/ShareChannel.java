package com.walletconnect;

import android.app.Activity;

/**
 * One way of sharing (Twitter, others), registered by name in dn4.
 */
public interface ShareChannel {
    void share(Activity activity, an4 content);
}
