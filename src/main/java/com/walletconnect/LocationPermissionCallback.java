package com.walletconnect;

import android.webkit.GeolocationPermissions;

/**
 * Hands the answer to the location permission request on to the page that asked for its
 * position (without remembering it, so the page asks again next time).
 */
public final class LocationPermissionCallback implements PermissionCallback {
    public final String origin;
    public final GeolocationPermissions.Callback callback;

    public LocationPermissionCallback(String origin, GeolocationPermissions.Callback callback) {
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean granted) {
        if (callback != null) {
            callback.invoke(origin, granted, false);
        }
    }
}
