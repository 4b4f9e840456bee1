package com.walletconnect;

import android.content.res.Resources;

public final class DisplayUtils {
    /**
     * dp to pixels at the screen's density, rounded.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
