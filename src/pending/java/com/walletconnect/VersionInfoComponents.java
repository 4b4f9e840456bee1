/*
 * Builds components that supply VersionInfo. One wraps a fixed pair of strings in a
 * LibraryVersion. The other hands a name and a ContextStringProvider to a VersionFactory and
 * declares a required Context dependency.
 */
package com.walletconnect;

import android.content.Context;

public final class VersionInfoComponents {
    public interface ContextStringProvider<T> {
        String provide(Context context);
    }

    public static Component<?> createLibraryVersionComponent(String str, String str2) {
        LibraryVersion libraryVersion = new LibraryVersion(str, str2);
        Component.ComponentBuilder builder = Component.builder(VersionInfo.class);
        builder.cardinality = 1;
        builder.factory = new ComponentFactoryAdapter(libraryVersion);
        return builder.build();
    }

    public static Component<?> createContextComponent(String str, ContextStringProvider<Context> contextStringProvider) {
        Component.ComponentBuilder builder = Component.builder(VersionInfo.class);
        builder.cardinality = 1;
        // Unlike the library version component, this one declares Context as a required
        // dependency.
        builder.add(Dependency.required(Context.class));
        builder.factory = new VersionFactory(str, contextStringProvider);
        return builder.build();
    }
}
