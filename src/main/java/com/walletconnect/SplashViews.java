package com.walletconnect;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.meta.avive.R;

/**
 * The views of the splash screen (activity_splash_layout).
 */
public final class SplashViews {
    /** The banner image. */
    public final ImageView banner;
    /** The skip button with the countdown. */
    public final TextView skipButton;

    public SplashViews(ImageView banner, TextView skip) {
        this.banner = banner;
        this.skipButton = skip;
    }

    public static SplashViews bind(Activity activity) {
        return new SplashViews((ImageView) activity.findViewById(R.id.splash_iv), (TextView) activity.findViewById(R.id.skip_tv));
    }
}
