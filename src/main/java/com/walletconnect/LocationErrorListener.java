package com.walletconnect;

/**
 * Told when a location source fails (the system provider is turned off, the fused request fails).
 */
public interface LocationErrorListener {
    void onLocationError();
}
