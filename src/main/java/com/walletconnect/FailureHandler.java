/*
 * Forwards a failed fused location request to the listener held in the shared state.
 */
package com.walletconnect;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Reports a failed fused location request.
 */
public final class FailureHandler implements OnFailureListener {
    public final FusedLocationState state;

    public FailureHandler(FusedLocationState state) {
        this.state = state;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // The listener is read when the failure happens; with none set, the failure is dropped.
        if (state.failureListener != null) {
            state.failureListener.onLocationError();
        }
    }
}
