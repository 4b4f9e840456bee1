package com.brivotec.user.network;

import error.ApiError;

import json.JsonHelper;

import listener.ProfileListener;

import org.json.JSONObject;

import response.ResponseListener;

import session.UserSession;
import session.UserSessionHolder;

/**
 * Copies the held session's token into the response, then applies it to that session's user, and
 * tells the caller's listener, if any, that user with any error.
 */
public final class UpdateProfileListener implements ResponseListener {
    public final UserSessionHolder session;
    public final ProfileListener listener;

    @Override
    public final void onComplete(ApiError exception, Object obj) {
        JSONObject data = (JSONObject) obj;
        UserSession holder = this.session;
        if (data != null) {
            String token = holder.getToken();
            JsonHelper.put(data, "token", token);
        }
        holder.updateUser(data);
        if (listener != null) {
            listener.onComplete(exception, holder.getCurrentUser());
        }
    }

    public UpdateProfileListener(UserSessionHolder holder, ProfileListener listener) {
        this.session = holder;
        this.listener = listener;
    }
}
