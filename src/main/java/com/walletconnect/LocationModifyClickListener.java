package com.walletconnect;

import android.view.View;

import com.android.app.muser.ui.profile.edit.EditProfileActivity;

/**
 * The address's edit icon: puts the cursor at the end of the address, with the keyboard.
 */
public final class LocationModifyClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public LocationModifyClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.focusAndShowKeyboard(activity.addressInput);
    }
}
