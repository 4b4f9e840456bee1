/*
 * Builds an ASN.1 field identifier. A characteristic-two field takes a trinomial or pentanomial
 * basis, a prime field takes an integer, and an existing sequence can be read as well. toPrimitive
 * wraps fieldType followed by parameters in a two-element SegmentSource.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class Gf2FieldId extends Asn1Encodable implements FieldIdentifiers
{
    public final Asn1Object parameters;
    
    public final LayoutBuilder fieldType;
    
    public Gf2FieldId(final int m, final int k1, final int k2, final int k3) {
        this.fieldType = FieldIdentifiers.CHARACTERISTIC_TWO_FIELD;
        final EncodableVector vector = new EncodableVector(3);
        vector.add(new Asn1Integer(m));
        // k2 == 0 selects a trinomial and also requires k3 == 0. For example, (233, 74, 0, 0)
        // gives m, TRINOMIAL_BASIS, 74.
        if (k2 == 0) {
            if (k3 != 0) {
                throw new IllegalArgumentException("inconsistent k values");
            }
            vector.add(FieldIdentifiers.TRINOMIAL_BASIS);
            vector.add(new Asn1Integer(k1));
        }
        else {
            // A pentanomial needs k1 < k2 < k3. (163, 3, 6, 7) passes; (163, 6, 3, 7) throws. k1
            // on its own is not checked.
            if (k2 <= k1 || k3 <= k2) {
                throw new IllegalArgumentException("inconsistent k values");
            }
            vector.add(FieldIdentifiers.PENTANOMIAL_BASIS);
            final EncodableVector kValues = new EncodableVector(3);
            kValues.add(new Asn1Integer(k1));
            kValues.add(new Asn1Integer(k2));
            kValues.add(new Asn1Integer(k3));
            vector.add(new SegmentSource(kValues));
        }
        this.parameters = new SegmentSource(vector);
    }
    
    public Gf2FieldId(final Asn1Sequence sequence) {
        // Element 0 becomes the field type and element 1 the parameters, so the sequence needs at
        // least two elements.
        this.fieldType = LayoutBuilder.getInstance(sequence.getObjectAt(0));
        this.parameters = sequence.getObjectAt(1).toPrimitive();
    }
    
    public Gf2FieldId(final BigInteger bigInteger) {
        // A prime field stores the given value directly as its integer parameter.
        this.fieldType = FieldIdentifiers.PRIME_FIELD;
        this.parameters = new Asn1Integer(bigInteger);
    }
    
    @Override
    public Asn1Object toPrimitive() {
        final EncodableVector vector = new EncodableVector(2);
        vector.add(this.fieldType);
        vector.add(this.parameters);
        return new SegmentSource(vector);
    }
}
