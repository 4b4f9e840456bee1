/*
 * Builds and sends the user-related requests of the UserApi: follow lists, follow and unfollow,
 * follow status, profile fetch and update, avatar change, phone login, verification codes and
 * registration. Each method fills a JSON body or parameters, enqueues the call and hands the
 * response to a ParsedCallback, which parses it and passes it to a listener such as
 * FollowCountListener, ProfileFetchListener or UpdateProfileListener. Login and registration wrap
 * the caller's listener with createWrapListener, so a failure is also posted on the default event
 * bus along with the request body. Several methods read or write the shared
 * UserSessionHolder.instance: the current user, its token and stored account info.
 */
package com.brivotec.user.network;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.o_2;

import api.UserApi;

import bus.EventDispatcher;
import bus.RequestErrorEvent;

import callback.ListCallback;
import callback.ParsedCallback;

import com.google.android.gms.internal.measurement.f0_2;
import com.brivotec.user.domain.User;
import com.brivotec.user.domain.UserLevel;
import com.brivotec.user.platform.UserPlatformConfig;

import common.CommonUtils;

import error.ApiError;

import helper.AppHelper;

import java.util.Set;

import json.JsonHelper;

import level.LevelParsers;

import listener.ActionListener;
import listener.ProfileListener;
import listener.UserListListener;

import org.json.JSONException;
import org.json.JSONObject;

import parser.UserParser;

import prefs.PreferenceStore;

import repository.BaseRepository;

import response.ResponseListener;

import session.UserSessionHolder;

public class UserRepository extends BaseRepository<UserApi> {

    public UserRepository(String baseUrl) {
        super(baseUrl);
    }

    /**
     * Returns a listener that first passes the response to the wrapped listener, if any, and then
     * posts a RequestErrorEvent carrying the original request body, but only when there is an
     * error. The event is posted even when wrapped is null, so failures are reported on the bus
     * without a caller listener.
     */
    public static ResponseListener<JSONObject> createWrapListener(
            @Nullable final ResponseListener<JSONObject> wrapped, final JSONObject requestData) {
        return new ResponseListener() {
            @Override
            public final void onComplete(ApiError exception, Object o) {
                JSONObject response = (JSONObject) o;
                ResponseListener listener = wrapped;
                if (listener != null) {
                    listener.onComplete(exception, response);
                }
                if (exception != null) {
                    EventDispatcher.getDefault().post(new RequestErrorEvent(requestData, exception));
                }
            }
        };
    }

    /**
     * LevelParsers.userLevelParser turns the level response into a UserLevel before the listener
     * sees it.
     */
    public void fetchUserLevel(@NonNull String userId, @Nullable ResponseListener<UserLevel> listener) {
        getApi().fetchUserLevel(userId).enqueue(new ParsedCallback<>(listener, LevelParsers.userLevelParser));
    }

    /**
     * The cursor passes through formatParam before it is sent, and the ListCallback hands the
     * listener the parsed user list.
     */
    public void fetchFollowers(@NonNull String userId, String cursor, final UserListListener listener) {
        getApi().fetchFollowers(userId, BaseRepository.formatParam(cursor)).enqueue(new ListCallback<>(listener));
    }

    public void fetchFollowing(@NonNull String userId, String cursor, final UserListListener listener) {
        getApi().fetchFollowing(userId, BaseRepository.formatParam(cursor)).enqueue(new ListCallback<>(listener));
    }

    public void fetchVisitors(@NonNull String userId, String cursor, final UserListListener listener) {
    }

    /**
     * This method and unfollowUser both route the response through FollowCountListener, which
     * stores the new following count on success. The shorter overload passes null for extra, which
     * goes through formatParam like source.
     */
    public void followUser(@NonNull String userId, @NonNull String source, final String extra,
            @Nullable final ActionListener listener) {
        getApi()
                .follow(userId, BaseRepository.formatParam(source), BaseRepository.formatParam(extra))
                .enqueue(new ParsedCallback<>(new FollowCountListener(listener), JsonHelper.parser));
    }

    public void followUser(
            @NonNull String userId, @NonNull String source, @Nullable ActionListener listener) {
        followUser(userId, source, null, listener);
    }

