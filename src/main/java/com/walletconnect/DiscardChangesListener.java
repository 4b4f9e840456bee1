/*
 * Closes the profile edit screen when the unsaved-changes dialog is confirmed.
 */
package com.walletconnect;

import com.android.app.muser.ui.profile.edit.EditProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirming the unsaved-changes dialog leaves the screen without saving.
 */
public final class DiscardChangesListener implements Function0<Unit> {
    public final EditProfileActivity activity;

    public DiscardChangesListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // finish ends the activity without saving, so the edits are lost. Unit.INSTANCE is
        // returned because Function0 needs a value.
        activity.finish();
        return Unit.INSTANCE;
    }
}
