/*
 * Presents the new-user profile screen. submit and saveAvatar show loading, call
 * ProfileRepository, and on success replace currentUser with the user the repository returns.
 * Callbacks check view first, since onDestroy clears it and a late result must not touch a
 * destroyed screen.
 */
package com.android.app.muser.ui.profile.edit.newuser;

import android.net.Uri;

import com.android.app.muser.domain.User;
import com.bumptech.glide.Glide;
import com.walletconnect.ProfileIncompleteEvent;
import com.walletconnect.ProfileRepository;
import com.walletconnect.UiUtils;

import de.greenrobot.event.EventBus;

/**
 * Saves the new user's profile and avatar. A saved profile needs no more data: the screen closes
 * and ProfileIncompleteEvent closes the login screen behind it.
 */
public final class CompleteUserPreImpl implements CompleteUserContract.Presenter {
    public CompleteProfileActivity view;
    public User currentUser;
    public final ProfileRepository repository = new ProfileRepository();

    public CompleteUserPreImpl(CompleteProfileActivity view) {
        this.view = view;
    }

    @Override
    public void setCurrentUser(User user) {
        this.currentUser = user;
    }

    @Override
    public void submit(CompleteProfileActivity activity, User user) {
        // Loading is shown through the activity argument but hidden through the view field.
        activity.showLoading();
        repository.updateUser(user, (error, saved) -> {
            if (view == null) {
                return;
            }
            view.hideLoading();
            if (error != null) {
                UiUtils.INSTANCE.showToast(error.reason);
                return;
            }
            currentUser = saved;
            // The event is posted before finish, so its subscribers hear of the completed profile
            // while this screen is still closing.
            EventBus.getDefault().post(new ProfileIncompleteEvent());
            view.finish();
        });
    }

    @Override
    public void saveAvatar(Uri uri) {
        view.showLoading();
        repository.uploadAvatar(view, uri, (error, saved) -> {
            if (view == null) {
                return;
            }
            view.hideLoading();
            if (error != null) {
                UiUtils.INSTANCE.showToast(error.reason);
                return;
            }
            currentUser = saved;
            // Glide is bound to the activity, so the load stops if that activity is destroyed
            // first.
            Glide.with(view).load(saved.avatar).into(view.avatarView);
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