    /**
     * The listener gets false for a null body and otherwise the response's followed flag.
     */
    public void isFollowedUser(
            @NonNull String userId, @Nullable final ActionListener listener) {
        getApi().isFollowed(userId).enqueue(new ParsedCallback<>(new FollowStatusListener(listener), JsonHelper.parser));
    }

    public void unfollowUser(@NonNull String userId, String source, @Nullable final ActionListener listener) {
        getApi().unfollow(userId, BaseRepository.formatParam(source)).enqueue(new ParsedCallback<>(new FollowCountListener(listener), JsonHelper.parser));
    }

    public void fetchBillingData(ResponseListener<JSONObject> listener) {
        getApi().fetchBillingData().enqueue(new ParsedCallback<>(listener, JsonHelper.parser));
    }

    /**
     * Treats the request as the signed-in user's own profile only when userId is non-empty and
     * equals the current user's id ignoring case; for example, a current id "Ab1" and a userId
     * "ab1" match. In that case ProfileFetchListener updates the session user from the response
     * instead of parsing a separate User.
     */
    public void fetchProfile(
            @NonNull String userId, @Nullable final ProfileListener listener) {
        UserSessionHolder holder = UserSessionHolder.instance;
        holder.getClass();
        getApi()
                .fetchProfile(userId)
                .enqueue(
                        new ParsedCallback<>(
                                new ProfileFetchListener(
                                        !TextUtils.isEmpty(userId)
                                                && holder.getCurrentUser()
                                                        .id.equalsIgnoreCase(userId), listener),
                                JsonHelper.parser));
    }

    public void updateProfile(
            @NonNull final User user,
            @Nullable Bundle bundle,
            @NonNull UserSessionHolder userSession,
            @Nullable ProfileListener listener) {
        // Bundle entries go in first, so any user field put below under the same key replaces the
        // bundle's value.
        JSONObject param = new JSONObject();
        if (bundle != null) {
            Set<String> set = bundle.keySet();
            if (CommonUtils.isNotEmpty(set)) {
                for (String key : set) {
                    JsonHelper.put(param, key, bundle.get(key));
                }
            }
        }
        JsonHelper.put(param, "announcement", user.announcement);
        JsonHelper.put(param, "name", user.name);
        JsonHelper.put(param, "birthday", user.birthday);
        JsonHelper.put(param, "phone", user.phoneNumber);
        JsonHelper.put(param, "eighteen", user.eighteen);
        JsonHelper.put(param, "address", user.address);
        // Gender and country are left out of the request when null or empty, whereas the fields
        // above are always put.
        String gender = user.gender;
        if (gender != null && !TextUtils.isEmpty(gender)) {
            JsonHelper.put(param, "gender", gender);
        }
        String country = user.country;
        if (country != null && !TextUtils.isEmpty(country)) {
            JsonHelper.put(param, "country", country);
        }
        // The response is applied to the given session, which need not be
        // UserSessionHolder.instance, after that session's token is copied into it.
        getApi()
                .updateProfile(user.id, BaseRepository.createRequestBody(param))
                .enqueue(new ParsedCallback<>(new UpdateProfileListener(userSession, listener), JsonHelper.parser));
    }

    /**
     * These overloads fill in the default session holder and a null bundle, then reach the full
     * updateProfile.
     */
    public void updateProfile(
            @NonNull User user, @Nullable Bundle bundle, @Nullable ProfileListener listener) {
        updateProfile(user, bundle, UserSessionHolder.instance, listener);
    }

    public void updateProfile(@NonNull User user, @Nullable ProfileListener listener) {
        updateProfile(user, UserSessionHolder.instance, listener);
    }

    public void updateProfile(
            @NonNull User user,
            @NonNull UserSessionHolder userSession,
            ProfileListener listener) {
        updateProfile(user, null, userSession, listener);
    }

