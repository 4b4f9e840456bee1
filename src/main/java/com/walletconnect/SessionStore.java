/*
 * Persists the signed-in user's data and two per-user key strings, and reads the user data back. A
 * static initializer loads any saved user once and caches its uuid. The two key-saving methods
 * prefix their keys with that cached uuid, so saveUserData must run first for a new user. The flag
 * is set true, so every public method takes the path through the SharedPreferences held by
 * SecureStorage rather than the SPUtils store. User data is kept as Gson JSON under "userInfo".
 */
package com.walletconnect;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.zendetor.auth.data.UserData;

import kotlin.jvm.internal.Intrinsics;

public final class SessionStore {
    public static final SPUtils storage;
    /**
     * Cached prefix for per-user keys. It is set from stored data when the class loads and
     * replaced by saveUserData, but loadUserData does not update it. While no user is known it
     * stays null, and string concatenation then yields keys such as "nullLocalKey".
     */
    public static String uuid;
    public static final boolean useSharedPreferences;

    static {
        storage = SPUtils.getInstance("auth_core");
        useSharedPreferences = true;

        // Runs only once, on first use of the class; a user stored after that reaches uuid only
        // through saveUserData.
        UserData userData = loadUserData();
        if (userData != null) {
            uuid = userData.getUuid();
        }
    }

    public static UserData loadUserData() {
        String userInfoStr = null;
        if (!useSharedPreferences) {
            userInfoStr = storage.getString("userInfo");
            if (userInfoStr == null || userInfoStr.length() == 0) {
                return null;
            }
            Intrinsics.checkNotNullExpressionValue(userInfoStr, "userInfoStr");
            return (UserData) GsonUtils.getGson().fromJson(userInfoStr, (new TypeToken<UserData>() {
            }).getType());
        } else {
            userInfoStr = SecureStorage.getPreference("userInfo");
            // Absent or empty text means no saved user, so null is returned instead of parsing.
            if (userInfoStr == null || userInfoStr.length() == 0) {
                return null;
            }
            // The anonymous TypeToken subclass gives Gson UserData as the target type.
            return (UserData) GsonUtils.getGson().fromJson(userInfoStr, (new TypeToken<UserData>() { }).getType());
        }
    }

    public static void saveLocalKmsDataKey(String localKMSDataKey) {
        Intrinsics.checkNotNullParameter(localKMSDataKey, "localKMSDataKey");
        if (!useSharedPreferences) {
            storage.put(uuid + "LocalKMSDataKey", localKMSDataKey, false);
        } else {
            // For uuid "u1" the key becomes "u1LocalKMSDataKey", which keeps each user's value
            // separate.
            String key = uuid + "LocalKMSDataKey";
            Intrinsics.checkNotNullParameter(key, "key");
            SharedPreferences preferences = SecureStorage.sharedPreferences;
            // An unset SecureStorage.sharedPreferences raises Kotlin's uninitialized-property
            // exception, so SecureStorage must be set up before any save.
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, localKMSDataKey);
            // apply() updates the in-memory preferences at once and writes to disk asynchronously.
            editor.apply();
        }
    }

    public static void saveLocalKey(String localKey) {
        Intrinsics.checkNotNullParameter(localKey, "localKey");
        if (!useSharedPreferences) {
            storage.put(uuid + "LocalKey", localKey, false);
        } else {
            String key = uuid + "LocalKey";
            Intrinsics.checkNotNullParameter(key, "key");
            SharedPreferences preferences = SecureStorage.sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, localKey);
            editor.apply();
        }
    }

    public static void saveUserData(UserData userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        // Updated before writing so that later key saves use this user's prefix.
        uuid = userData.getUuid();
        if (!useSharedPreferences) {
            storage.put("userInfo", GsonUtils.getGson().toJson(userData), false);
        } else {
            String json = GsonUtils.getGson().toJson(userData);
            Intrinsics.checkNotNullExpressionValue(json, "JSON.toJson(userData)");
            SharedPreferences preferences = SecureStorage.sharedPreferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("userInfo", json);
            editor.apply();
        }
    }
}
