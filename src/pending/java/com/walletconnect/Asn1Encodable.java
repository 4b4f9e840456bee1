/*
 * Base for ASN.1 values that reduce to a primitive Asn1Object. Equality, hashing and both byte
 * encodings are all derived from toPrimitive, so objects of different classes with equivalent
 * primitives compare equal and hash alike.
 */
package com.walletconnect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class Asn1Encodable implements Asn1Encodable2, ByteEncodable {
    @Override
    public abstract Asn1Object toPrimitive();

    public final byte[] encodeToBytes() throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        Asn1Object primitive = toPrimitive();
        // This path uses the primitive's own encodeTo; getEncoded below goes through an
        // Asn1OutputStream with the flag set to true.
        primitive.encodeTo(b);
        return b.toByteArray();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Asn1Encodable2)) {
            return false;
        }

        // Compares primitive forms, so any Asn1Encodable2 with an equivalent primitive is equal,
        // whatever its class.
        return toPrimitive().isEquivalent(((Asn1Encodable2) o).toPrimitive());
    }

    @Override
    public final byte[] getEncoded() throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        Asn1Object primitive = toPrimitive();
        primitive.encode(new Asn1OutputStream(b), true);
        return b.toByteArray();
    }

    @Override
    public int hashCode() {
        // Hashing the same primitive that equals compares keeps hashCode consistent with equals.
        return toPrimitive().hashCode();
    }
}
