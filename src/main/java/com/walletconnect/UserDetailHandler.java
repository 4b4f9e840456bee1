package com.walletconnect;

import com.android.app.muser.domain.User;
import com.pridadex.ui.main.me.MePresenter;

/**
 * The profile's user detail arrived: the card shows it. An error leaves the card as it was.
 */
public final class UserDetailHandler implements ResponseCallback<User> {
    public final MePresenter presenter;

    public UserDetailHandler(MePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(RequestError error, User user) {
        if (error == null && user != null) {
            presenter.getView().showUser(user);
        }
    }
}
