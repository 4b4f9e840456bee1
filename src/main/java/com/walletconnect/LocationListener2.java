package com.walletconnect;

import android.location.Location;

/**
 * Gets a location found by one of the location sources.
 */
public interface LocationListener2 {
    void onLocationResult(Location location);
}
