/*
 * Static forwarders to WindowInsets.Builder.setTappableElementInsets and Trace.endAsyncSection;
 * the trace wrapper takes the cookie first and passes it second.
 */
package com.walletconnect;

import android.graphics.Insets;
import android.os.Trace;
import android.view.WindowInsets;

public final class ApiCompat {
    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void endAsyncTrace(int cookie, String methodName) {
        Trace.endAsyncSection(methodName, cookie);
    }
}
