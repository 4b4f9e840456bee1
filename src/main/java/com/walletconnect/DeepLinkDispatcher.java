package com.walletconnect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Routes a VIEW intent's URI to the handler registered for its host. Callers create instance on first
 * use; routes is created on first registration.
 */
public final class DeepLinkDispatcher {
    public static DeepLinkDispatcher instance;
    public DeepLinkHandlers routes;

    public final void dispatch(Intent intent) {
        if (!DeepLinkRouter.isDeepLinkIntent(intent)) {
            return;
        }
        Bundle appLinkData = intent.getBundleExtra("al_applink_data");
        String target = appLinkData != null ? appLinkData.getString("target_url") : null;
        Uri uri = target != null ? Uri.parse(target) : intent.getData();
        DeepLinkHandlers routes;
        synchronized (this) {
            routes = this.routes;
        }
        if (uri == null || routes == null || uri.getHost() == null) {
            return;
        }
        DeepLinkHandler handler = routes.handlers.get(uri.getHost());
        if (handler != null) {
            handler.handleDeepLink(uri);
        }
    }
}
