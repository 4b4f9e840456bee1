/*
 * Asks the server for a user's detail by id and, when the answer parses, stores it on the profile
 * fragment and has the fragment rebind its user views.
 */
package com.walletconnect;

import com.android.app.muser.domain.User;
import com.android.app.muser.ui.profile.BaseProfileFragment;
import com.simple.mvp.BasePresenter;

/**
 * The profile page's presenter: loads the shown user's profile from the server and shows it.
 */
public final class ProfileHelper extends BasePresenter<BaseProfileFragment> {
    public final UserAccountRepository repository = new UserAccountRepository();

    public void fetchProfile(User user) {
        repository.getService().getUserDetail(user.id).enqueue(new CallbackAdapter<>((error, profile) -> {
            BaseProfileFragment page = view;
            // The fragment may have been detached or its view destroyed while the request ran, so
            // an error, an empty result or a missing page ends the callback without touching the
            // UI.
            if (error != null || profile == null || page == null || page.getView() == null) {
                return;
            }
            page.profileUser = profile;
            page.bindUserInfo();
        }, UserParser.PARSER));
    }
}
