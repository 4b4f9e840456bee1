/*
 * Forwards a click on any view it is set on to the given EditProfileActivity's saveProfile,
 * holding that activity as long as the listener lives.
 */
package com.walletconnect;

import android.view.View;

import com.android.app.muser.ui.profile.edit.EditProfileActivity;

public final class SaveClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public SaveClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveProfile();
    }
}