    /**
     * Sends the account type as source and the phone number as source_uid, and adds the code only
     * when it is non-empty.
     */
    public void loginWithPhone(
            @NonNull User user, @NonNull String code, @Nullable ResponseListener<JSONObject> listener) {
        JSONObject data = new JSONObject();
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("source", user.accountType);
            userInfo.put("source_uid", user.phoneNumber);
            if (!TextUtils.isEmpty(code)) {
                userInfo.put("code", code);
            }
            data.put("user_info", userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserSessionHolder holder = UserSessionHolder.instance;
        // A token stored under log_out_user_token, if present, is used to build the auth header;
        // when it is empty or missing, the header stays null.
        String logoutToken = holder.getString("log_out_user_token");
        String authHeader = TextUtils.isEmpty(logoutToken) ? null : o_2.c("HIN ", logoutToken);
        ResponseListener<JSONObject> wrappedListener =
                createWrapListener(listener, data);
        getApi().loginWithPhone(authHeader, BaseRepository.createRequestBody(data)).enqueue(
                new ParsedCallback<>(wrappedListener, JsonHelper.parser));
    }

    /**
     * The account type is always sms, mode and app_hash are added only when non-empty, and channel
     * goes through formatParam into the call.
     */
    public void getVerifyCode(
            @NonNull String accountId,
            String mode,
            @Nullable String appHash,
            String channel,
            @Nullable ActionListener listener) {
        JSONObject param = new JSONObject();
        JsonHelper.put(param, "account_type", "sms");
        JsonHelper.put(param, "account_id", accountId);
        if (mode != null && !TextUtils.isEmpty(mode)) {
            JsonHelper.put(param, "mode", mode);
        }
        if (appHash != null && !TextUtils.isEmpty(appHash)) {
            JsonHelper.put(param, "app_hash", appHash);
        }
        getApi().getVerifyCode(BaseRepository.formatParam(channel), BaseRepository.createRequestBody(param))
                .enqueue(new ParsedCallback<>(listener, CommonUtils.resultParser));
    }

    /**
     * The listener receives the response as parsed by UserParser; unlike the profile update paths,
     * no session token is copied into the response here.
     */
    public void updateUserAvatar(
            @NonNull String userId, @Nullable String avatar, String originalAvatar, String fileId,
            @Nullable ProfileListener listener) {
        JSONObject param = new JSONObject();
        JsonHelper.put(param, "avatar", avatar);
        JsonHelper.put(param, "original_avatar", originalAvatar);
        JsonHelper.put(param, "file_id", fileId);
        getApi().updateAvatar(userId, BaseRepository.createRequestBody(param))
                .enqueue(new ParsedCallback<>(listener, UserParser.instance));
    }

    /**
     * Builds the user_info registration body, whose fields depend on the account type, and sends
     * it with an auth header built from token; the header is null when token is empty.
     */
    public final void registerUser(
            String lang,
            @NonNull User user,
            @NonNull String code,
            String token,
            ResponseListener<JSONObject> listener) {
        UserPlatformConfig config = UserPlatformConfig.instance;
        // Creates the platform tracker on first use when none is set yet.
        if (config.tracker == null) {
            config.tracker = new f0_2(0);
        }
        // True only when the running app's package name is com.fun.share, ignoring case; this
        // decides below whether the device user id is sent.
        boolean isFunShareApp =
                "com.fun.share".equalsIgnoreCase(AppHelper.getApplication().getPackageName());
        String authHeader = null;
        if (!TextUtils.isEmpty(token)) {
            authHeader = o_2.c("HIN ", token);
        }
        JSONObject data = new JSONObject();
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("lang", lang);
            userInfo.put("source", user.accountType);
            if (!TextUtils.isEmpty(user.name)) {
                userInfo.put("name", user.name);
            }
            if (!TextUtils.isEmpty(user.gender)) {
                userInfo.put("gender", user.gender);
            }
            // An android account sends only lang, source, an optional name and gender, and the
            // phone; the code, avatar, email and source fields below are skipped for it.
            if ("android".equalsIgnoreCase(user.accountType)) {
                userInfo.put("phone", user.phoneNumber);
            } else {
                // sms and t_c accounts are identified by phone number, which goes into both phone
                // and source_uid; any other type uses the user's id as source_uid. For example,
                // accountType "SMS" with phone "123" yields phone and source_uid both set to
                // "123".
                boolean isPhoneAccount =
                        "sms".equalsIgnoreCase(user.accountType)
                                || "t_c".equalsIgnoreCase(user.accountType);

                if (isPhoneAccount) {
                    userInfo.put("phone", user.phoneNumber);
                    userInfo.put("source_uid", user.phoneNumber);
                } else {
                    userInfo.put("source_uid", user.id);
                }
                if (!TextUtils.isEmpty(code)) {
                    userInfo.put("code", code);
                }
                UserSessionHolder instance = UserSessionHolder.instance;
                String userId = instance.getCurrentUser().id;
                // The current session user's id is sent as device_user_id only in that package and
                // only when the id is non-empty.
                if (isFunShareApp && !TextUtils.isEmpty(userId)) {
                    userInfo.put("device_user_id", userId);
                }
                if (!TextUtils.isEmpty(user.avatar)) {
                    userInfo.put("avatar", user.avatar);
                }
                userInfo.put("email", user.email);
                if (!TextUtils.isEmpty(user.authCode)) {
                    userInfo.put("source_code", user.authCode);
                }
            }
            data.put("user_info", userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Failures reach the caller and are also posted, with this body, as a RequestErrorEvent.
        ResponseListener<JSONObject> wrappedListener = createWrapListener(listener, data);
        getApi().register(authHeader, BaseRepository.createRequestBody(data))
                .enqueue(new ParsedCallback<>(wrappedListener, JsonHelper.parser));
    }

    /**
     * Registers with the current_language preference, falling back to "en" when the preferences
     * are missing, and with the current session token.
     */
    public void registerViaPlatforms(
            @NonNull User user, @NonNull String code, @Nullable ResponseListener<JSONObject> listener) {
        String defaultValue = "en";
        String userToken = UserSessionHolder.instance.getToken();
        SharedPreferences sharedPreferences = PreferenceStore.getInstance().preferences;
        if (sharedPreferences != null) {
            defaultValue = sharedPreferences.getString("current_language", defaultValue);
        }
        registerUser(defaultValue, user, code, userToken, listener);
    }

    public void registerWithDevice(
            @NonNull User user, @Nullable ResponseListener<JSONObject> listener) {
        String defaultValue = "en";
        UserSessionHolder userSessionHolder = UserSessionHolder.instance;
        String userToken = userSessionHolder.getToken();
        // Without a session token, falls back to the token stored under log_out_user_token; the
        // code is empty, so no code field is sent.
        if (TextUtils.isEmpty(userToken)) {
            userToken = userSessionHolder.getString("log_out_user_token");
        }
        String token = userToken;
        SharedPreferences sharedPreferences = PreferenceStore.getInstance().preferences;
        if (sharedPreferences != null) {
            defaultValue = sharedPreferences.getString("current_language", defaultValue);
        }
        registerUser(defaultValue, user, "", token, listener);
    }

    /**
     * On an "OK" status, case-insensitive, stores the response count as the current user's
     * following count. Errors, null bodies and other statuses change nothing. The caller's
     * listener, if any, is then told whether the status was "OK", with any error.
     */
    public static final class FollowCountListener implements ResponseListener {
        public final ActionListener listener;

        @Override
        public final void onComplete(ApiError exception, Object obj) {
            JSONObject data = (JSONObject) obj;
            if (exception != null || data == null) {
                if (listener != null) {
                    listener.onComplete(exception, false);
                }
                return;
            }
            boolean flag = false;
            String status = data.optString("status");
            if (!TextUtils.isEmpty(status)) {
                flag = "OK".equalsIgnoreCase(status);
            }
            if (flag) {
                UserSessionHolder holder = UserSessionHolder.instance;
                // Negative counts are clamped to zero before being set on the current user; for
                // example, -2 becomes 0.
                int max = data.optInt("count");
                holder.getClass();
                max = Math.max(0, max);
                User user = holder.getCurrentUser();
                user.followingCount = max;
                String type = user.accountType;
                // The same count is also written under follow_count into the stored account info
                // for the user's account type, when that info exists; a JSONException skips the
                // save and is only printed.
                JSONObject extraInfo = holder.getAccountInfo(type);
                if (extraInfo != null) {
                    try {
                        extraInfo.put("follow_count", max);
                        holder.saveAccountInfo(type, extraInfo.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (listener != null) {
                // The error is null here because error responses already returned above.
                listener.onComplete(null, flag);
            }
        }

        public FollowCountListener(ActionListener listener) {
            this.listener = listener;
        }
    }
}
