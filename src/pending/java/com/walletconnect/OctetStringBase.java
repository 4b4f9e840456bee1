/*
 * ASN.1 primitive string backed by a byte array: equality and hash both work on the array
 * contents, the text form is the bytes passed through BytesToString, and encoding writes the bytes
 * as a primitive with tag number 27.
 */
package com.walletconnect;

import java.io.IOException;
import java.util.Arrays;

public abstract class OctetStringBase extends Asn1Object implements StringProvider {
    public static final int TAG;
    public final byte[] value;

    static {
        TAG = 0;
        // The anonymous factory for tag 27 builds a DerStringValue directly from a primitive's
        // content bytes.
        new Asn1TypeFactory(OctetStringBase.class, 27) {
            @Override
            public final Asn1Object fromPrimitive(PrimitiveOctets octets) {
                byte[] contents = octets.contents;
                return new DerStringValue(contents);
            }
        };
    }

    @Override
    public final boolean asn1Equals(Asn1Object asn1Object) {
        if (!(asn1Object instanceof OctetStringBase)) {
            return false;
        }
        // Anything that is not an OctetStringBase, including null, compares unequal; two instances
        // holding the same bytes compare equal.
        return Arrays.equals(this.value, ((OctetStringBase) asn1Object).value);
    }

    @Override
    public final int encodedLength(boolean z) {
        return Asn1OutputStream.lengthOf(this.value.length, z);
    }

    @Override
    public final String getString() {
        return BytesToString.fromByteArray(this.value);
    }

    @Override
    public final int hashCode() {
        return ArrayHasher.hash(this.value);
    }

    @Override
    public final String toString() {
        return getString();
    }

    public OctetStringBase(byte[] bArr) {
        this.value = bArr;
    }

    @Override
    public final void encode(Asn1OutputStream asn1OutputStream, boolean z) throws IOException {
        asn1OutputStream.writePrimitive(27, this.value, z);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }
}
