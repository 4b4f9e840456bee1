/*
 * Stand-in for Xiaomi's GetApps install-referrer details (see GetAppsReferrerStateListener); never
 * handed out, as the client is never ready.
 */
package com.miui.referrer.api;

public final class GetAppsReferrerDetails {

    public String getInstallReferrer() {
        return "";
    }

    public String getInstallVersion() {
        return "";
    }

    public long getInstallBeginTimestampSeconds() {
        return 0L;
    }

    public long getInstallBeginTimestampServerSeconds() {
        return 0L;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0L;
    }

    public long getReferrerClickTimestampServerSeconds() {
        return 0L;
    }
}
