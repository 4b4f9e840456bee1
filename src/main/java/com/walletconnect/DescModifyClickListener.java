package com.walletconnect;

import android.view.View;

import com.android.app.muser.ui.profile.edit.EditProfileActivity;

/**
 * The description's edit icon: puts the cursor at the end of the description, with the keyboard.
 */
public final class DescModifyClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public DescModifyClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.focusAndShowKeyboard(activity.descriptionInput);
    }
}
