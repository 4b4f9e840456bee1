/*
 * Shows a short toast from a resource id, or a text toast with a duration the caller chooses.
 */
package com.walletconnect;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    /**
     * The constructor is private because the class has only static helpers.
     */
    private ToastUtil() {
    }

    public static void show(int resId, Context context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int duration, CharSequence message) {
        Toast.makeText(context, message, duration).show();
    }
}
