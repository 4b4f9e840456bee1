package com.walletconnect;

import android.view.View;

import com.android.animation.player.AnimationPlayerView;

/**
 * Queued on the scheduler when a page starts loading; when it runs, the page is still loading,
 * so it shows and plays the loading animation.
 */
public final class HideLoadingTask implements Runnable {
    public final LoadingAnimator.DelayScheduler scheduler;
    public final LoadingAnimator animator;

    public HideLoadingTask(LoadingAnimator.DelayScheduler scheduler, LoadingAnimator animator) {
        this.scheduler = scheduler;
        this.animator = animator;
    }

    @Override
    public void run() {
        AnimationPlayerView animationView = animator.animationView;
        if (animationView != null) {
            animationView.setVisibility(View.VISIBLE);
            animationView.playAnimation("progress_loading.svga");
        }
    }
}
