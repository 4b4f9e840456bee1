/*
 * Normalizes the outcome of a media read permission request before passing it to the base
 * requester. If the activity holds legacy storage read access, image or video access on API 33 and
 * above, or user-selected partial access on API 34 and above, the results are replaced by one
 * granted entry. Otherwise the original results pass through unchanged.
 */
package com.walletconnect;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.android.common.ui.ui.activity.BaseAppCompatActivity;

public final class MediaPermissionRequest extends PermissionRequester {
    public MediaPermissionRequest(@NonNull String[] permissions) {
        super(permissions);
    }

    @Override
    public final void onRequestPermissionsResult(int[] grantResults, BaseAppCompatActivity activity) {
        // Stays false below API 33, where the READ_MEDIA permissions do not exist.
        boolean hasMediaAccess = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED) {
            hasMediaAccess = true;
        }
        // any granted read permission is reported as a single granted result
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED || hasMediaAccess) {
            grantResults = new int[]{PackageManager.PERMISSION_GRANTED};
        }
        super.onRequestPermissionsResult(grantResults, activity);
    }
}
