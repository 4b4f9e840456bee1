/*
 * Sorts IOExceptions from a request into failure flags and keeps the latest stored exception;
 * hasError reports whether any flag is set. FatalError is a tracker that starts already marked as
 * an unknown failure with its exception stored.
 */
package com.walletconnect;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.SocketException;
import java.util.Objects;

public class ErrorTracker {

    public volatile boolean httpFailed;
    public volatile boolean timeoutFailed;
    public volatile boolean unknownFailed;
    public volatile boolean canceled;
    public volatile boolean networkFailed;
    public volatile IOException error;

    public final ErrorListener listener;
    public String label;

    public static final class FatalError extends ErrorTracker {

        public FatalError(IOException error) {
            super(null);
            this.unknownFailed = true;
            this.error = error;
        }
    }

    public ErrorTracker(@NonNull ErrorListener listener) {
        this.listener = listener;
    }

    /**
     * Flags are never cleared, so after two different errors both flags stay set while error holds
     * only the later exception.
     */
    public final void recordError(IOException ex) {
        if (ex instanceof HttpFailedException) {
            httpFailed = true;
            error = ex;
        } else if (ex instanceof TimeoutFailedException) {
            timeoutFailed = true;
            error = ex;
        } else if (ex == CanceledException.SIGNAL) {
            canceled = true;
        } else if (ex instanceof NetworkFailedException) {
            networkFailed = true;
            error = ex;
        } else if (ex != InterruptException.SIGNAL) {
            // All other errors are unknown.
            unknownFailed = true;
            error = ex;
            if (!(ex instanceof SocketException)) {
                Objects.toString(ex);
            }
        }
    }

    public final boolean hasError() {
        return httpFailed || timeoutFailed || unknownFailed
                || canceled || networkFailed;
    }
}
