/*
 * Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer.api), which the AppsFlyer
 * SDK that AviveApp starts links against; no registry serves it. Only what AppsFlyer calls. The
 * GetApps store service is never on this device: a connection reports it unavailable.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
