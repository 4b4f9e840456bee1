package com.walletconnect;

/**
 * Holds the callback type of a web screenshot (WebScreenshotTask).
 */
public final class WebScreenshot {
    /** gets the path of the written JPEG, or "" when none was written */
    public interface Callback {
        void onScreenshot(String path);
    }
}
