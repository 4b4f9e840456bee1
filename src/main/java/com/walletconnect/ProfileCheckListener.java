/*
 * Listens to a compound button and, whenever it becomes checked, sets the profile activity's
 * gender to `User.BOY`.
 */
package com.walletconnect;

import android.widget.CompoundButton;

import com.android.app.muser.domain.User;

import com.android.app.muser.ui.profile.edit.newuser.CompleteProfileActivity;

public final class ProfileCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final CompleteProfileActivity activity;

    public ProfileCheckListener(CompleteProfileActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking changes nothing, so the last checked choice stays in `activity.gender`.
        if (isChecked) {
            activity.gender = User.BOY;
        }
    }
}
