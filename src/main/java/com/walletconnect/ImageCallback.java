package com.walletconnect;

import android.graphics.Bitmap;

/**
 * Receives a loaded image (null when it could not be loaded).
 */
public interface ImageCallback {
    void onLoaded(Bitmap bitmap);
}
