/*
 * Holds arrays of Android permission names; the storage array names external storage read and
 * write.
 */
package com.walletconnect;

public final class Permissions {

    public static final class StoragePermissions {
        public static final String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}
