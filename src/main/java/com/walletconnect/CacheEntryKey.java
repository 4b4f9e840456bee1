/*
 * Decides whether two cache entries come from the same source, with subclasses supplying path,
 * files, size and etag.
 */
package com.walletconnect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public abstract class CacheEntryKey {
    public static final File EMPTY_FILE = new File("");

    public abstract @Nullable String getEtag();

    public abstract int getSize();

    public abstract @NonNull String getPath();

    public abstract @NonNull File getFile();

    public abstract @NonNull File getCacheFile();

    /**
     * Different paths, an empty path, or a cache file equal to EMPTY_FILE give false; equal files
     * give true; otherwise the cache files must match and both etags must be non-null and equal.
     * Example: same path and cache file, different file, etags "a" and "a" gives true; a null etag
     * on either side gives false.
     */
    public final boolean isSameSource(final CacheEntryKey target) {
        if (getPath().equals(target.getPath())) {
            if (getPath().equals("") || getCacheFile().equals(EMPTY_FILE)) {
                return false;
            } else if (getFile().equals(target.getFile())) {
                return true;
            } else {
                if (!getCacheFile().equals(target.getCacheFile())) return false;
                final String currentTag = getEtag();
                final String networkTag = target.getEtag();
                return (null != currentTag && null != networkTag && networkTag.equals(currentTag));
            }
        } else {
            return false;
        }
    }
}
