package com.brivotec.ui.activity;

import analytics.AnalyticsHub;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import lifecycle.ActivityRegistry;

import permission.PermissionCallback;
import permission.PermissionListener;
import permission.PermissionRequester;

/**
 * Base activity that delivers a permission result to the single pending PermissionListener.
 */
public abstract class BaseAppCompatActivity extends LocalizeAppCompatActivity {
    public PermissionListener permissionListener;

    public interface ResultListener {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(requestCode, strArr, iArr);
        // An empty permissions array means the request was cancelled. The listener is then left in
        // place and not called.
        if (strArr != null && strArr.length > 0) {
            PermissionListener listener = this.permissionListener;
            if (listener != null) {
                // The listener must be a PermissionCallback. This cast sits outside the try, so
                // any other type throws ClassCastException here.
                PermissionCallback callback = (PermissionCallback) listener;
                BaseAppCompatActivity activity = callback.activity;
                PermissionRequester requester = callback.requester;
                try {
                    boolean allGranted;
                    // Counts as granted only if every result is 0 (PERMISSION_GRANTED). For
                    // example, [0, -1] is a denial, and so is an empty results array.
                    if (iArr != null && iArr.length > 0) {
                        allGranted = true;
                        for (int result : iArr) {
                            allGranted &= result == 0;
                        }
                    } else {
                        allGranted = false;
                    }
                    if (allGranted) {
                        requester.notifyResult(true);
                        requester.complete();
                        AnalyticsHub.getInstance().track(requester.grantedEvent);
                    } else if (requester.requestCount <= 1) {
                        // Ask once more before reporting the denial
                        requester.request(activity);
                    } else {
                        requester.notifyResult(false);
                        requester.complete();
                        AnalyticsHub.getInstance().track(requester.deniedEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Cleared after every non-empty result, whether it was granted, denied or
            // re-requested.
            this.permissionListener = null;
        }
    }

    @Override
    public void onDestroy() {
        ActivityRegistry.unregister(this);
        super.onDestroy();
    }

    /**
     * The request code is always 0. The listener set here replaces any earlier pending one.
     */
    public void requestPermissions(String[] strArr, PermissionListener permissionListener) {
        setPermissionListener(permissionListener);
        ActivityCompat.requestPermissions(this, strArr, 0);
    }

    public BaseAppCompatActivity setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
        return this;
    }

    public void setResultListener(ResultListener resultListener) {
    }
}
