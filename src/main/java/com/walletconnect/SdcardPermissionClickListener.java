/*
 * Click handler that, on each click, asks for read and write external-storage permissions on
 * behalf of the edit-profile activity, setting up a requester with a rationale string, a
 * preference key and granted and denied messages before starting the request.
 */
package com.walletconnect;

import android.view.View;

import com.android.app.muser.ui.profile.edit.EditProfileActivity;

public final class SdcardPermissionClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public SdcardPermissionClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // A fresh PermissionState is created for every click and handed, with the activity, to the
        // callback passed to the request.
        PermissionState permissionState = new PermissionState();
        PermissionRequester $this$apply = new PermissionRequester(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
        $this$apply.rationaleMessageRes = Strings3.ui_permission_sdcard_tips;
        $this$apply.preferenceKey = "p_sdcard";
        $this$apply.grantedMessage = "p_sdcard_grant";
        $this$apply.deniedMessage = "p_sdcard_denied";
        $this$apply.alwaysRequest = true;
        $this$apply.requestPermissions(activity, new PermissionCallbackImpl(permissionState, activity));
    }
}
