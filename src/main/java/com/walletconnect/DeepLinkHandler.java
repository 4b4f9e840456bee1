package com.walletconnect;

import android.net.Uri;

/**
 * Handles the deep links of one URI host (er0 routes by host).
 */
public interface DeepLinkHandler {
    void handleDeepLink(Uri uri);
}
