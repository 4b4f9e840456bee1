/*
 * Handles a notification-click broadcast. It reads the PushItem parcelled under "key_push_item",
 * records a "push_click" analytics event built from that item, and passes the whole intent to the
 * dispatcher that the shared PushManager router picks for the item's push type. A null intent, or
 * one without an item, is ignored.
 */
package com.brivotec.push.receivers;

import analytics.AnalyticsHub;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.brivotec.push.domain.PushItem;

import dispatch.PushDispatcher;

import notification.NotificationHelper;

import pushcore.PushManager;
import pushcore.PushRouter;

import tracking.PushTracker;

public class PushClickReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        PushItem pushItem = (PushItem) intent.getParcelableExtra("key_push_item");
        if (pushItem != null) {
            Handler handler = PushTracker.mainHandler;
            AnalyticsHub.getInstance().trackEvent(PushTracker.buildParams(pushItem, "click_at", "push"), "push_click");
            PushManager pushManager = PushManager.getInstance();
            // The router is created lazily on the shared PushManager singleton, so a click can
            // arrive before any message has set it up.
            if (pushManager.router == null) {
                pushManager.router = new PushRouter();
            }
            // The dispatcher is chosen by pushType, so each push type gets its own click handling.
            PushDispatcher dispatcher = pushManager.router.getDispatcher(pushItem.pushType);
            PushManager manager = PushManager.getInstance();
            // The shared notification helper is created here if missing, so it exists before the
            // dispatcher runs.
            if (manager.notificationHelper == null) {
                manager.notificationHelper = new NotificationHelper();
            }
            dispatcher.dispatch(intent);
        }
    }
}
