package com.walletconnect;

/**
 * Receives the result of BaseAppCompatActivity.requestPermissions(permissions, listener).
 */
public interface PermissionListener {
    void onRequestPermissionsResult(int[] grantResults);
}
