package com.walletconnect;

/**
 * Hooks of the push module: onMessage() for each message handled, loadImage() to fetch a
 * notification's picture.
 */
public interface PushCallback {
    void onMessage(String imageUrl, Object extra);

    void loadImage(String url, ImageCallback callback);
}
