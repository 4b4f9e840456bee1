/*
 * The click's only action is logging one analytics event through the shared AnalyticsTracker; it
 * opens no screen.
 */
package com.walletconnect;

import android.view.View;

import com.android.app.muser.ui.profile.edit.EditProfileActivity;

/**
 * The feedback row: logs "feedback_setting".
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public FeedbackClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.getInstance().logEvent("feedback_setting");
    }
}
