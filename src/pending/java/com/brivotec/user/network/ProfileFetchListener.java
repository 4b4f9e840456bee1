package com.brivotec.user.network;

import com.brivotec.user.domain.User;

import error.ApiError;

import json.JsonHelper;

import listener.ProfileListener;

import org.json.JSONObject;

import parser.UserParser;

import response.ResponseListener;

import session.UserSessionHolder;

/**
 * Adds the session token to the response before use, so applying a self profile does not drop the
 * token. The caller's listener, if any, then gets the user with any error.
 */
public final class ProfileFetchListener implements ResponseListener {
    public final boolean isSelf;
    public final ProfileListener listener;

    @Override
    public final void onComplete(ApiError exception, Object obj) {
        JSONObject data = (JSONObject) obj;
        if (data != null) {
            UserSessionHolder holder = UserSessionHolder.instance;
            String token = holder.getToken();
            JsonHelper.put(data, "token", token);
        }
        // isSelf decides whether the response replaces the session's user or is only parsed.
        User user;
        if (isSelf) {
            UserSessionHolder.instance.updateUser(data);
            user = UserSessionHolder.instance.getCurrentUser();
        } else {
            user = UserParser.instance.parse(data);
        }
        if (listener != null) {
            listener.onComplete(exception, user);
        }
    }

    public ProfileFetchListener(boolean isSelf, ProfileListener listener) {
        this.isSelf = isSelf;
        this.listener = listener;
    }
}
