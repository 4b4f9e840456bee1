/*
 * Singleton deep-link handler that opens the data string with a system ACTION_VIEW intent.
 */
package com.walletconnect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pridadex.ui.deeplink.DeepLinkPageHandler;

/**
 * Page "open_phone_browser": opens the link in data in the phone's browser.
 */
public final class PhoneBrowserHandler extends DeepLinkPageHandler {
    public static final PhoneBrowserHandler INSTANCE = new PhoneBrowserHandler();

    @Override
    public final void handleDeepLink(DeepLinkData deepLinkData) {
        // A null or empty link does nothing.
        if (deepLinkData.data == null || deepLinkData.data.length() == 0) {
            return;
        }
        Context context = ActivityTracker.getInstance().getCurrentActivity();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkData.data));
        // With no current activity, the application context starts the intent, and that needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context == null) {
            context = AppContext.getContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A failure to start, such as no app able to view the link, is only logged.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
