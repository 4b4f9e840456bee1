/*
 * Turns each Firebase message's string data into a map and hands it to the shared PushRouter. Keys
 * reserved by FCM are dropped: those starting with "google." or "gcm.", and "from", "message_type"
 * and "collapse_key". An empty map ends processing. Registered interceptors are asked first, and
 * one that returns true stops the message. Otherwise the map becomes a PushPayload, which reaches
 * router.handlePayload with the current channel name only when it has both an app id and a
 * non-empty "type". The router, interceptors, channel and tokenStore all live on PushManager.
 */
package com.brivotec.push.services;

import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import appcontext.AppContext;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import delivery.PushDelivery;

import java.util.Iterator;

import json.JsonHelper;

import payload.PushPayload;

import pushcore.PushInterceptor;
import pushcore.PushManager;
import pushcore.PushRouter;

import tokenstore.TokenStore;

public class FCMessagingService extends FirebaseMessagingService {
    @Override
    public final void d(@NonNull RemoteMessage remoteMessage) {
        PushManager pushManager = PushManager.getInstance();
        if (pushManager.router == null) {
            pushManager.router = new PushRouter();
        }
        PushRouter router = pushManager.router;
        // When b is null, a map is built from bundle a and stored back into b, so any later read
        // of b reuses it. Non-string values are skipped.
        if (remoteMessage.b == null) {
            // Collect the string extras that are not reserved by FCM
            ArrayMap map = new ArrayMap<>();
            BaseBundle bundle = remoteMessage.a;
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        map.put(key, stringValue);
                    }
                }
            }
            remoteMessage.b = map;
        }
        ArrayMap data = remoteMessage.b;
        // Messages handled at the same time on different threads take the router's lock, so they
        // go through interception and routing one after the other.
        synchronized (router) {
            if (data != null) {
                if (data.size() > 0) {
                    boolean intercepted = false;
                    // Null entries are skipped. The first interceptor that returns true wins, and
                    // the rest are not asked.
                    Iterator iterator = PushManager.getInstance().interceptors.iterator();
                    while (iterator.hasNext()) {
                        PushInterceptor next = (PushInterceptor) iterator.next();
                        if (next != null) {
                            AppContext.getContext();
                            if (next.intercept()) {
                                intercepted = true;
                                break;
                            }
                        }
                    }
                    if (!intercepted) {
                        // Example: a payload with an app id and type "news" is routed. A payload
                        // with an app id but no type, or with a type but no app id, is dropped.
                        PushPayload pushPayload = new PushPayload(data);
                        boolean shouldHandle = false;
                        if (!TextUtils.isEmpty(pushPayload.getAppId())) {
                            PushDelivery delivery = PushDelivery.getInstance();
                            pushPayload.getAppId();
                            if (delivery.jsonHelper == null) {
                                delivery.jsonHelper = new JsonHelper();
                            }
                            if (!TextUtils.isEmpty(pushPayload.extras.getString("type"))) {
                                // The "single_all" type still ends in the same routing as any
                                // other non-empty type.
                                if ("single_all".equals(pushPayload.extras.getString("type"))) {
                                    PushDelivery singleDelivery = PushDelivery.getInstance();
                                    pushPayload.extras.getString("feed_id", "");
                                    if (singleDelivery.jsonHelper == null) {
                                        singleDelivery.jsonHelper = new JsonHelper();
                                    }
                                }
                                shouldHandle = true;
                            }
                        }
                        if (shouldHandle) {
                            // The channel comes from PushManager, and FcmPushInitContentProvider
                            // sets it to an FcmChannel in its initSdk.
                            router.handlePayload(pushPayload, PushManager.getInstance().channel.getName());
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void e() {
        // "onTokenRefresh" is logged only when a token store exists and reports itself valid;
        // otherwise nothing happens.
        TokenStore tokenStore = PushManager.getInstance().tokenStore;
        if (tokenStore != null ? tokenStore.isValid() : false) {
            PushManager.getInstance();
            PushManager.logPushEvent("onTokenRefresh");
        }
    }
}
