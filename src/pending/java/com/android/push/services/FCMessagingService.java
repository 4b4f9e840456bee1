package com.android.push.services;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.android.push.core.domain.PushMessage;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.walletconnect.AppContext;
import com.walletconnect.Condition;
import com.walletconnect.PushMessageDispatcher;
import com.walletconnect.PushSdkConfig;
import com.walletconnect.TokenProvider;

/**
 * Entry point for FCM messages and token refreshes.
 */
public class FCMessagingService extends FirebaseMessagingService {


    @Override
    public final void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        PushSdkConfig config = PushSdkConfig.getInstance();
        if (config.pushDispatcher == null) {
            config.pushDispatcher = new PushMessageDispatcher();
        }
        PushMessageDispatcher messageDispatcher = config.pushDispatcher;
        // When no data map exists yet, one is built from the raw bundle and cached on the message.
        // Only String values are kept, and transport keys are dropped. Example: {push_id:"7",
        // google.sent_time:…, from:"x"} becomes {push_id:"7"}.
        if (remoteMessage.data == null) {
            ArrayMap<String, String> data = new ArrayMap<>();
            for (String key : remoteMessage.bundle.keySet()) {
                Object value = remoteMessage.bundle.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    if (!key.startsWith("google.")
                            && !key.startsWith("gcm.")
                            && !key.equals("from")
                            && !key.equals("message_type")
                            && !key.equals("collapse_key")) {
                        data.put(key, stringValue);
                    }
                }
            }
            remoteMessage.data = data;
        }
        ArrayMap<String, String> data = remoteMessage.data;
        // Locking on the shared dispatcher processes one message at a time, including against
        // other code that locks the same instance.
        synchronized (messageDispatcher) {
            if (data != null && data.size() > 0) {

                boolean blocked = false;
                // Any ready condition blocks the message, and null entries are skipped. An empty
                // list never blocks.
                for (Condition condition : PushSdkConfig.getInstance().conditions) {
                    if (condition == null) {
                        continue;
                    }
                    AppContext.ensureInitialized();
                    if (condition.isReady()) {
                        blocked = true;
                        break;
                    }
                }

                if (!blocked) {
                    PushMessage pushMessage = new PushMessage(data);
                    // Messages without push_id or type are dropped silently.
                    if (pushMessage.isValid()) {
                        // The handler name comes from defaultHandler, which
                        // FcmPushInitContentProvider installs. It must be set before the first
                        // message arrives.
                        messageDispatcher.handleMessageWithSdk(pushMessage,
                                PushSdkConfig.getInstance().defaultHandler.getName());
                    }
                }
            }

        }
    }

    @Override
    public final void onNewToken(String s) {
        PushSdkConfig config = PushSdkConfig.getInstance();
        TokenProvider tokenProvider = config.tokenProvider;
        // A missing provider counts as disabled, so the refresh is logged only when a provider
        // exists and reports enabled.
        boolean enabled = tokenProvider != null ? tokenProvider.isEnabled() : false;
        if (enabled) {
            PushSdkConfig.getInstance().getClass();
            PushSdkConfig.logEvent("onTokenRefresh");
        }
    }

}
