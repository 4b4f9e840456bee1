/*
 * Watches for CompleteProfileActivity. Each time that activity is shown, after the superclass
 * handling, it logs the "userinfo_show2" analytics event with source set to "login".
 */
package com.walletconnect;

import android.app.Activity;
import android.os.Bundle;

import com.android.app.muser.ui.profile.edit.newuser.CompleteProfileActivity;

public final class ProfileCompleteScreenTracker extends ActivityWatcher {

    public ProfileCompleteScreenTracker() {
        super(CompleteProfileActivity.class);
    }

    @Override
    public final void onActivityShown(Activity activity) {
        super.onActivityShown(activity);
        Bundle data = new Bundle();
        data.putString("source", "login");
        AnalyticsTracker.getInstance().logEvent(data, "userinfo_show2");
    }

}
