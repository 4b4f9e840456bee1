/*
 * Turns a serverinfo response into a success carrying data.server_ts, or into a failure carrying
 * the request error.
 */
package com.walletconnect;

import org.json.JSONObject;

/**
 * Hands the server time of a serverinfo answer (data.server_ts, seconds) to a RequestCallback.
 */
public final class TimeSyncResponseHandler implements ResponseCallback<JSONObject> {
    public final RequestCallback callback;

    public TimeSyncResponseHandler(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(RequestError error, JSONObject response) {
        // With no callback, the result is dropped.
        if (callback == null) {
            return;
        }
        if (error != null) {
            callback.onFailure(error);
            return;
        }
        JSONObject data = response != null ? response.optJSONObject("data") : null;
        // A missing data object or server_ts field reports 0 as success rather than a failure.
        callback.onSuccess(data != null ? data.optInt("server_ts") : 0);
    }
}
