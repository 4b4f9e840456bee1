/*
 * Handles a deep link to the home page by opening MainTabActivity from the tracked current
 * activity, then passing the same link data to each registered listener.
 */
package com.walletconnect;

import android.app.Activity;
import android.content.Intent;

import com.pridadex.ui.deeplink.DeepLinkPageHandler;
import com.pridadex.ui.main.MainTabActivity;

import java.util.Map;

public final class DeepLinkHomeHandler extends DeepLinkPageHandler {
    public static final DeepLinkHomeHandler INSTANCE = new DeepLinkHomeHandler();

    @Override
    public final void handleDeepLink(DeepLinkData deepLinkData) {
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            currentActivity.startActivity(new Intent(currentActivity, MainTabActivity.class));
        }
        // The listeners run even when no activity is tracked and the home screen was not started.
        for (Map.Entry<DeepLinkListener, DeepLinkPageHandler.LifecycleObserverWrapper> entry : observers.entrySet()) {
            entry.getKey().handle(deepLinkData);
        }
    }
}
