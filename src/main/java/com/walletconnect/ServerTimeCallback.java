package com.walletconnect;

/**
 * Told the server time once the device's offset to it is stored.
 */
public interface ServerTimeCallback extends RequestCallback {
}
