package com.walletconnect;

/**
 * Told whether the permissions a PermissionRequester asked for were granted.
 */
public interface PermissionCallback {
    void onResult(boolean granted);
}
