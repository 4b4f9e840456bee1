package com.walletconnect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pridadex.ui.web.AviveJSBrowserActivity;

/**
 * Opens a link from a list: a "normal" http link in the in-app browser, any other link through
 * the system (an app deep link, an outside browser).
 */
public final class LinkRouter {

    public static void open(String link, String linkType) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        if ("normal".equalsIgnoreCase(linkType) && link.startsWith("http")) {
            AviveJSBrowserActivity.Launcher.launch(activity, link);
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
