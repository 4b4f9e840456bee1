/*
 * Queues incoming push messages and hands each one to a handler on the main thread after a
 * staggered delay. handleMessageWithSdk tags the message data with the SDK name, can drop repeated
 * message types, and otherwise calls dispatchDelayed. dispatchDelayed posts the data bundle after
 * 500 ms and then schedules the handler call. pendingCount is shared between the scheduling code
 * and the posted runnable, and it spaces successive messages apart. findHandler picks a registered
 * handler or falls back to NullMessageHandler, which only logs.
 */
package com.walletconnect;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.push.core.domain.PushMessage;

import java.util.HashSet;

public final class PushMessageDispatcher {
    /**
     * Spacing between queued messages: 0 ms in debug mode, otherwise 10000 ms. It is read once
     * when the class loads, so a later change to debugMode does not alter it.
     */
    public static final int DISPATCH_DELAY_MS = PushSdkConfig.getInstance().debugMode ? 0 : 10000;
    /**
     * Message types already dispatched. With dedup enabled, a type found here causes later
     * messages of that type to be discarded.
     */
    public final HashSet handledIds = new HashSet<>();
    public final HashSet handlers = new HashSet<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Count of messages that are scheduled but have not yet run; it scales the delay of the next
     * message.
     */
    public volatile int pendingCount = 0;

    public final void dispatchDelayed(final PushMessage pushMessage) {
        Bundle data = pushMessage.getData();
        // The data bundle is posted after 500 ms, no matter when the handler later runs.
        MainHandler.handler.postDelayed(new BundleRunnable(data), 500);
        if (!PushSdkConfig.getInstance().debugMode) {
            // The count is raised before the delay is computed. Outside debug mode the first
            // queued message therefore waits 10000 ms, and a second one queued while the first is
            // pending waits 20000 ms.
            this.pendingCount++;
        }
        this.mainHandler.postDelayed(new Runnable() {

            @Override
            public final void run() {
                // The guard keeps the count from going negative, which matters in debug mode,
                // where the count is never raised.
                if (PushMessageDispatcher.this.pendingCount > 0) {
                    PushMessageDispatcher.this.pendingCount--;
                }
                if (pushMessage != null) {
                    if (PushSdkConfig.getInstance().debugMode) {
                        Log.e("psh_data", "### p id : " + pushMessage.getPushId() + ", title - " + pushMessage.getTitle());
                    }
                    String type = pushMessage.getType();
                    // A message whose type is null or empty reaches neither the callback nor a
                    // handler.
                    if (!TextUtils.isEmpty(type)) {
                        PushSdkConfig instance = PushSdkConfig.getInstance();
                        String imageUrl = pushMessage.getImageUrl();
                        PushCallback callback = instance.callback;
                        if (callback != null) {
                            // The callback receives only the image URL, with null as its second
                            // argument, and it runs before the handler.
                            callback.onMessage(imageUrl, null);
                        }
                        findHandler(type).handleMessage(pushMessage);
                    }
                }
            }
        }, this.pendingCount * DISPATCH_DELAY_MS);
    }

    /**
     * Synchronized so that the check and the add on handledIds happen as one step per message.
     * Example: with dedup on, two messages of type "news" arrive. The first is added and
     * dispatched; the second gets discard=true and only its bundle is posted. The type
     * "single_all" always skips this check.
     */
    public final synchronized void handleMessageWithSdk(PushMessage pushMessage, String sdkName) {
        Bundle data = pushMessage.getData();
        data.putString("push_sdk", sdkName);
        try {
            if (PushSdkConfig.getInstance().dedupEnabled && !"single_all".equals(pushMessage.getType()) && this.handledIds != null) {
                String type = pushMessage.getType();
                if (this.handledIds.contains(type)) {
                    data.putBoolean("discard", true);
                    MainHandler.handler.postDelayed(new BundleRunnable(data), 500);
                    return;
                }
                this.handledIds.add(type);
            }
            dispatchDelayed(pushMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The type argument is not consulted. The method returns the first non-null handler in the
     * set's iteration order and calls its onInit on every lookup. When no handler is registered,
     * it returns a new NullMessageHandler.
     */
    public final PushHandler findHandler(String type) {
        for (PushHandler pushHandler : (HashSet<PushHandler>) this.handlers) {
            if (pushHandler != null) {
                pushHandler.onInit();
                return pushHandler;
            }
        }
        return new NullMessageHandler();
    }

    /**
     * Fallback handler that does nothing but log the message or intent it is given.
     */
    public static final class NullMessageHandler implements PushHandler {
        @Override
        public final void onInit() {
        }

        @Override
        public final void handleMessage(PushMessage pushMessage) {
            StringBuilder sb = new StringBuilder();
            sb.append("### NullMsgHandler -> handleMessage : ");
            sb.append(pushMessage);
            DialogUtils.logError("PUSH_SDK", sb.toString());
        }

        @Override
        public final void openActivity(Intent intent) {
            StringBuilder sb = new StringBuilder();
            sb.append("### NullMsgHandler -> openTargetIntent : ");
            sb.append(intent);
            DialogUtils.logError("PUSH_SDK", sb.toString());
        }
    }
}
