/*
 * Abstract base for ASN.1 objects. Subclasses supply encoding, length, the constructed flag, value
 * comparison and hashing. This class fixes DER output, parsing from bytes and equality.
 */
package com.walletconnect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class Asn1Object extends Asn1Encodable{
    public Asn1Object() {
    }
    /**
     * Writes this object in DER form through a stream wrapped around the caller's buffer.
     */
    public final void encodeTo(ByteArrayOutputStream stream) throws IOException {
        (new DerOutputStream(stream)).writeObject(this);
    }
    public abstract void encode(Asn1OutputStream out, boolean withTag) throws IOException;
    public abstract boolean asn1Equals(Asn1Object other);
    public abstract int encodedLength(boolean withTag);
    /**
     * Reads exactly one object. Trailing bytes and input that casts to the wrong type both surface
     * as IOException.
     */
    public static Asn1Object fromByteArray(byte[] data) throws IOException {
        Asn1InputStream input = new Asn1InputStream(data);
        try {
            Asn1Object result = input.readObject();
            if(input.available() != 0) {
                throw new IOException("Extra data detected in stream");
            } else {
                return result;

            }
        } catch (ClassCastException e) {
            throw new IOException("cannot recognise object in stream");
        }

    }
    public abstract boolean isConstructed();
    public final boolean isEquivalent(Asn1Object other) {
        // Identity is checked first, so comparing an object with itself skips asn1Equals.
        return this == other || this.asn1Equals(other);
    }

    public Asn1Object toDERObject() {
        return this;
    }

    public Asn1Object toDLObject() {
        return this;
    }

    @Override
    public final Asn1Object toPrimitive() {
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        // Any Asn1Encodable2 is compared through its primitive form, so a wrapper around an equal
        // object counts as equal.
        return this == other || other instanceof Asn1Encodable2 && this.asn1Equals(((Asn1Encodable2)other).toPrimitive());
    }

    @Override
    public abstract int hashCode();
}
