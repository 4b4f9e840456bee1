/*
 * Ignores the handler it is given and, only when debug logging (level 3) is enabled for the
 * Crashlytics tag, logs that registration failed.
 */
package com.walletconnect;

import android.util.Log;

import androidx.annotation.Nullable;

public final class CrashlyticsBreadcrumbRegistrar implements BreadcrumbRegistrationListener {
    @Override
    public final void onHandlerRegistration(@Nullable BreadcrumbHandler breadcrumbHandler) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
