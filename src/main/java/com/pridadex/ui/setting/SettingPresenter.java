/*
 * Presenter for settings, holding a user-account repository. Its view shows the user and the
 * language that LanguageCallback confirms after a successful change.
 */
package com.pridadex.ui.setting;

import com.android.app.muser.domain.User;
import com.pridadex.domains.AppLang;
import com.simple.mvp.BasePresenter;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.UserAccountRepository;

public final class SettingPresenter extends BasePresenter<SettingPresenter.SettingView> {
    public final UserAccountRepository settingRepo = new UserAccountRepository();


    public interface SettingView extends LoadingMvpView {

        void showUser(User user);

        void showLanguage(AppLang lang);
    }
}
