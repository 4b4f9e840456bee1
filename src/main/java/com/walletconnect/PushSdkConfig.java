package com.walletconnect;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The push module's configuration, filled by AviveApp at start. install() hands the message
 * handlers to the dispatcher; bindToken(reason) fetches the device's push token and binds it to
 * the signed-in user (PushManager). The handlers, token provider and default handler come from
 * AviveApp and the push SDK's init provider.
 */
public final class PushSdkConfig {
    private static volatile PushSdkConfig instance;

    public static PushSdkConfig getInstance() {
        if (instance == null) {
            synchronized (PushSdkConfig.class) {
                if (instance == null) {
                    instance = new PushSdkConfig();
                }
            }
        }
        return instance;
    }

    public boolean debugMode;
    /** In debug, a failing handler throws instead of logging. */
    public boolean debug;
    /** Drop a second message of a type already handled in this process. */
    public boolean dedupEnabled;
    public PushCallback callback;
    public PushCallback imageLoader;
    public DuplicateFilter duplicateFilter;
    public PushSettings settings = new PushSettings();
    public PushItemFiller itemFiller;
    /** The handlers of push messages; install() gives them to the dispatcher. */
    public final Set<PushHandler> handlers = new LinkedHashSet<>();
    public PushClickTracker clickTracker;
    public PushExecutor executor;
    public long delay;
    public PushMessageDispatcher pushDispatcher;
    /** While one of these is ready, incoming messages are dropped; none by default. */
    public final List<Condition> conditions = new ArrayList<>();
    /** Where the device's push token comes from (set by the push SDK's init provider). */
    public TokenProvider tokenProvider;
    /** The push SDK that delivers messages (its name goes with each message). */
    public DefaultPushHandler defaultHandler;

    public void install() {
        if (pushDispatcher == null) {
            pushDispatcher = new PushMessageDispatcher();
        }
        for (PushHandler handler : handlers) {
            pushDispatcher.handlers.add(handler);
            handler.onInit();
        }
    }

    /**
     * Fetches the push token; once it arrives PushManager binds it to the signed-in user.
     */
    public static void bindToken(String reason) {
        Log.e("PUSH_SDK", "bind token: " + reason);
        TokenProvider provider = getInstance().tokenProvider;
        if (provider != null && provider.isEnabled()) {
            provider.requestToken();
        }
    }
}
