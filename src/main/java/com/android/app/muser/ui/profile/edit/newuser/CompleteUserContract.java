package com.android.app.muser.ui.profile.edit.newuser;

import android.net.Uri;

import com.android.app.muser.domain.User;

/**
 * What the new-user profile screen asks of its presenter.
 */
public interface CompleteUserContract {

    interface Presenter {
        void setCurrentUser(User user);

        /** Saves the completed profile. */
        void submit(CompleteProfileActivity activity, User user);

        /** Saves the cropped picture at uri as the avatar. */
        void saveAvatar(Uri uri);

        void onDestroy();
    }
}
