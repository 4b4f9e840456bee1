package com.walletconnect;

import com.android.app.muser.domain.User;
import com.pridadex.ui.setting.SettingPresenter;

import org.json.JSONObject;

/**
 * Answers of user profile updates. Kind 3: the nickname edit of the settings screen; the new name
 * and avatar go into the saved session user, which the screen then shows.
 */
public final class UserCallback implements ResponseCallback<User> {
    public final Object presenter;
    public final int kind;

    public UserCallback(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onResult(RequestError error, User user) {
        SettingPresenter settingPresenter = (SettingPresenter) presenter;
        settingPresenter.getView().hideLoading();
        if (error != null) {
            UiUtils.INSTANCE.showToast(error.statusCode == 300777 ? error.reason : String.valueOf(error.statusCode));
            return;
        }
        if (user == null) {
            return;
        }
        AppSettings2 store = AppSettings2.instance;
        JSONObject saved = store.getJsonObject(store.getString("account_type"));
        if (saved != null) {
            JsonHelper.put(saved, "name", user.name);
            JsonHelper.put(saved, "avatar", user.avatar);
            store.saveUser(saved);
        }
        settingPresenter.getView().showUser(store.getCurrentUser());
    }
}
