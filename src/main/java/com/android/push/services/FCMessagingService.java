/*
 * Firebase entry point for push traffic. Incoming data is copied into an ArrayMap and checked
 * against the configured conditions, then wrapped in a PushMessage. If the message is valid, it
 * goes to the shared dispatcher under the default handler's name. A token refresh rebinds the
 * token through PushSdkConfig when the token provider reports enabled.
 */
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

public class FCMessagingService extends FirebaseMessagingService {


    @Override
    public final void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        PushSdkConfig config = PushSdkConfig.getInstance();
        if (config.pushDispatcher == null) {
            config.pushDispatcher = new PushMessageDispatcher();
        }
        PushMessageDispatcher messageDispatcher = config.pushDispatcher;
        // The message's data: its String values without the transport keys (google.*, gcm.*, from,
        // message_type, collapse_key). Example: {push_id:"7", google.sent_time:…, from:"x"} becomes
        // {push_id:"7"}.
        ArrayMap<String, String> data = new ArrayMap<>();
        data.putAll(remoteMessage.getData());
        // Locks on the shared dispatcher, so messages arriving at the same time are checked and
        // dispatched one at a time.
        synchronized (messageDispatcher) {
            // Messages with no data entries are dropped without building a PushMessage.
            if (data != null && data.size() > 0) {

                boolean blocked = false;
                // Null entries are skipped; the first condition whose isReady returns true blocks
                // the message and stops the loop.
                for (Condition condition : PushSdkConfig.getInstance().conditions) {
                    if (condition == null) {
                        continue;
                    }
                    AppContext.getContext();
                    if (condition.isReady()) {
                        blocked = true;
                        break;
                    }
                }

                if (!blocked) {
                    PushMessage pushMessage = new PushMessage(data);
                    if (pushMessage.isValid()) {
                        // The name comes from the default handler that
                        // FcmPushInitContentProvider.initSdk installs, so that setup must run
                        // before messages arrive.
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
        // A missing provider counts as disabled, so the refreshed token is bound (reason
        // "onTokenRefresh") only when a provider exists and reports enabled.
        boolean enabled = tokenProvider != null ? tokenProvider.isEnabled() : false;
        if (enabled) {
            PushSdkConfig.getInstance().getClass();
            PushSdkConfig.bindToken("onTokenRefresh");
        }
    }

}
