package com.walletconnect;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class CancelTokenAdapter extends CancellationToken {
    public final FusedLocationState source;

    public CancelTokenAdapter(FusedLocationState fusedLocationState) {
        this.source = fusedLocationState;
    }

    /**
     * Returns the source's shared token. The listener passed in is not attached here.
     */
    @Override
    @NonNull
    public final SourceToken onCanceledRequested(@NonNull OnTokenCanceledListener listener) {
        return this.source.cancellationSource.token;
    }
}
