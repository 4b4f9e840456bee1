/*
 * Shared DefaultFactory and BrowserAssetManager instances, each created once when the class loads.
 */
package com.walletconnect;

public final class DefaultInstances {
    public static final DefaultFactory defaultFactory = new DefaultFactory();
    public static final BrowserAssetManager defaultPool = new BrowserAssetManager();
}
