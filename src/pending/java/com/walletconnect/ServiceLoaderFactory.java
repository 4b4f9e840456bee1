/*
 * Zero-argument Kotlin function used as the initializer of BuiltInsProvider's lazy instance: it
 * loads BuiltInsProvider implementations through ServiceLoader with the interface's own class
 * loader and returns the first one.
 */
package com.walletconnect;

import java.util.ServiceLoader;

public final class ServiceLoaderFactory extends Lambda implements Function0 {
    public static final ServiceLoaderFactory INSTANCE = new ServiceLoaderFactory();

    public ServiceLoaderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ServiceLoader implementations = ServiceLoader.load(BuiltInsProvider.class, BuiltInsProvider.class.getClassLoader());
        Intrinsics.checkNotNullExpressionValue(implementations, "implementations");
        BuiltInsProvider builtInsProvider = (BuiltInsProvider) CollectionUtils.first(implementations);
        // When no implementation is registered, the call ends with an IllegalStateException, so
        // the lazy value is never set to null.
        if (builtInsProvider != null) {
            return builtInsProvider;
        }
        throw new IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
    }
}
