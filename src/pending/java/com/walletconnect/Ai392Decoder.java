/*
 * Decodes a bit buffer into text: a compressed GTIN, then "(392", a small number, ")", and finally
 * the general field that starts at bit 50.
 */
package com.walletconnect;

public final class Ai392Decoder extends CompressedGtinDecoder {
    public Ai392Decoder(BitBuffer bitBuffer) {
        super(bitBuffer);
    }

    @Override
    public final String decode() throws BarcodeNotFoundException, BarcodeFormatException {
        if (((BitBuffer) this.information).size < 48) {
            throw BarcodeNotFoundException.INSTANCE;
        }
        StringBuilder sb = new StringBuilder();
        appendCompressedGtin(sb, 8);
        int digit = ((GeneralFieldDecoder) this.generalDecoder).extractNumber(48, 2);
        sb.append("(392");
        sb.append(digit);
        sb.append(')');
        return sb.append(((GeneralFieldDecoder) this.generalDecoder).decodeField(50, null).text).toString();
    }
}
