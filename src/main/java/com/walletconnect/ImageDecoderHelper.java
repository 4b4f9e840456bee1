package com.walletconnect;

import android.graphics.ImageDecoder;

public final class ImageDecoderHelper {

    /**
     * Calls ImageDecoder.setPostProcessor(null).
     * @param decoder the decoder whose post-processor is cleared
     */
    public static void clearPostProcessor(ImageDecoder decoder) {
        // Passing null removes any post-processor, so decoded images are not altered afterwards.
        decoder.setPostProcessor(null);
    }
}
