/*
 * Routes deep-link URIs to page handlers chosen by the "page" query parameter. handleDeepLink
 * reads page, tab, subtab and data, looks page up in a fixed name-to-handler map, and passes all
 * four values on as DeepLinkData. A missing, empty or unknown page makes it return without acting.
 * isDeepLinkIntent separately checks whether an intent is a VIEW intent that carries a URI.
 */
package com.walletconnect;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;

import com.pridadex.ui.deeplink.DeepLinkPageHandler;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class DeepLinkRouter implements DeepLinkHandler {

    public static final DeepLinkRouter instance = new DeepLinkRouter();

    /**
     * Several page names share the home handler. Lookups are exact, case-sensitive string matches,
     * so "Profile" finds no handler.
     */
    public static final LinkedHashMap<String, DeepLinkPageHandler> handlers = MapsKt.linkedMapOf(
            new Pair<>("airdrop", DeepLinkHomeHandler.INSTANCE),
            new Pair<>("main_team", DeepLinkHomeHandler.INSTANCE),
            new Pair<>("main_tool", DeepLinkHomeHandler.INSTANCE),
            new Pair<>("main_event", DeepLinkHomeHandler.INSTANCE),
            new Pair<>("main_profile", DeepLinkHomeHandler.INSTANCE),
            new Pair<>("web_view", LinkResolver.INSTANCE),
            new Pair<>("open_phone_browser", PhoneBrowserHandler.INSTANCE),
            new Pair<>("message_list", MessageDeepLinkHandler.INSTANCE),
            new Pair<>("profile", ProfileHandler.INSTANCE)
    );

    @Override
    public final void handleDeepLink(Uri uri) {
        DeepLinkPageHandler deepLinkHandler;
        String tab = uri.getQueryParameter("tab");
        String subtab = uri.getQueryParameter("subtab");
        String data = uri.getQueryParameter("data");
        String page = uri.getQueryParameter("page");
        // An empty page is treated like an absent one, so a URI with "?page=" is ignored.
        String pageValue = page != null && page.length() > 0 ? page : null;
        if (pageValue == null) {
            return;
        }
        deepLinkHandler = handlers.get(pageValue);
        if (deepLinkHandler == null) {
            return;
        }
        deepLinkHandler.handleDeepLink(new DeepLinkData(pageValue, tab, subtab, data));
    }

    public static boolean isDeepLinkIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        // The action is compared ignoring case, so "android.intent.action.view" also passes.
        if (intent.getAction() == null || !StringsKt.equals("android.intent.action.VIEW", intent.getAction(), true)) {
            return false;
        }
        BaseBundle bundleExtra = intent.getBundleExtra("al_applink_data");
        Uri uri;
        String value;
        // App link data carries the target URL; otherwise the intent data is used
        if (bundleExtra != null && (value = bundleExtra.getString("target_url")) != null) {
            uri = Uri.parse(value);
        } else {
            uri = intent.getData();
        }
        // Only the presence of a URI is checked here; its scheme and its page parameter are not
        // validated.
        return uri != null;
    }
}
