/*
 * Turns a "profile" deep link into a "main_profile" one and hands it to the home handler, keeping
 * tab, subtab and data unchanged; the shared INSTANCE holds no state.
 */
package com.walletconnect;

import com.pridadex.ui.deeplink.DeepLinkPageHandler;

/**
 * Page "profile": goes to the main screen's profile tab.
 */
public final class ProfileHandler extends DeepLinkPageHandler {
    public static final ProfileHandler INSTANCE = new ProfileHandler();

    @Override
    public final void handleDeepLink(DeepLinkData deepLinkData) {
        DeepLinkHomeHandler.INSTANCE.handleDeepLink(
                new DeepLinkData("main_profile", deepLinkData.tab, deepLinkData.subtab, deepLinkData.data));
    }
}
