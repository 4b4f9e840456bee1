/*
 * Protobuf-lite message built on Tink's shaded runtime, carrying an int version and a ByteString3
 * keyValue. The runtime calls i() for each operation, such as making instances and builders,
 * fetching the shared default instance or getting the parser. A default instance is created and
 * registered in the static initializer. parseFrom and newBuilder both start from that default
 * instance, and the static setters write the fields directly.
 */
package com.walletconnect;

public final class VersionedKeyValue extends com.google.crypto.tink.shaded.protobuf.o<VersionedKeyValue, VersionedKeyValue.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared default instance, also used as the prototype for the parser and builder, so it must
     * not be mutated.
     */
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    private int version_;
    private ByteString3 keyValue_;
    /**
     * Created on first request; volatile keeps the double-checked lock below from handing out a
     * half-built parser.
     */
    private static volatile MessageParser<VersionedKeyValue> PARSER;
    /**
     * Wire field numbers: 1 for version and 3 for keyValue.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;

    @Override
    public final Object i(com.google.crypto.tink.shaded.protobuf.o.f method) {
        MessageParser<VersionedKeyValue> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VersionedKeyValue();
            }
            case NEW_BUILDER: {
                return new VersionedKeyValue.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Lists the fields version_ then keyValue_, the order the runtime reflects over
                // them.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        // Checked again under the class lock so two threads racing past the first
                        // null check still create only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new com.google.crypto.tink.shaded.protobuf.o.b<VersionedKeyValue>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports the message as initialized, since no field is required.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing is stored, because the initialized state is fixed.
                return null;
            }
        }
        // Any operation not handled above is reported as unsupported.
        throw new UnsupportedOperationException();
    }

    public final ByteString3 getKeyValue() {
        return this.keyValue_;
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedKeyValue.Builder newBuilder() {
        return (VersionedKeyValue.Builder)DEFAULT_INSTANCE.h();
    }

    public static VersionedKeyValue parseFrom(ByteString3 data, com.google.crypto.tink.shaded.protobuf.j extensionRegistry) {
        return com.google.crypto.tink.shaded.protobuf.o.l(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getVersion() {
        return this.version_;
    }

    public VersionedKeyValue() {
        // A fresh message has version 0 by Java default and an empty keyValue, not null.
        this.keyValue_ = ByteString3.EMPTY;
    }

    /**
     * Static mutator writing straight into the message, with no copy or check of value.
     */
    public static void setKeyValue(VersionedKeyValue message, ByteString3.Literal value) {
        message.keyValue_ = value;
    }

    public static void clearVersion(VersionedKeyValue message) {
        message.version_ = 0;
    }

    static {
        DEFAULT_INSTANCE = new VersionedKeyValue();
        // The default instance must exist before it is registered, so these two steps stay in this
        // order.
        com.google.crypto.tink.shaded.protobuf.o.o(VersionedKeyValue.class, DEFAULT_INSTANCE);
    }

    public static final class Builder
    extends com.google.crypto.tink.shaded.protobuf.o.a<VersionedKeyValue, VersionedKeyValue.Builder>
    implements MessageLiteOrBuilder {
        /**
         * Every builder starts from the shared default instance.
         */
        public Builder() {
            super(VersionedKeyValue.getDefaultInstance());
        }
    }
}
