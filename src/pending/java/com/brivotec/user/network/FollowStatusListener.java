package com.brivotec.user.network;

import error.ApiError;

import org.json.JSONObject;

import response.ResponseListener;

/**
 * Reads the follow-status response; a null body returns without reading anything.
 */
public final class FollowStatusListener implements ResponseListener {
    @Override
    public final void onComplete(ApiError exception, Object obj) {
        JSONObject data = (JSONObject) obj;
        if (data == null) {
            return;
        }
        data.optBoolean("followed");
    }
}
