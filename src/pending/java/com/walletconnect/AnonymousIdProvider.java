/*
 * Returns an anonymous per-install ID and caches it in AppEventState after the first call. The
 * first call reads the ID from a shared-preferences file. If no ID is stored there, it builds one
 * from a random UUID with a fixed prefix and writes it back, so later runs reuse the same ID.
 */
package com.walletconnect;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AnonymousIdProvider {
    public static String getAnonymousId(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        // Double-checked locking. The outer check skips the lock once an ID is cached, and the
        // inner check stops two threads that both got past the outer check from each generating an
        // ID.
        if (AppEventState.getAnonymousId() == null) {
            synchronized (AppEventState.getLock()) {
                if (AppEventState.getAnonymousId() == null) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                    String string = sharedPreferences.getString("anonymousAppDeviceGUID", null);
                    // Each write is guarded. If the guard reports the class as crashing, the write
                    // is skipped and the cached ID can stay null, which ends in the
                    // IllegalStateException below.
                    if (!ExceptionGuard.isCrashing(AppEventState.class)) {
                        try {
                            AppEventState.anonymousId = string;
                        } catch (Throwable th) {
                            ExceptionGuard.handleThrowable(AppEventState.class, th);
                        }
                    }
                    if (AppEventState.getAnonymousId() == null) {
                        String generated = "XZ" + UUID.randomUUID().toString();
                        if (!ExceptionGuard.isCrashing(AppEventState.class)) {
                            try {
                                AppEventState.anonymousId = generated;
                            } catch (Throwable th2) {
                                ExceptionGuard.handleThrowable(AppEventState.class, th2);
                            }
                        }
                        SharedPreferences sharedPreferences2 = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                        // apply() writes asynchronously, and the in-memory value is already in use
                        // while the write is pending.
                        sharedPreferences2.edit().putString("anonymousAppDeviceGUID", AppEventState.getAnonymousId()).apply();
                    }
                }
            }
        }
        String id = AppEventState.getAnonymousId();
        // Reached only when the guarded writes were skipped or failed.
        if (id == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        return id;
    }
}
