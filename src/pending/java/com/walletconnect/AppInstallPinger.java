/*
 * Sends a one-time MOBILE_APP_INSTALL on-device event for an application id. It records the send
 * time in the "com.facebook.sdk.attributionTracking" preferences under the id followed by
 * "pingForOnDevice". Every step runs behind ExceptionGuard suppression checks, and any throwable
 * is passed to ExceptionGuard.handle instead of leaving run.
 */
package com.walletconnect;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppInstallPinger implements Runnable {
    public final Context context;
    public final String prefsName = "com.facebook.sdk.attributionTracking";
    public final String applicationId;

    public AppInstallPinger(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    @Override
    public final void run() {
        String appID = this.applicationId;
        if (!ExceptionGuard.isSuppressed(this)) {
            try {
                if (!ExceptionGuard.isSuppressed(this)) {
                    try {
                        // Mode 0 is MODE_PRIVATE.
                        SharedPreferences sharedPrefs = this.context.getSharedPreferences(this.prefsName, 0);
                        String pingKey = appID + "pingForOnDevice";
                        long lastPingTime = sharedPrefs.getLong(pingKey, 0);
                        // The default of 0 means no ping is recorded yet; once a timestamp is
                        // stored, later runs do nothing.
                        if (lastPingTime == 0) {
                            Boolean bool = OnDeviceEvents.enabled;
                            if (!ExceptionGuard.isSuppressed(OnDeviceEvents.class)) {
                                try {
                                    Intrinsics.checkNotNullParameter(appID, "applicationId");
                                    OnDeviceEvents.sender.send(OnDeviceEvents.EventType.MOBILE_APP_INSTALL, appID, EmptyList.INSTANCE);
                                } catch (Throwable th) {
                                    ExceptionGuard.handle(OnDeviceEvents.class, th);
                                }
                            }
                            // The timestamp is written even when the send threw or OnDeviceEvents
                            // was suppressed, because that failure is handled inside, so the event
                            // is not retried.
                            SharedPreferences.Editor editor = sharedPrefs.edit();
                            editor.putLong(pingKey, System.currentTimeMillis());
                            editor.apply();
                        }
                    } catch (Throwable th) {
                        ExceptionGuard.handle(this, th);
                    }
                }
            } catch (Throwable th2) {
                ExceptionGuard.handle(this, th2);
            }
        }
    }
}
