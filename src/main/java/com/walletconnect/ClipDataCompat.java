/*
 * Static helper that attaches the given ClipData to a ContentInfo builder.
 */
package com.walletconnect;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ClipDataCompat {
    public static void setClip(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }
}
