package com.walletconnect;

/**
 * Hears the stages of one animation play.
 */
public interface AnimationPlayerListener {
    void onLoading();

    void onPrepared();

    void onPlaying();

    void onFrameRendered();

    void onCompleted();
}
