/*
 * Turns a new user name from the settings screen into a user update request. As a one-argument
 * Kotlin function, invoke shows the presenter's loading view and builds a JSON body from a fresh
 * User. It posts that body through the presenter's repository service and hands the asynchronous
 * reply to a callback, which parses it with the user parser. It returns Unit at once, before any
 * reply arrives.
 */
package com.walletconnect;

import android.text.TextUtils;

import com.android.app.muser.domain.User;
import com.pridadex.ui.setting.SettingActivity;
import com.pridadex.ui.setting.SettingPresenter;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateUserNameAction extends Lambda implements Function1 {

    public final SettingActivity activity;

    public UpdateUserNameAction(SettingActivity settingActivity) {
        // Arity 1 matches the single name argument invoke takes.
        super(1);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke(Object o) {
        String newName = (String) o;
        // A null name throws here, before any view or network work starts.
        Intrinsics.checkNotNullParameter(newName, "name");
        User user = new User();
        user.name = newName;
        SettingPresenter settingPresenter = this.activity.getPresenter();

        settingPresenter.getView().showLoading();
        ResponseMapper<User, JSONObject> parse = UserParser.PARSER;
        UserCallback userCallback = new UserCallback(settingPresenter, 3);
        ApiService<UserApi> apiService = settingPresenter.settingRepo;

        JSONObject userJsonObject = new JSONObject();
        if(!TextUtils.isEmpty(user.avatar)) {
            JsonHelper.put(userJsonObject,"avatar", user.avatar);
        }

        // Empty fields are left out of the body, so an empty name sends an object without a name
        // key.
        if(!TextUtils.isEmpty(user.name)) {
            JsonHelper.put(userJsonObject, "name", user.name);
        }

        apiService.getService().post(ApiService.postJson(userJsonObject))
                .enqueue(new CallbackAdapter<>(userCallback, parse));

        return Unit.INSTANCE;
    }
}
