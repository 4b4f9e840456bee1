/*
 * Encodes a constructed ASN.1 value whose content is the encodings of its segments. sizeInBytes
 * sums the encoded size of each segment and caches the total in cachedSize, which computeSize uses
 * for the whole value. writeTo emits tag 49, then the content length, then the encoding of each
 * segment to the DER stream.
 */
package com.walletconnect;

import java.io.IOException;

public final class SegmentedByteString extends ByteStringBase {
    /**
     * Content length in bytes. It is -1 until first computed and is reused after that without
     * being recalculated.
     */
    public int cachedSize = -1;

    public SegmentedByteString() {
    }

    public SegmentedByteString(SegmentSource segmentSource) {
        super(segmentSource);
    }

    public SegmentedByteString(Asn1Encodable2[] asn1Encodable2Array) {
        super(asn1Encodable2Array);
    }

    public SegmentedByteString(Asn1Encodable2[] asn1Encodable2Array, int n) {
        // The int argument is unused; this constructor always passes true to the parent.
        super(true, asn1Encodable2Array);
    }

    @Override
    public final int computeSize(boolean bl) {
        return Asn1OutputStream.sizeOf(this.sizeInBytes(), bl);
    }

    @Override
    public final Asn1Object getSegmented() {
        // Returns this when the self flag is set, otherwise whatever the parent supplies.
        Asn1Object asn1Object = this.self ? this : super.getSegmented();
        return asn1Object;
    }

    @Override
    public final Asn1Object getSelf() {
        return this;
    }

    public final int sizeInBytes() {
        if (this.cachedSize < 0) {
            Asn1Encodable2[] segments = this.segments;
            int n = 0;
            for (Asn1Encodable2 segment : segments) {
                n += segment.toPrimitive().getSegmented().computeSize(true);
            }
            this.cachedSize = n;
        }
        return this.cachedSize;
    }

    @Override
    public final void writeTo(Asn1OutputStream asn1OutputStream, boolean bl) throws IOException {
        asn1OutputStream.writeTag(49, bl);
        Asn1DerOutputStream derStream = asn1OutputStream.getDerStream();
        Asn1Encodable2[] segments = this.segments;
        int n3 = segments.length;
        int n4 = this.cachedSize;
        int n2 = 0;
        // With no cached length and at most 16 segments, each segment is converted once into the
        // array, so the same objects supply both the length and the written bytes. Otherwise
        // sizeInBytes supplies the length and each segment is converted again while writing. With
        // 20 segments and no cache, that walks the segments twice.
        if (n4 < 0 && n3 <= 16) {
            Asn1Object[] objects = new Asn1Object[n3];
            int n = 0;
            for (int k = 0; k < n3; k++) {
                n += (objects[k] = segments[k].toPrimitive().getSegmented()).computeSize(true);
            }
            this.cachedSize = n;
            asn1OutputStream.writeLength(n);
            for (; n2 < n3; n2++) {
                objects[n2].writeTo(derStream, true);
            }
        } else {
            asn1OutputStream.writeLength(this.sizeInBytes());
            for (; n2 < n3; n2++) {
                segments[n2].toPrimitive().getSegmented().writeTo(derStream, true);
            }
        }
    }
}
