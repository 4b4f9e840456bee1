package com.walletconnect;

import com.android.app.muser.domain.User;

import org.json.JSONObject;

/**
 * Reads a user from the JSON the server sends and the session stores (the token included).
 */
public final class UserParser implements UserStorage<User> {

    public static final UserParser instance = new UserParser();

    /** Reads the user a response carries in its data object. */
    public static final ResponseMapper<User, JSONObject> PARSER = response -> instance.parse(response.optJSONObject("data"));

    /** A null JSON gives an empty user, which is not a valid account. */
    @Override
    public User parse(JSONObject json) {
        User user = new User();
        if (json == null) {
            return user;
        }
        user.id = json.optString("id");
        user.name = json.optString("name");
        user.avatar = json.optString("avatar");
        user.email = json.optString("email");
        user.accountType = json.optString("account_type");
        user.token = json.optString("token");
        user.did = json.optString("did");
        user.displayId = json.optString("display_id");
        user.country = json.optString("country");
        // The user module's profile: what the profile pages show and a new user completes.
        user.gender = json.optString("gender");
        user.announcement = json.optString("announcement");
        user.address = json.optString("address");
        user.phoneNumber = json.optString("phone");
        user.eighteen = json.optBoolean("eighteen");
        user.isNewUser = json.optBoolean("is_new_user", user.isNewUser);
        user.fansCount = json.optInt("followers_count");
        user.followingCount = json.optInt("following_count");
        return user;
    }
}
