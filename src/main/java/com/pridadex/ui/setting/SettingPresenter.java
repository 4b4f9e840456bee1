package com.pridadex.ui.setting;

import com.android.app.muser.domain.User;
import com.pridadex.domains.AppLang;
import com.simple.mvp.BasePresenter;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.qe5;

/**
 * Settings presenter whose view shows the current user and the selected app language.
 */
public final class SettingPresenter extends BasePresenter<SettingPresenter.SettingView> {
    public final qe5 settingRepo = new qe5();


    public interface SettingView extends LoadingMvpView {

        void showUser(User user);

        void showLanguage(AppLang lang);
    }
}
