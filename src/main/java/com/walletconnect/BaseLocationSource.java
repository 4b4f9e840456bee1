package com.walletconnect;

import android.location.Location;

/**
 * One source of locations (the system LocationManager, the fused provider): it keeps the last
 * location it saw and hands each new one to its result listener.
 */
public class BaseLocationSource {
    public LocationListener2 resultListener;
    public LocationErrorListener errorListener;
    public Location lastLocation;

    public final void deliverLocation(Location location) {
        lastLocation = location;
        if (resultListener != null) {
            resultListener.onLocationResult(location);
        }
    }

    public final Location getLastLocation() {
        return lastLocation;
    }
}
