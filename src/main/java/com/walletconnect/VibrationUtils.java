/*
 * Helpers that build a one-shot vibration effect and play it on the app's vibrator, if one exists.
 */
package com.walletconnect;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

public final class VibrationUtils {

    public static VibrationEffect oneShot(int amplitude, long milliseconds) {
        // createOneShot takes the duration first and the amplitude second, the reverse of this
        // method's parameters.
        return VibrationEffect.createOneShot(milliseconds, amplitude);
    }

    /** Vibrates once for the given time at the given strength (1 to 255). */
    public static void vibrate(int amplitude, long milliseconds) {
        Context context = AppContext.getContext();
        // A null context or a missing vibrator service makes the call do nothing.
        Vibrator vibrator = context != null ? (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE) : null;
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(oneShot(amplitude, milliseconds));
        }
    }

}
