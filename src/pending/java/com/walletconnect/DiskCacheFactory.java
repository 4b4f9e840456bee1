/*
 * Disk cache factory holding a context and the fixed directory name image_manager_disk_cache.
 */
package com.walletconnect;

import android.content.Context;

public final class DiskCacheFactory implements DiskCache.Factory {
    public final Context context;
    public final String cacheDirName;

    public DiskCacheFactory(Context context) {
        this.context = context;
        this.cacheDirName = "image_manager_disk_cache";
    }
}
