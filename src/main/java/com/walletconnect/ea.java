package com.walletconnect;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.meta.avive.R;

/**
 * The views of the splash screen (activity_splash_layout).
 */
public final class ea {
    /** The banner image. */
    public final ImageView banner;
    /** The skip button with the countdown. */
    public final TextView skipButton;

    public ea(ImageView banner, TextView skip) {
        this.banner = banner;
        this.skipButton = skip;
    }

    public static ea bind(Activity activity) {
        return new ea((ImageView) activity.findViewById(R.id.splash_iv), (TextView) activity.findViewById(R.id.skip_tv));
    }
}
