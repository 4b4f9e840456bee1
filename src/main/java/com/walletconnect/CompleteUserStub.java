/*
 * Every presenter method has an empty body, so calls from the new-user screen are accepted and
 * change nothing: submit saves no user and saveAvatar stores no image.
 */
package com.walletconnect;

import android.net.Uri;

import com.android.app.muser.domain.User;
import com.android.app.muser.ui.profile.edit.newuser.CompleteProfileActivity;
import com.android.app.muser.ui.profile.edit.newuser.CompleteUserContract;

/**
 * The new-user screen's presenter until its own is set up: does nothing.
 */
public final class CompleteUserStub implements CompleteUserContract.Presenter {
    @Override
    public void setCurrentUser(User user) {
    }

    @Override
    public void submit(CompleteProfileActivity activity, User user) {
    }

    @Override
    public void saveAvatar(Uri uri) {
    }

    @Override
    public void onDestroy() {
    }
}
