/*
 * Describes an empty protobuf message. It reports no message-set wire format and returns null for
 * both the default instance and the syntax, so callers receive nulls from it.
 */
package com.walletconnect;

public final class NullKeyHolder implements ProtoMessageInfo {
    @Override
    public final boolean isMessageSetWireFormat() {
        return false;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.z getDefaultInstance() {
        return null;
    }

    @Override
    public final ProtoSyntaxKind getSyntax() {
        return null;
    }
}
