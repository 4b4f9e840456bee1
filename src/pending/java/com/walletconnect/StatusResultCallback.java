/*
 * Completes a TaskCompletionSource from a status callback.
 */
package com.walletconnect;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.recaptcha.zzz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultCallback extends zzz {
    public final TaskCompletionSource completionSource;

    public StatusResultCallback(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void X(Status status, boolean z) {
        // When the status field b is zero or below, b is called with the flag z; a positive value
        // calls a with an ApiException wrapping the status.
        if (status.b <= 0) {
            this.completionSource.b(z);
        } else {
            this.completionSource.a(new ApiException(status));
        }
    }
}
