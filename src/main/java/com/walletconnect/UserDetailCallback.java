package com.walletconnect;

import com.android.app.muser.domain.User;
import com.pridadex.domains.UserExtra;

import org.json.JSONObject;

/**
 * Reads the user detail of one user (data of /v1/user/{id}/info/) into a User with its UserExtra.
 */
public final class UserDetailCallback extends JsonResponseCallback<JSONObject, User> {
    public final String userId;

    public UserDetailCallback(ResponseCallback<User> callback, String userId) {
        super(callback, response -> {
            JSONObject data = response.optJSONObject("data");
            if (data == null) {
                return null;
            }
            User user = UserParser.instance.parse(data);
            // The balances, city and days since registering come in the same object.
            user.setExtraData(CommonUtils.fromJson(data.toString(), UserExtra.class));
            return user;
        });
        this.userId = userId;
    }

    /**
     * The signed-in user's own detail also gives the session user its balances, which the assets
     * screen (BalanceActivity) reads from there.
     */
    @Override
    public void onParsed(JSONObject json, Object data) {
        if (data instanceof User && AppSettings2.instance.isCurrentUser(userId)) {
            AppSettings2.instance.getCurrentUser().setExtraData(((User) data).<UserExtra>getExtraData());
        }
    }
}
