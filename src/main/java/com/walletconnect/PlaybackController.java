/*
 * Contract for pausing, resuming and clearing some running work and querying its state.
 */
package com.walletconnect;

public interface PlaybackController {
    void clear();

    boolean isResumed();

    boolean isRunning();

    boolean isStopped();

    void pause();

    void resume();
}
