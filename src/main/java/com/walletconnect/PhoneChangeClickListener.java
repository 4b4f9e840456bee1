package com.walletconnect;

import android.view.View;

import com.android.app.muser.ui.profile.edit.EditProfileActivity;

/**
 * The phone row's change button: the number is edited in place, so a tap does nothing more.
 */
public final class PhoneChangeClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public PhoneChangeClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
