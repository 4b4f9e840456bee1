/*
 * Hands the given MIME types to the view's content-receiver registration, with a null listener.
 */
package com.walletconnect;

import android.view.View;

public final class ContentReceiverCompat {
    public static void setReceiveContentMimeTypes(View view, String[] mimeTypes) {
        view.setOnReceiveContentListener(mimeTypes, null);
    }
}
