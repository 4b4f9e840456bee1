/*
 * Base class for factories that build a primitive of one fixed class from a key message.
 * Subclasses implement createPrimitive, which may throw GeneralSecurityException.
 */
package com.walletconnect;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory<PrimitiveT, KeyProtoT extends com.google.crypto.tink.shaded.protobuf.z> {
    public final Class<PrimitiveT> primitiveClass;

    public PrimitiveFactory(Class<PrimitiveT> cls) {
        this.primitiveClass = cls;
    }

    public abstract PrimitiveT createPrimitive(KeyProtoT keyprotot) throws GeneralSecurityException;
}
