/*
 * Adapts the given state's cancellation source to the Play services CancellationToken type by
 * passing both the cancellation check and listener registration through to the one token that
 * source holds.
 */
package com.walletconnect;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class CancelTokenAdapter extends CancellationToken {
    public final FusedLocationState source;

    public CancelTokenAdapter(FusedLocationState fusedLocationState) {
        this.source = fusedLocationState;
    }

    @Override
    public final boolean isCancellationRequested() {
        return this.source.cancellationSource.token.isCancellationRequested();
    }

    /**
     * Returns the source's shared token. The listener passed in is attached to that token.
     */
    @Override
    @NonNull
    public final SourceToken onCanceledRequested(@NonNull OnTokenCanceledListener listener) {
        // The listener goes onto the shared token rather than onto this adapter, so callers get
        // back that token and not the adapter.
        this.source.cancellationSource.token.onCanceledRequested(listener);
        return this.source.cancellationSource.token;
    }
}
