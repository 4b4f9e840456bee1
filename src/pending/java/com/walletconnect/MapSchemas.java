/*
 * Holds two map-field schema helpers: one loaded by reflection from the full protobuf runtime, and
 * one built directly for the lite runtime.
 */
package com.walletconnect;

public final class MapSchemas {
    public static final MapFieldHelper fullSchema = loadSchemaForFullRuntime();
    public static final MapFieldHelper liteSchema = new MapFieldHelper();

    private static MapFieldHelper loadSchemaForFullRuntime() {
        try {
            return (MapFieldHelper) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Any failure, such as the class being absent, leaves fullSchema null.
            return null;
        }
    }
}
