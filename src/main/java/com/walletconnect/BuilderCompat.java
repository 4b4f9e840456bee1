/*
 * Static helpers that set a locus id on a notification builder and the confirmation-required flag
 * on a biometric prompt builder, each by one direct call.
 */
package com.walletconnect;

import android.app.Notification;
import android.content.LocusId;
import android.hardware.biometrics.BiometricPrompt;

public final class BuilderCompat {
    public static void setLocusId(Notification.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setConfirmationRequired(BiometricPrompt.Builder builder, boolean confirmationRequired) {
        builder.setConfirmationRequired(confirmationRequired);
    }
}
