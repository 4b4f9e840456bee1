/*
 * Binds one LoginFlow item to a DefaultLoginActivity at construction and, on each click, hands
 * that item to loginViaPlatform; the clicked view is ignored.
 */
package com.walletconnect;

import android.view.View;

import com.android.app.muser.ui.login.DefaultLoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final DefaultLoginActivity activity;
    public final LoginFlow item;

    public LoginClickListener(DefaultLoginActivity activity, LoginFlow item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        activity.loginViaPlatform(item);
    }
}
