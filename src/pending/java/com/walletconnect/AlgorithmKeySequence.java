/*
 * Two-element ASN.1 structure that pairs an algorithm identifier with a key kept as an octet
 * string. It can be built from parts or parsed from a sequence, and it encodes back in the same
 * order. parseKey re-reads the stored octets as an ASN.1 object.
 */
package com.walletconnect;

import java.io.IOException;
import java.util.Enumeration;

public final class AlgorithmKeySequence
    extends Asn1Encodable
{
    public final KeyOctetString key;
    public final AlgorithmId algorithm;

    public AlgorithmKeySequence(AlgorithmId algorithm, Asn1Encodable key)
        throws IOException
    {
        // The encodable key is wrapped as octets, which is the only step here that can throw the
        // declared IOException.
        this.key = new KeyOctetString(key);
        this.algorithm = algorithm;
    }

    public AlgorithmKeySequence(AlgorithmId algorithm, byte[] key)
    {
        this.key = new KeyOctetString(key);
        this.algorithm = algorithm;
    }

    public AlgorithmKeySequence(Asn1Sequence seq)
    {
        // Exactly two elements are required, read in order: algorithm first, then key.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        Enumeration e = seq.getObjects();

        this.algorithm = AlgorithmId.getInstance(e.nextElement());
        this.key = KeyOctetString.getInstance(e.nextElement());
    }

    public static AlgorithmKeySequence getInstance(Object o)
    {
        if (o instanceof AlgorithmKeySequence)
        {
            return (AlgorithmKeySequence)o;
        }

        // Null maps to null; any other object that is not already an instance is parsed as a
        // sequence first.
        if (o != null)
        {
            return new AlgorithmKeySequence(Asn1Sequence.getInstance(o));
        }

        return null;
    }

    /**
     * Encodes this object as a two-element sequence of the algorithm and the key.
     *
     * @return an ASN1Primitive
     */
    @Override
    public final Asn1Object toPrimitive()
    {
        Asn1EncodableVector v = new Asn1EncodableVector(2);
        v.add(algorithm);
        v.add(key);
        return new SegmentSource(v);
    }

    public final Asn1Object parseKey()
        throws IOException
    {
        return Asn1Object.fromByteArray(key.getOctets());
    }
}
