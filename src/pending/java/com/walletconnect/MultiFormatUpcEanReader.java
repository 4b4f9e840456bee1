package com.walletconnect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * <p>A reader that can read all available UPC/EAN formats.</p>
 *
 */
public final class MultiFormatUpcEanReader extends OneDReader {

    public final OneDReader2[] readers;

    public MultiFormatUpcEanReader(Map<DecodeHintType,?> hints) {
        // A null hint map and a missing POSSIBLE_FORMATS entry are handled the same way.
        Collection<BarcodeFormat> possibleFormats = hints == null ? null :
                (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        List<OneDReader2> readers = new ArrayList<>();
        if (possibleFormats != null) {
            if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
                readers.add(new Ean13Reader());
            } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
                readers.add(new UpcAReader());
            }
            if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
                readers.add(new Ean8Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
                readers.add(new UpcEReader());
            }
        }
        // When nothing matched, including when no hints were given, this falls back to EAN-13,
        // EAN-8 and UPC-E.
        if (readers.isEmpty()) {
            readers.add(new Ean13Reader());
            // UPC-A is covered by EAN-13
            readers.add(new Ean8Reader());
            readers.add(new UpcEReader());
        }
        this.readers = readers.toArray(new OneDReader2[readers.size()]);
    }

    @Override
    public final DecodeResult decodeRow(int rowNumber,
                               BinaryBitmap2 row,
                               Map<DecodeHintType,?> hints) throws NotFoundException {
        // Compute this location once and reuse it on multiple implementations
        int[] startGuardPatterns = OneDReader2.findStartGuardPattern(row);
        // Readers are tried in construction order, and the first one that succeeds wins.
        for (OneDReader2 reader : readers) {
            try {
                DecodeResult result = reader.decodeRow(rowNumber, row, startGuardPatterns, hints);
                // Special case: a 12-digit code encoded in UPC-A is identical to a "0"
                // followed by those 12 digits encoded as EAN-13. Each will recognize such a code,
                // UPC-A as a 12-digit string and EAN-13 as a 13-digit string starting with "0".
                // Individually these are correct and their readers will both read such a code
                // and correctly call it EAN-13, or UPC-A, respectively.
                //
                // In this case, if we've been looking for both types, we'd like to call it
                // a UPC-A code. But we only run the EAN-13 decoder to also read
                // UPC-A. So we special case it here, and convert an EAN-13 result to a UPC-A
                // result if appropriate.
                //
                // But, don't return UPC-A if UPC-A was not a requested format!
                boolean ean13MayBeUPCA =
                        result.format == BarcodeFormat.EAN_13 &&
                                result.text.charAt(0) == '0';
                // The hints are read again here because the constructor does not keep the
                // requested formats.
                Collection<BarcodeFormat> possibleFormats = hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
                boolean canReturnUPCA = possibleFormats == null || possibleFormats.contains(BarcodeFormat.UPC_A);

                if (ean13MayBeUPCA && canReturnUPCA) {
                    // Drops the leading zero, so the 13-digit "0012345678905" becomes the 12-digit
                    // UPC-A "012345678905". Metadata is carried over.
                    DecodeResult resultUPCA = new DecodeResult(result.text.substring(1), result.rawBytes, result.resultPoints, BarcodeFormat.UPC_A);
                    resultUPCA.putAllMetadata(result.metadata);
                    return resultUPCA;
                }
                return result;
            } catch (ControlFlowException re) {
                // continue
            }
        }

        // Reached only when every reader has failed.
        throw NotFoundException.INSTANCE;
    }

    @Override
    public final void reset() {
    }

}
