package com.walletconnect;

/**
 * Holds the callback type of a web screenshot (x40).
 */
public final class y40 {
    /** gets the path of the written JPEG, or "" when none was written */
    public interface Callback {
        void onScreenshot(String path);
    }
}
