package com.walletconnect;

import android.view.View;

import com.android.app.muser.ui.profile.edit.EditProfileActivity;

/**
 * The name's edit icon: puts the cursor at the end of the name, with the keyboard.
 */
public final class NameModifyClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public NameModifyClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.focusAndShowKeyboard(activity.nameInput);
    }
}
