package com.brivotec.user.network;

import error.ApiError;

import listener.ActionListener;

import org.json.JSONObject;

import response.ResponseListener;

/**
 * Tells the caller's listener, if any, the response's "followed" flag; a null body tells it false.
 */
public final class FollowStatusListener implements ResponseListener {
    public final ActionListener listener;

    @Override
    public final void onComplete(ApiError exception, Object obj) {
        JSONObject data = (JSONObject) obj;
        if (listener == null) {
            return;
        }
        listener.onComplete(exception, data != null && data.optBoolean("followed"));
    }

    public FollowStatusListener(ActionListener listener) {
        this.listener = listener;
    }
}
