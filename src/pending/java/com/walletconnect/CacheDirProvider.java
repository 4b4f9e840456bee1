/*
 * Serves two roles through one untyped provider field. As a dependency factory, get() treats the
 * provider as an InstanceProvider of a Context and returns that context's package name. As a
 * directory provider, each getter treats the provider as StoragePaths and returns the matching
 * directory field. Calling a method from one role when the provider belongs to the other fails
 * with a ClassCastException.
 */
package com.walletconnect;

import android.content.Context;

import java.io.File;

public final class CacheDirProvider implements DependencyFactory, DirectoryProvider {
    public final Object provider;

    public CacheDirProvider(final Object provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        String packageName = ((Context) ((InstanceProvider) provider).get()).getPackageName();
        // The factory contract forbids null results, so a missing package name fails immediately
        // instead of being handed on.
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public final File getCacheDir() {
        return ((StoragePaths) provider).cacheDir;
    }

    @Override
    public final File getCodeCacheDir() {
        return ((StoragePaths) provider).codeCacheDir;
    }

    @Override
    public final File getDataDir() {
        return ((StoragePaths) provider).dataDir;
    }

    @Override
    public final File getExternalCacheDir() {
        return ((StoragePaths) provider).externalCacheDir;
    }

    @Override
    public final File getFilesDir() {
        return ((StoragePaths) provider).filesDir;
    }

    @Override
    public final File getNoBackupDir() {
        return ((StoragePaths) provider).noBackupDir;
    }
}
