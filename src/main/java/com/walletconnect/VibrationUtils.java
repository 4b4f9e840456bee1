package com.walletconnect;

import android.os.VibrationEffect;

public final class VibrationUtils {

    /**
     * The parameter order is swapped relative to VibrationEffect.createOneShot, which takes the
     * duration first.
     */
    public static VibrationEffect oneShot(int amplitude, long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, amplitude);
    }

}
