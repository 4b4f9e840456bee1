package com.brivotec.user.network;

import error.ApiError;

import json.JsonHelper;

import org.json.JSONObject;

import response.ResponseListener;

import session.UserSession;
import session.UserSessionHolder;

/**
 * Copies the held session's token into the response, then applies it to that session's user.
 */
public final class UpdateProfileListener implements ResponseListener {
    public final UserSessionHolder session;

    @Override
    public final void onComplete(ApiError exception, Object obj) {
        JSONObject data = (JSONObject) obj;
        UserSession holder = this.session;
        if (data != null) {
            String token = holder.getToken();
            JsonHelper.put(data, "token", token);
        }
        holder.updateUser(data);
    }

    public UpdateProfileListener(UserSessionHolder holder) {
        this.session = holder;
    }
}
