/*
 * Declares how events are logged and how listeners are registered and removed per source name.
 */
package com.walletconnect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

public interface EventBridge {
    @KeepForSdk
    public void logEvent(@NonNull String source, @NonNull String eventName, @Nullable Bundle params);

    /**
     * May return null, so callers must check the result before using the registration.
     */
    @Nullable
    @KeepForSdk
    public EventRegistration registerEventHandler(@NonNull String source, @NonNull AnalyticsEventListener listener);

    @KeepForSdk
    public void unregisterEventHandler(@NonNull String source);

    @KeepForSdk
    public static interface Callback2 {
    }
}
