package com.walletconnect;

import android.view.View;

import com.android.app.muser.ui.profile.edit.EditProfileActivity;

/**
 * A tap on the avatar picture changes it, as the change-avatar button does.
 */
public final class AvatarClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public AvatarClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new SdcardPermissionClickListener(activity).onClick(view);
    }
}
