/*
 * Enriches an analytics event with shared context and sends it to several sinks. logEvent fills a
 * Bundle with session, device, flag, chain and user values. It then sends the event to Firebase
 * Analytics, to AppsFlyer through logToAppsFlyer and toMap, to Facebook for one event name, and as
 * JSON to a remote log service. The shared static state is the single instance and the
 * remoteLogger client, and the upload runs asynchronously through enqueue.
 */
package com.walletconnect;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.app.muser.domain.User;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pridadex.ui.main.MainTabActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AviveEventLogger implements EventTracker {
    public static final AviveEventLogger instance = new AviveEventLogger();

    /**
     * Keys are decoded once at class load; logEvent always writes under the first five, and writes
     * under CHAIN_ID_KEY and USER_ID_KEY only when a value exists.
     */
    public static final String SESSION_ID_KEY   = StringDecoder.decode("");
    public static final String DEVICE_MODEL_KEY = StringDecoder.decode("");
    public static final String AD_TRACKING_KEY  = StringDecoder.decode("");
    public static final String LIMIT_AD_TRACKING_KEY = StringDecoder.decode("");
    public static final String VERSION_KEY   = StringDecoder.decode("");
    public static final String USER_ID_KEY   = StringDecoder.decode("");
    public static final String CHAIN_ID_KEY = StringDecoder.decode("");
    public static final LogServiceClient remoteLogger = new LogServiceClient();

    @Override
    public final void logEvent(Bundle bundle, String event) {
        int limitAdTracking = 1;
        int eventLength = 0;
        if (event != null) {
            eventLength = event.length();
        }
        // A null or empty event name makes the whole call a no-op: nothing is enriched, logged or
        // uploaded.
        if (eventLength != 0) {
            // Swapping in a new Bundle keeps the writes below out of the shared Bundle.EMPTY
            // instance.
            if (bundle == null || Intrinsics.areEqual(bundle, Bundle.EMPTY)) {
                bundle = new Bundle();
            }
            // Any exception while enriching is printed and swallowed, so the event is still sent
            // with whatever keys were added before the failure.
            try {
                bundle.putString(SESSION_ID_KEY, SessionIds.current());
                // The model is URL-encoded here and again in the JSON loop below, so a model "A B"
                // reaches Firebase and AppsFlyer as "A+B" and the remote params as "A%2BB".
                bundle.putString(DEVICE_MODEL_KEY, URLEncoder.encode(Build.MODEL, "utf-8"));
                bundle.putString(AD_TRACKING_KEY, DebugLog.showLayout ? "1" : "0");
                String limitAdTrackingKey = LIMIT_AD_TRACKING_KEY;
                if (!DebugLog.showNetwork) {
                    limitAdTracking = 0;
                }
                // limitAdTracking starts at 1 and drops to 0 when DebugLog.showNetwork is false,
                // so "1" is stored exactly when showNetwork is true.
                bundle.putString(limitAdTrackingKey, limitAdTracking != 0 ? "1" : "0");
                bundle.putString(VERSION_KEY, String.valueOf(DebugLog.scale));
                Number number = MainTabActivity.Companion.getLastDeviceId();
                if (number != null) {
                    bundle.putString(CHAIN_ID_KEY, String.valueOf(number.intValue()));
                }
                // A null current user makes this dereference throw, and the catch below absorbs
                // it; a null or empty id leaves USER_ID_KEY unset.
                String userId = AppSettings2.instance.getCurrentUser().id;
                if (!TextUtils.isEmpty(userId != null ? userId : "")) {
                    String userIdKey = USER_ID_KEY;
                    String currentUserId = AppSettings2.instance.getCurrentUser().id;
                    if (currentUserId == null) {
                        currentUserId = "";
                    }
                    bundle.putString(userIdKey, currentUserId);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            DialogUtils.logDebug("AviveEventLogger", "@@@ event : " + event + ", params : " + bundle);
            Context context = AppContext.getContext();
            // Without an application context the event stops here, after enrichment and the debug
            // log, and reaches none of the sinks.
            if (context == null) {
                return;
            }
            String firstOpenEvent = "first_open_avive";
            String registerEvent = "registration_success";

            FirebaseAnalytics.getInstance(context).logEvent(event, bundle);

            // The else branch runs only for registration_success; every other event takes the
            // first branch, and both forward to AppsFlyer.
            if (Intrinsics.areEqual(event, firstOpenEvent) || !Intrinsics.areEqual(event, registerEvent)) {
                logToAppsFlyer(bundle, event);
            } else {
                logToAppsFlyer(bundle, event);
                // registrations are also reported to the Facebook event logger
                Context ctx = AppContext.getContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "getAppContext()");
                AppEventsLogger.newLogger(ctx).logEvent("fb_mobile_complete_registration");
            }
            DialogUtils.logDebug("###", "@@@ logEventToAppsflyer: " + event);
            LogServiceClient client = remoteLogger;
            JSONObject root = new JSONObject();
            JsonHelper.put(root, "log_type", event);
            User user = AppSettings2.instance.getCurrentUser();
            // Unlike the enrichment step, this tolerates a null current user and sends an empty
            // user_id.
            String id = user != null ? user.id : null;
            JsonHelper.put(root, "user_id", id != null ? id : "");


            JSONObject innerParams = new JSONObject();
            Set<String> keys = bundle.keySet();
            if (keys != null) {
                for (String key : keys) {
                    Object value = bundle.get(key);
                    // Only String values are URL-encoded; other bundle values go into params
                    // unchanged.
                    if (value instanceof String) {
                        try {
                            value = URLEncoder.encode((String) value, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            throw sneakyThrow(e);
                        }
                    }
                    JsonHelper.put(innerParams, key, value);
                }
            }
            JsonHelper.put(root, "params", innerParams);
            // enqueue returns at once, so logEvent neither waits for the upload nor reports its
            // result.
            client.getService().upload(ApiService.postJson(root)).enqueue(new CallbackAdapter<>(client.logBuffer, RawJsonParser.PARSER));
        }
    }

    public static void logToAppsFlyer(Bundle bundle, String event) {
        AppsFlyerLib.getInstance().logEvent(AppContext.getContext(), event, toMap(bundle));
    }

    /**
     * Copies bundle entries into an insertion-ordered map and drops null values, because the
     * AppsFlyer call takes a Map rather than a Bundle.
     */
    private static Map<String, Object> toMap(Bundle bundle) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Set<String> keys = bundle.keySet();
        if (keys != null) {
            for (String key : keys) {
                Object value = bundle.get(key);
                if (value != null) {
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    map.put(key, value);
                }
            }
        }
        return map;
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
