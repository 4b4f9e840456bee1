package com.walletconnect;

/**
 * One avatar pick's permission request: whether it was granted.
 */
public final class PermissionState {
    public boolean granted;
}
