/*
 * Handles a message deep link by opening the message detail screen from the activity currently
 * tracked, passing the link's tab as the message type extra.
 */
package com.walletconnect;

import android.content.Context;
import android.content.Intent;

import com.pridadex.message.MessageDetailActivity;
import com.pridadex.ui.deeplink.DeepLinkPageHandler;

public final class MessageDeepLinkHandler extends DeepLinkPageHandler {
    public static final MessageDeepLinkHandler INSTANCE = new MessageDeepLinkHandler();

    @Override
    public final void handleDeepLink(DeepLinkData deepLinkBean) {
        Context currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        // Starting an activity needs a context, so when no activity is current the link is dropped
        // without any action.
        if (currentActivity != null) {
            int i = MessageDetailActivity.DEFAULT_POSITION;
            Intent intent = new Intent(currentActivity, MessageDetailActivity.class);
            intent.putExtra("KEY_MESSAGE_TYPE", deepLinkBean.tab);
            currentActivity.startActivity(intent);
        }
    }
}
