package com.walletconnect;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Keeps the fused provider's last known location, the fallback when no fresh one comes.
 */
public final class LocationClientListener implements OnSuccessListener<Location> {
    public final FusedLocationState state;

    public LocationClientListener(FusedLocationState state) {
        this.state = state;
    }

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            state.lastLocation = location;
        }
    }
}
