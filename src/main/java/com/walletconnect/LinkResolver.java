package com.walletconnect;

import android.app.Activity;
import android.net.Uri;

import com.pridadex.ui.deeplink.DeepLinkPageHandler;
import com.pridadex.ui.web.AviveJSBrowserActivity;

/**
 * Page "web_view": opens the link in data in the in-app browser. resolve() turns a web link into
 * such a deep link; other links pass unchanged.
 */
public final class LinkResolver extends DeepLinkPageHandler {
    public static final LinkResolver INSTANCE = new LinkResolver();

    public final String resolve(String link) {
        if (link == null || !link.startsWith("http")) {
            return link;
        }
        return "exampleapp://openapp?page=web_view&data=" + Uri.encode(link);
    }

    @Override
    public final void handleDeepLink(DeepLinkData deepLinkData) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null && deepLinkData.data != null && deepLinkData.data.length() > 0) {
            AviveJSBrowserActivity.Companion.launch(activity, deepLinkData.data);
        }
    }
}
