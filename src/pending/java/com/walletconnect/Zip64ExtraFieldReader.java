/*
 * Handles one extra field of a zip entry per invoke call, given its header id and data size. It
 * acts only on header id 1, the zip64 extended information field, which must appear once and be at
 * least minLength long. The uncompressed size, compressed size and offset each get a little-endian
 * 64-bit value read from source when they hold 0xFFFFFFFF. State lives in the shared BooleanRef
 * and LongRef holders, so the caller sees the results after each call.
 */
package com.walletconnect;

import java.io.IOException;

public final class Zip64ExtraFieldReader extends AbstractLambda implements Function2 {
    public final long minLength;
    public final BufferedSource source;
    public final BooleanRef repeatFlag;
    public final LongRef uncompressedSize;
    public final LongRef compressedSize;
    public final LongRef localHeaderOffset;
    
    public Zip64ExtraFieldReader(BooleanRef repeatFlag, long minLength, LongRef uncompressedSize, RealBufferedSource source, LongRef compressedSize, LongRef localHeaderOffset) {
        super(2);
        this.repeatFlag = repeatFlag;
        this.minLength = minLength;
        this.uncompressedSize = uncompressedSize;
        this.source = source;
        this.compressedSize = compressedSize;
        this.localHeaderOffset = localHeaderOffset;
    }

    @Override
    public final Object invoke(Object headerIdValue, Object dataSizeValue) {
        try {
            int headerId = ((Number)headerIdValue).intValue();
            long dataSize = ((Number)dataSizeValue).longValue();
            if(headerId == 1) {
                // repeatFlag persists across calls, so a second header-id-1 field seen through the
                // same flag is rejected.
                if (this.repeatFlag.element) {
                    throw new IOException("bad zip: zip64 extra repeated");
                }

                this.repeatFlag.element = true;
                if (dataSize < this.minLength) {
                    throw new IOException("bad zip: zip64 extra too short");
                }

                // 0xFFFFFFFF marks a value that is stored in this extra field
                long value = this.uncompressedSize.element;
                LongRef target;
                if (value == 4294967295L) {
                    target = this.uncompressedSize;
                    // Reads go in the order uncompressed size, compressed size, offset, because
                    // the field stores the values in that order and source is read sequentially.
                    value = this.source.readLongLe();
                    target.element = value;
                }

                target = this.compressedSize;
                value = this.compressedSize.element;
                value = value == 4294967295L ? this.source.readLongLe() : 0L;
                target.element = value;
                target = this.localHeaderOffset;
                value = this.localHeaderOffset.element;
                value = value == 4294967295L ? this.source.readLongLe() : 0L;
                target.element = value;
            }
            return Unit.INSTANCE;
        } catch (Throwable t) {
            // Function2.invoke declares no checked exceptions, so the IOExceptions above are
            // rethrown unchanged through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
