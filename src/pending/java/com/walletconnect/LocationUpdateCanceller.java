/*
 * Stops location updates as one link in a chain of handles. It marks the shared request state
 * inactive, removes its callback from the fused location client, then passes the stop to the next
 * handle, if there is one.
 */
package com.walletconnect;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

public final class LocationUpdateCanceller implements LocationUpdatesHandle {
    public final FusedLocationProviderClient locationClient;
    public final LocationCallback locationCallback;
    public final LocationUpdatesHandle next;
    public final LocationRequestState requestState;

    public LocationUpdateCanceller(FusedLocationProviderClient locationClient, LocationRequestState requestState, LocationCallback locationCallback, LocationUpdatesHandle next) {
        this.locationClient = locationClient;
        this.requestState = requestState;
        this.locationCallback = locationCallback;
        this.next = next;
    }

    @Override
    public final void stopUpdates() {
        // Cleared first, so anything reading requestState.active sees the request as stopped
        // before the callback is removed.
        this.requestState.active = false;
        this.locationClient.removeLocationUpdates(this.locationCallback);
        LocationUpdatesHandle next = this.next;
        // A null next ends the chain; otherwise the handles stop in order from this one outward.
        if (next != null) {
            next.stopUpdates();
        }
    }
}
