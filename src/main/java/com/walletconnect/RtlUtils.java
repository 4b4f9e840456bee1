package com.walletconnect;

import android.content.Context;

import com.meta.avive.R;

public final class RtlUtils {
    /**
     * Whether the app shows right-to-left (the is_rtl resource of the current configuration).
     */
    public static boolean isRtl(Context context) {
        return context != null && context.getResources().getBoolean(R.bool.is_rtl);
    }
}
