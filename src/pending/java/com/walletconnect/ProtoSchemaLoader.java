/*
 * Once at class initialization, creates an ExtensionSchema by reflection through the no-argument
 * constructor of com.google.protobuf.ExtensionSchemaFull. If the class is absent or any Exception
 * is thrown, fullSchema stays null. A shared a0 instance is also kept in factory.
 */
package com.walletconnect;

public final class ProtoSchemaLoader {
    public static final com.google.android.gms.internal.recaptcha.a0 factory = new com.google.android.gms.internal.recaptcha.a0();
    public static final ExtensionSchema<?> fullSchema;

    static {
        ExtensionSchema<?> schema = null;
        try {
            schema = (ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
        }
        fullSchema = schema;
    }
}
