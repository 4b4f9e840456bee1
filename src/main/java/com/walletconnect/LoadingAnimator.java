package com.walletconnect;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.animation.player.AnimationPlayerView;

/**
 * The loading animation of the JS browser page. It is shown through the shared scheduler, so a
 * page that loads quickly cancels it before it appears.
 */
public final class LoadingAnimator {
    public static final DelayScheduler scheduler = new DelayScheduler();

    public final AnimationPlayerView animationView;

    public LoadingAnimator(View rootView) {
        animationView = rootView.findViewById(JsBrowserIds.loading_animation);
    }

    public static final class DelayScheduler {
        public final Handler handler = new Handler(Looper.getMainLooper());
    }
}
