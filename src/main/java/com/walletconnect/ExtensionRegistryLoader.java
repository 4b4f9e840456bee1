/*
 * Looks up Tink's shaded protobuf ExtensionRegistry class by reflection, once, when this class is
 * initialized.
 */
package com.walletconnect;

public final class ExtensionRegistryLoader {
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> clazz;
        try {
            clazz = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException classNotFoundException) {
            // A missing class leaves the field null instead of failing initialization.
            clazz = null;
        }
        extensionRegistryClass = clazz;
    }
}
