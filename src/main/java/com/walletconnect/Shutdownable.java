/*
 * Stoppable component reporting its running state, with a main-thread change listener.
 */
package com.walletconnect;

import androidx.annotation.MainThread;

public interface Shutdownable {
    boolean isRunning();

    void shutdown();

    interface Listener {
        @MainThread
        void onStateChanged(boolean running);
    }
}
