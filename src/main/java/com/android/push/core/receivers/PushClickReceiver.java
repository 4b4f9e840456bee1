/*
 * Handles a notification click broadcast. It reads the PushItem stored under KEY_PUSH_ITEM, logs a
 * "push_click" analytics event built from it, and asks the shared dispatcher for the handler
 * matching the item's pushType. That handler then opens an activity from the intent. A null intent
 * or one without an item is ignored.
 */
package com.android.push.core.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.android.push.core.domain.PushItem;
import com.walletconnect.AnalyticsTracker;
import com.walletconnect.MainHandler;
import com.walletconnect.PushHandler;
import com.walletconnect.PushMessageDispatcher;
import com.walletconnect.PushSdkConfig;
import com.walletconnect.PushClickTracker;

public class PushClickReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        PushItem item = intent.getParcelableExtra(PushItem.KEY_PUSH_ITEM);
        if (item != null) {
            Handler handler = MainHandler.handler;
            AnalyticsTracker.getInstance().logEvent(
                    MainHandler.buildParams(item,
                            "click_at", "push"),
                    "push_click");
            PushSdkConfig config = PushSdkConfig.getInstance();
            // Creates the dispatcher lazily on the shared config; FCMessagingService uses the same
            // instance.
            if (config.pushDispatcher == null) {
                config.pushDispatcher = new PushMessageDispatcher();
            }
            PushHandler pushHandler = config.pushDispatcher.findHandler(item.pushType);
            PushSdkConfig engineConfig = PushSdkConfig.getInstance();
            if (engineConfig.clickTracker == null) {
                engineConfig.clickTracker = new PushClickTracker();
            }
            engineConfig.clickTracker.getClass();
            pushHandler.openActivity(intent);
        }

    }
}
