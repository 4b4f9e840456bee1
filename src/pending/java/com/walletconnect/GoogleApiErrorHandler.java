/*
 * Handler that acts only on message 1. For that message it reads the availability error code for
 * the application context. For codes 1, 2, 3 and 9 it builds an intent through availability.a and
 * passes the code and a pending intent to availability.g. Any other message is logged and ignored.
 */
package com.walletconnect;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.internal.base.zaq;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("HandlerLeak")
public final class GoogleApiErrorHandler extends zaq {
    public final Context appContext;
    public final GoogleApiAvailability availability;

    public GoogleApiErrorHandler(GoogleApiAvailability googleApiAvailability, Context context) {
        // Uses the calling thread's looper, falling back to the main looper so construction works
        // on threads without one.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = googleApiAvailability;
        // Keeps only the application context, so the handler holds no reference to a shorter-lived
        // context.
        this.appContext = context.getApplicationContext();
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 1) {
            Log.w("GoogleApiAvailability", new StringBuilder(50).append("Don't know how to handle this message: ").append(i).toString());
            return;
        }
        GoogleApiAvailability googleApiAvailability = this.availability;
        Context context = this.appContext;
        int errorCode = googleApiAvailability.c(context);
        AtomicBoolean availabilityFlag = GooglePlayServicesUtilLight.a;
        // Only user-recoverable error codes get a notification
        if (errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9) {
            Intent intent = googleApiAvailability.a(context, errorCode, "n");
            // A null intent gives a null pending intent, which is still passed on.
            PendingIntent activity = intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592);
            googleApiAvailability.g(context, errorCode, activity);
        }
    }
}
