package com.walletconnect;

/**
 * Constructing the class loads it, which runs the static initializer.
 */
public final class SchemaBootstrap {
    public static final int INIT_VALUE;

    static {
        INIT_VALUE = 0;
        // The full-runtime schema is only probed here; the loaded instance is not kept.
        try {
            Class<?> cls = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            ProtoSchemaBase schema = (ProtoSchemaBase) cls.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
        }
        new ProtoSchemaBase();
    }
}
