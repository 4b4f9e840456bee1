package com.walletconnect;

import com.android.app.muser.domain.User;

import org.json.JSONObject;

/**
 * Reads the user detail of one user (data of /v1/user/{id}/info/) into a User.
 */
public final class UserDetailCallback extends JsonResponseCallback<JSONObject, User> {
    public final String userId;

    public UserDetailCallback(ResponseCallback<User> callback, String userId) {
        super(callback, response -> {
            JSONObject data = response.optJSONObject("data");
            return data != null ? UserParser.instance.parse(data) : null;
        });
        this.userId = userId;
    }
}
