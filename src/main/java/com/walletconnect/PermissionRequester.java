/*
 * Requests Android runtime permissions from a BaseAppCompatActivity and reports one yes/no result
 * through a PermissionCallback. requestPermissions cuts the list down to ungranted permissions,
 * checks a private "permission-config" preference keyed by preferenceKey, and asks the system. The
 * answer comes back through onRequestPermissionsResult, which may show a rationale dialog whose
 * button either asks again or opens the app's settings screen. permissions, requestAttempts and
 * callback are mutable state shared by these calls, so one instance tracks one request flow.
 */
package com.walletconnect;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;

import com.android.common.ui.ui.activity.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {
    /**
     * requestPermissions overwrites this with only the still-ungranted subset, so the dialog's
     * click handler and any later call see the narrowed list.
     */
    public String[] permissions;

    /**
     * Incremented each time the system prompt is actually requested. Once it is above 1, a denial
     * ends the flow with false instead of showing the rationale again.
     */
    public int                    requestAttempts = 0;
    public PermissionCallback callback;

    public String grantedMessage = "";
    public String deniedMessage  = "";

    public String preferenceKey = "";

    public String rationaleMessage    = "";
    @StringRes public int rationaleMessageRes = 0;
    public PermissionDialog rationaleDialog;

    /**
     * When true, the stored already-asked flag is ignored and the system prompt is requested
     * anyway.
     */
    public boolean alwaysRequest = false;

    public PermissionRequester(@NonNull String[] permissions) {
        this.permissions = permissions;
    }

    public void onRequestPermissionsResult(int[] grantResults, final BaseAppCompatActivity activity) {
        try {
            // Counts as granted only if results exist and every entry is PERMISSION_GRANTED. For
            // example, {GRANTED, DENIED} or an empty array gives false.
            boolean granted = grantResults != null && grantResults.length > 0;
            if (granted) {
                for (int result : grantResults) {
                    granted &= result == PackageManager.PERMISSION_GRANTED;
                }
            }
            if (granted) {
                notifyCallback(true);
                markPermissionAsked();
                AnalyticsTracker.getInstance().logEvent(grantedMessage);
            } else if (requestAttempts <= 1 && (!TextUtils.isEmpty(rationaleMessage) || rationaleMessageRes != 0)) {
                //show dialog to go to settings
                showRationaleDialog(activity);
            } else {
                // Reached on a denial after the second attempt, or when neither rationaleMessage
                // nor rationaleMessageRes is set.
                notifyCallback(false);
                markPermissionAsked();
                AnalyticsTracker.getInstance().logEvent(deniedMessage);
            }
        } catch (Exception e) {
            // Any exception is only printed, so the callback does not fire for that result.
            e.printStackTrace();
        }
    }

    public final void showRationaleDialog(final BaseAppCompatActivity activity) {
        // Prevents stacking a second dialog over one that is already on screen.
        if (rationaleDialog != null && rationaleDialog.isShowing()) {
            return;
        }

        // The string resource is resolved once and cached into rationaleMessage, so later calls
        // reuse the text.
        if (TextUtils.isEmpty(rationaleMessage) && rationaleMessageRes != 0) {
            rationaleMessage = activity.getString(rationaleMessageRes);
        }

        if (TextUtils.isEmpty(rationaleMessage)) {
            return;
        }

        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.message = rationaleMessage;
        dialog.setCancelable(false);
        dialog.clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The prompt is retried only if the system would still show a rationale
                        // for every permission. Otherwise the app details settings screen is
                        // opened under request code 8216.
                        boolean shouldShowRationale = true;
                        for (String permission : permissions) {
                            shouldShowRationale &= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                        }

                        if (shouldShowRationale) {
                            // Retrying raises requestAttempts again, so once it exceeds 1 a
                            // further denial reports false.
                            requestPermissions(activity, callback);
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivityForResult(intent, 8216);
                        }
                    }
                };
        rationaleDialog = dialog;

        rationaleDialog.show();
    }

    public final void requestPermissions(Context context, PermissionCallback callback) {
        this.callback = callback;
        if (context != null && context instanceof BaseAppCompatActivity) {
            final BaseAppCompatActivity activity = (BaseAppCompatActivity) context;
            List<String>                permissionsToRequest;
            {
                String[]     permissions = this.permissions;
                List<String> ask         = new ArrayList<>();
                for (String permission : permissions) {
                    boolean granted = true;
                    if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }

                    if (!granted) {
                        ask.add(permission);
                    }
                }
                permissionsToRequest = ask;
            }
            this.permissions = permissionsToRequest.toArray(new String[permissionsToRequest.size()]);

            // Nothing is left to ask, so success is reported at once and the key is recorded as
            // asked.
            if (this.permissions.length == 0) {
                notifyCallback(true);
                markPermissionAsked();
                return;
            }

            // This flag is set by markPermissionAsked after each final outcome of the flow.
            boolean alreadyAsked = AppContext.get().getSharedPreferences("permission-config", Context.MODE_PRIVATE).getBoolean(preferenceKey, false);
            //if already asked once, don't ask anymore
            if (!alreadyAsked || alwaysRequest) {
                //ask permission now
                requestAttempts++;
                // The listener is given this requester and the activity.
                activity.requestPermissions(this.permissions, new PermissionResultListener(this, activity));
                return;
            }
        } else {
            Log.e("", "### requestPermissions -> activity is not instance of BaseAppCompatActivity. " + context);
        }

        // Reached when the context is not a BaseAppCompatActivity, or when the key was already
        // asked and alwaysRequest is false. Both cases report false.
        notifyCallback(false);
    }

    public final void markPermissionAsked() {
        // apply() writes asynchronously. This is the same key that requestPermissions reads.
        AppContext.get().getSharedPreferences("permission-config", Context.MODE_PRIVATE).edit().putBoolean(preferenceKey, true).apply();
    }

    public final void notifyCallback(boolean status) {
        // Does nothing when requestPermissions has not supplied a callback yet.
        if (callback != null) {
            callback.onResult(status);
        }
    }
}
