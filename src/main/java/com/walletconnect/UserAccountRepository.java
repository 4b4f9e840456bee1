package com.walletconnect;

import com.android.app.muser.domain.User;

import org.json.JSONObject;

/**
 * The user repository: email sign-in and sign-up. A response that opens a session (data.token and
 * data.user) is saved as the current user before the callback runs.
 */
public final class UserAccountRepository extends ApiService<UserApi> {

    public final void login(String email, String code, ResponseCallback<User> callback) {
        JSONObject params = new JSONObject();
        JsonHelper.put(params, "account_id", email);
        JsonHelper.put(params, "account_type", "email");
        JsonHelper.put(params, "account_credentials", code);
        getService().login(postJson(params)).enqueue(new SessionCallback(callback));
    }

    public final void register(String email, String code, String inviteCode, ResponseCallback<User> callback) {
        JSONObject params = new JSONObject();
        JsonHelper.put(params, "account_id", email);
        JsonHelper.put(params, "account_type", "email");
        JsonHelper.put(params, "account_credentials", code);
        JsonHelper.put(params, "invite_code", inviteCode);
        getService().register(postJson(params)).enqueue(new SessionCallback(callback));
    }

    /** data.user with data.token added; null when the response has no user. */
    static JSONObject sessionJson(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        JSONObject user = data != null ? data.optJSONObject("user") : null;
        if (user == null) {
            return null;
        }
        JSONObject session = new JSONObject();
        try {
            session = new JSONObject(user.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonHelper.put(session, "token", data.optString("token"));
        return session;
    }

    static final class SessionCallback extends JsonResponseCallback<JSONObject, User> {

        SessionCallback(ResponseCallback<User> callback) {
            super(callback, response -> UserParser.instance.parse(sessionJson(response)));
        }

        /** Saves the session, and whether this is the account's first sign-in ("IS_FIRST"). */
        @Override
        public void onParsed(JSONObject json, Object data) {
            JSONObject session = sessionJson(json);
            if (session != null) {
                AppSettings2.instance.saveUser(session);
                JSONObject body = json.optJSONObject("data");
                DefaultPrefs.mmkv.putBoolean("IS_FIRST", body != null && body.optBoolean("is_first"));
            }
        }
    }
}
