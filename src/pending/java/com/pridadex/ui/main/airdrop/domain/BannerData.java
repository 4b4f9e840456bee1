package com.pridadex.ui.main.airdrop.domain;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pridadex.ui.web.AviveJSBrowserActivity;
import com.walletconnect.ActivityTracker;
import com.walletconnect.NameAlias;
import com.walletconnect.Toaster;

/**
 * A server-defined banner with its image, title colour, link and display window.
 */
public class BannerData {
    public static class BannerImage {
        @NameAlias("img")
        public String img;

        @NameAlias("width")
        public int width;

        @NameAlias("height")
        public int height;
    }

    @NameAlias("id")
    public String id;

    @NameAlias("title")
    public String title;

    @NameAlias("title_color")
    public String titleColor;

    @NameAlias("banner")
    public BannerImage banner;

    @NameAlias("link_type")
    public String linkType; // "outside" opens externally, anything else in the in-app browser

    @NameAlias("link")
    public String link;

    @NameAlias("show_time")
    public int showTime;

    @NameAlias("end_at")
    public long endAt;

    /**
     * link must not be null, because startsWith is called on it before anything else.
     */
    public final void openLink(Activity activity) {
        if (link.startsWith("avive://")) {
            Toaster.openDeepLink(link);
        } else if ("outside".equals(linkType)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                // This opens from the tracker's current activity, not the argument. If there is
                // none, nothing opens and nothing is reported.
                Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
                if (currentActivity != null) {
                    currentActivity.startActivity(intent);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            AviveJSBrowserActivity.Companion.launch(activity, link);
        }
    }
}
