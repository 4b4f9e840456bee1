/*
 * Keeps the signed-in user in the "user_session_config" preferences. The "account_type" key holds
 * the current account type, and the user's JSON is stored under a key equal to that type. saveUser
 * writes both entries and the in-memory cache, and getCurrentUser rebuilds the cache from them on
 * first use. The remaining helpers all read through getCurrentUser.
 */
package com.walletconnect;

import android.text.TextUtils;

import com.android.app.muser.domain.User;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UserSessionStore<U extends User> extends PreferenceStore2 {
    public U currentUser;
    public final UserStorage<U> storage;

    public final U getCurrentUser() {
        // Preferences are read only while the cache is empty; after that, the cached user is
        // returned without rereading storage.
        if (this.currentUser == null) {
            // A two-step lookup: first read the stored account type, then the JSON kept under that
            // type's key.
            JSONObject jsonObject = getJsonObject(getString("account_type"));
            // Missing or malformed JSON makes the cache the default user.
            this.currentUser = jsonObject != null ? (U) ((UserParser) this.storage).parse(jsonObject) : (U) AppSettings2.defaultUser;
        }
        U u = this.currentUser;
        // A cached user that is not valid is never returned; callers get the default user instead,
        // though the invalid one stays cached.
        return (u == null || !u.isAccountValid()) ? (U) AppSettings2.defaultUser : this.currentUser;
    }

    /** getCurrentUser under the names the user module's screens use. */
    public final U getUser() {
        return getCurrentUser();
    }

    public final U getProfile() {
        return getCurrentUser();
    }

    public final User saveUser(JSONObject jSONObject) {
        User user = ((UserParser) this.storage).parse(jSONObject);
        // Only non-null JSON that parses to a valid account is cached and persisted; the parsed
        // user is returned either way.
        if (jSONObject != null && user.isAccountValid()) {
            this.currentUser = (U) user;
            // The JSON is written under the account type before the pointer to that type is
            // updated.
            put(user.accountType, jSONObject.toString());
            put("account_type", user.accountType);
        }
        return user;
    }

    public UserSessionStore() {
        super(AppContext.getContext(), "user_session_config");
        new ArrayList();
        // Every store shares the UserParser singleton as its parser.
        this.storage = (UserStorage<U>) UserParser.instance;
    }

    /**
     * Returns null for a missing or empty value and for text that is not valid JSON.
     */
    public final JSONObject getJsonObject(String key) {
        String string = getString(key);
        if (!TextUtils.isEmpty(string)) {
            try {
                return new JSONObject(string);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public final boolean isCurrentUser(String userId) {
        // An empty id never matches; otherwise ids are compared ignoring case against the current
        // or default user.
        return !TextUtils.isEmpty(userId) && getCurrentUser().id.equalsIgnoreCase(userId);
    }

    public final boolean hasValidUser() {
        return getCurrentUser().isAccountValid();
    }
}
