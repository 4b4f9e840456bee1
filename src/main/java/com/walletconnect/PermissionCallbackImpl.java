package com.walletconnect;

import android.app.Activity;
import android.content.Intent;

import com.theartofdev.edmodo.cropper.CropImageActivity;

/**
 * With the storage permission granted, opens the crop screen, which picks a picture and returns it
 * cropped (request 203).
 */
public final class PermissionCallbackImpl implements PermissionCallback {
    public final PermissionState state;
    public final Activity activity;

    public PermissionCallbackImpl(PermissionState state, Activity activity) {
        this.state = state;
        this.activity = activity;
    }

    @Override
    public void onResult(boolean granted) {
        state.granted = granted;
        if (granted) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class), 203);
        }
    }
}
