/*
 * Sets the profile activity's gender field to User.GIRL when the bound button becomes checked.
 */
package com.walletconnect;

import android.widget.CompoundButton;

import com.android.app.muser.domain.User;
import com.android.app.muser.ui.profile.edit.newuser.CompleteProfileActivity;

public final class GirlCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final CompleteProfileActivity activity;

    public GirlCheckListener(CompleteProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking does nothing, so gender stays User.GIRL until something else writes the
        // field.
        if (isChecked) {
            activity.gender = User.GIRL;
        }
    }
}
