package com.walletconnect;

import android.net.Uri;

/**
 * Handles the deep links of one URI host (DeepLinkDispatcher routes by host).
 */
public interface DeepLinkHandler {
    void handleDeepLink(Uri uri);
}
