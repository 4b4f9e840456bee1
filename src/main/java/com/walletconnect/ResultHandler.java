package com.walletconnect;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The fused provider's current location: delivered when there is one, a failure when not.
 */
public final class ResultHandler implements OnSuccessListener<Location> {
    public final FusedLocationState state;

    public ResultHandler(FusedLocationState state) {
        this.state = state;
    }

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            state.deliverLocation(location);
        } else if (state.failureListener != null) {
            state.failureListener.onLocationError();
        }
    }
}
