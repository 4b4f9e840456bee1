package com.walletconnect;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Answers of the main screen's start requests. Kind 1: the daily check-in; the first check-in of a
 * day is logged with the number of days.
 */
public final class CheckInCallback implements ResponseCallback<JSONObject> {
    public final Object presenter;
    public final int kind;

    public CheckInCallback(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onResult(RequestError error, JSONObject data) {
        if (error != null || data == null || !data.optBoolean("first_today")) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("days", data.optInt("days"));
        AnalyticsTracker.getInstance().logEvent(bundle, "check_in");
    }
}
