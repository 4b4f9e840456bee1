package com.walletconnect;

import com.android.app.muser.domain.User;

/**
 * What a platform sign-in reports to: the login screen, or a login flow's callback that hands on
 * to it.
 */
public interface LoginView {
    void onUserLoggedIn(User user);

    void onLoginError(int code);

    void showLoading();

    void hideLoading();
}
