/*
 * ASN.1 string type held as raw bytes: equality, hashing and encoding all work on the bytes array,
 * while getString and toString decode it through BytesToString. Encoding writes tag value 18 with
 * the bytes as primitive content, and encodedLength gives the matching size for the same checkTag
 * flag. The static block creates a parser for tag 18 that wraps the contents it reads in a
 * ByteStringPrimitive.
 */
package com.walletconnect;

import java.io.IOException;
import java.util.Arrays;

public abstract class AbstractCharacterString extends Asn1Object implements StringProvider {

    public static final int DEFAULT_VALUE;
    public final byte[] bytes;

    static {
        DEFAULT_VALUE = 0;
        new PrimitiveParser(AbstractCharacterString.class, 18) {
            /*
                Converts the primitive reader's data into a ByteStringPrimitive object.
            */
            @Override
            public final Asn1Object createPrimitive(PrimitiveReader primitiveReader) {
                byte[] contents = primitiveReader.contents;
                return new ByteStringPrimitive(contents);
            }
        };
    }

    public AbstractCharacterString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final boolean asn1Equals(Asn1Object asn1Object) {
        if (!(asn1Object instanceof AbstractCharacterString)) {
            return false;
        }
        byte[] bArr = ((AbstractCharacterString) asn1Object).bytes;
        // Two instances are equal only when their byte arrays match element by element, whatever
        // their concrete subclass, so hashCode hashes the same array to stay consistent with this.
        return Arrays.equals(this.bytes, bArr);
    }

    @Override
    public final int encodedLength(boolean checkTag) {
        return Asn1OutputStream.lengthOfEncoding(this.bytes.length, checkTag);
    }

    @Override
    public final void encode(Asn1OutputStream asn1OutputStream, boolean checkTag) throws IOException {
        asn1OutputStream.writeEncoding(18, this.bytes, checkTag);
    }

    /*
        Retrieves the string representation of the object.
    */
    @Override
    public final String getString() {
        return BytesToString.fromBytes(this.bytes);
    }

    /*
        Indicates that the object is not an ASN.1 type that is constructed from other primitive types.
    */
    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int hashCode() {
        return ArrayHasher.hash(this.bytes);
    }

    @Override
    public final String toString() {
        return getString();
    }
}
