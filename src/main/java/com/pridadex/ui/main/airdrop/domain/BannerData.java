/*
 * Describes a banner parsed from JSON, with its image size, title, link and timing, and opens that
 * link on request. openLink picks one of three routes. Links with the app's deep-link prefix go to
 * Toaster.openDeepLink. Links whose type is "outside" go to an ACTION_VIEW intent started from the
 * tracked current activity. All other links open in the in-app browser, launched from the given
 * activity.
 */
package com.pridadex.ui.main.airdrop.domain;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.pridadex.ui.web.AviveJSBrowserActivity;
import com.walletconnect.ActivityTracker;
import com.walletconnect.Toaster;

public class BannerData {
    public static class BannerImage {
        @SerializedName("img")
        public String img;

        @SerializedName("width")
        public int width;

        @SerializedName("height")
        public int height;
    }

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("title_color")
    public String titleColor;

    @SerializedName("banner")
    public BannerImage banner;

    @SerializedName("link_type")
    public String linkType; // "outside" opens externally, anything else in the in-app browser

    @SerializedName("link")
    public String link;

    @SerializedName("show_time")
    public int showTime;

    @SerializedName("end_at")
    public long endAt;

    public final void openLink(Activity activity) {
        // link must be non-null here; a null link throws a NullPointerException before any route
        // is chosen.
        if (link.startsWith("avive://")) {
            Toaster.openDeepLink(link);
        } else if ("outside".equals(linkType)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                // Starts the intent from the tracked current activity, not from the argument; if
                // none is tracked, the intent is dropped without any message.
                Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
                if (currentActivity != null) {
                    currentActivity.startActivity(intent);
                }
            } catch (Throwable e) {
                // Any failure, such as no app able to handle the intent, is only printed, so the
                // tap has no visible effect.
                e.printStackTrace();
            }
        } else {
            AviveJSBrowserActivity.Companion.launch(activity, link);
        }
    }
}
