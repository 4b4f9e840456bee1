/*
 * Adapter from the activity's permission callback to the requester. It keeps the requester and the
 * activity, and forwards the grant results together with that activity.
 */
package com.walletconnect;

import com.android.common.ui.ui.activity.BaseAppCompatActivity;

/**
 * Hands the system's permission result back to the PermissionRequester that asked.
 */
public final class PermissionResultListener implements PermissionListener {
    public final PermissionRequester requester;
    public final BaseAppCompatActivity activity;

    public PermissionResultListener(PermissionRequester requester, BaseAppCompatActivity activity) {
        this.requester = requester;
        this.activity = activity;
    }

    @Override
    public void onRequestPermissionsResult(int[] grantResults) {
        // The grant array is passed on as received, with no check.
        requester.onRequestPermissionsResult(grantResults, activity);
    }
}
