/*
 * Adapts LocationManager listener events to BaseLocationSource. Each new fix is forwarded through
 * deliverLocation, and a provider being disabled is reported to errorListener. Status changes and
 * provider-enabled events are ignored.
 */
package com.walletconnect;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

public final class LocationTracker2 extends BaseLocationSource implements LocationListener {

    public String provider;

    public LocationManager locationManager;

    @Override
    public final void onLocationChanged(@NonNull Location location) {
        deliverLocation(location);
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public final void onProviderDisabled(@NonNull String provider) {
        // errorListener may be unset, in which case the disabled event is dropped.
        if (errorListener != null)
            errorListener.onLocationError();
    }
}
