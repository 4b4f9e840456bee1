/*
 * Message class in the protobuf package shaded into Tink. It has one shared default instance, a
 * Builder that starts from that instance, and parseFrom, which passes the ByteString and extension
 * registry along with the default instance. The method i switches on the requested kind: a new
 * mutable instance, a new builder, message info, the default instance, a lazily created parser, or
 * the memoized initialization state. Any other kind throws.
 */
package com.walletconnect;

public final class ProtoMessage extends com.google.crypto.tink.shaded.protobuf.o<ProtoMessage, ProtoMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * volatile makes a parser assigned by one thread visible to the others without locking on
     * every read.
     */
    private static volatile Parser<ProtoMessage> PARSER;
    private static final ProtoMessage DEFAULT_INSTANCE;

    public static final class Builder extends com.google.crypto.tink.shaded.protobuf.o.a<ProtoMessage, ProtoMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ProtoMessage.getDefaultInstance());
        }
    }

    static {
        // Created once at class initialization. getDefaultInstance and getDefaultInstanceForType
        // return this same object.
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        com.google.crypto.tink.shaded.protobuf.o.o(ProtoMessage.class, protoMessage);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage parseFrom(ByteString byteString, com.google.crypto.tink.shaded.protobuf.j extensionRegistry) {
        return com.google.crypto.tink.shaded.protobuf.o.l(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object i(com.google.crypto.tink.shaded.protobuf.o.f method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtoMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtoMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        // Reading again under the class lock means only one parser is created when
                        // threads race past the first null check.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.o.b<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always answers with the byte 1, while set requests are ignored by returning
                // null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
