/*
 * ASN.1 structure of two elements, read from positions 0 and 1 of a sequence. toPrimitive
 * re-encodes them in that same order, so parsing and then encoding keeps the element order.
 */
package com.walletconnect;

public final class TwoPartSequence extends Asn1Encodable {
    public final LayoutBuilder first;
    public final Asn1Encodable2 second;

    public TwoPartSequence(Asn1InputStream seq) {
        this.first = (LayoutBuilder) seq.getObjectAt(0);
        this.second = seq.getObjectAt(1);
    }

    public TwoPartSequence(LayoutBuilder first, Asn1Encodable2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Asn1Object toPrimitive() {
        EncodableVector v = new EncodableVector(2);

        v.add(this.first);
        v.add(this.second);

        return new SegmentSource(v);
    }
}
