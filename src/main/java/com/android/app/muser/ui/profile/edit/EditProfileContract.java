package com.android.app.muser.ui.profile.edit;

import android.net.Uri;

import com.android.app.muser.domain.User;

/**
 * What the profile edit screen asks of its presenter.
 */
public interface EditProfileContract {

    interface Presenter {
        /** Saves the edited profile. */
        void save(User user);

        /** Saves the cropped picture at uri as the avatar. */
        void saveAvatar(Uri uri);

        void onDestroy();
    }
}
