/*
 * Loading this class tries to create the full-runtime schema by reflection and swallows any
 * exception, then creates a plain InstanceSchema. DEFAULT_VALUE is fixed at 0.
 */
package com.walletconnect;

public final class ProtobufSchemaLoader {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        try {
            InstanceSchema schema = (InstanceSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull")
                    .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // The full runtime is optional.
        }
        new InstanceSchema();
    }
}
