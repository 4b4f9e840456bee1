package com.brivotec.user.network;

import error.ApiError;

import json.JsonHelper;

import org.json.JSONObject;

import parser.UserParser;

import response.ResponseListener;

import session.UserSessionHolder;

/**
 * Adds the session token to the response before use, so applying a self profile does not drop the
 * token.
 */
public final class ProfileFetchListener implements ResponseListener {
    public final boolean isSelf;

    @Override
    public final void onComplete(ApiError exception, Object obj) {
        JSONObject data = (JSONObject) obj;
        if (data != null) {
            UserSessionHolder holder = UserSessionHolder.instance;
            String token = holder.getToken();
            JsonHelper.put(data, "token", token);
        }
        // isSelf decides whether the response replaces the session's user or is only parsed.
        if (isSelf) {
            UserSessionHolder.instance.updateUser(data);
        } else {
            UserParser.instance.parse(data);
        }
        throw null;
    }

    public ProfileFetchListener(boolean isSelf) {
        this.isSelf = isSelf;
    }
}
