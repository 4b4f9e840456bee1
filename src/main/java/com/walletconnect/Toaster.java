package com.walletconnect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app link (avive://...) inside this app, as a tap on the link would.
 */
public final class Toaster {

    public static void openDeepLink(String link) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(activity.getPackageName());
        activity.startActivity(intent);
    }
}
