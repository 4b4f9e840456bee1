/*
 * Player callbacks for start, pause, completion, release and progress, plus queries for playing
 * state and height.
 */
package com.walletconnect;

public interface PlaybackListener {
    void stop();

    boolean isPlaying();

    void onPause();

    void onRelease();

    void onStart();

    void onComplete();

    int getMeasuredHeight();

    void onPlayProgress(int pos, float progress);
}
