/*
 * Receives an analytics message, logs it at verbose level, and forwards its "params" bundle and
 * "name" to one of two listeners. The choice depends on the params origin key.
 */
package com.walletconnect;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Locale;

public final class AnalyticsEventListener implements ke.a {
    public ue primaryListener;
    public ue secondaryListener;

    public final void a(int id, @Nullable Bundle bundle) {
        String message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(id), bundle);
        // Level 2 is Log.VERBOSE, so the message is only written when verbose logging is enabled
        // for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // Messages without a bundle or without a "name" are dropped after logging.
        if (bundle == null) {
            return;
        }
        String string = bundle.getString("name");
        if (string == null) {
            return;
        }
        Bundle params = bundle.getBundle("params");
        if (params == null) {
            // A missing params bundle becomes an empty one, whose origin is null, so the event
            // goes to the secondary listener.
            params = new Bundle();
        }
        // Events with origin "clx" go to the primary listener.
        ue listener = "clx".equals(params.getString("_o")) ? this.primaryListener : this.secondaryListener;
        // An unset listener silently drops the event.
        if (listener != null) {
            listener.b(params, string);
        }
    }
}
