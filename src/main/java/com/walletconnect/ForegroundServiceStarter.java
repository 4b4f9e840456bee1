package com.walletconnect;

import android.content.Context;
import android.content.Intent;

public final class ForegroundServiceStarter {

    /**
     * Starts the provided intent as a foreground service.
     *
     * @param context Caller context used to start the service.
     * @param serviceIntent Intent referencing the concrete foreground service implementation.
     */
    public static void start(Context context, Intent serviceIntent) {
        // Requires API 26 or later, and the started service must call startForeground promptly or
        // the system reports a failure.
        context.startForegroundService(serviceIntent);
    }
}
