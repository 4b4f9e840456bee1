package com.pridadex.ui.setting;

import com.android.app.muser.domain.User;
import com.pridadex.domains.AppLang;
import com.walletconnect.h94;
import com.walletconnect.qe5;
import com.walletconnect.up2;

/**
 * Settings presenter whose view shows the current user and the selected app language.
 */
public final class SettingPresenter extends h94<SettingPresenter.SettingView> {
    public final qe5 settingRepo = new qe5();


    public interface SettingView extends up2 {

        void showUser(User user);

        void showLanguage(AppLang lang);
    }
}
