/*
 * Plays one of two roles, chosen by the constructor. With no argument it wraps an error corrector
 * over the default Galois field, and decodeBytes repairs codeword blocks in place. With a cancel
 * listener it acts as a success callback that calls a on that listener. Each role casts delegate
 * to its own type, so calling the other role's method throws ClassCastException.
 */
package com.walletconnect;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class SuccessListener implements OnSuccessListener {
    public final Object delegate;

    public SuccessListener() {
        delegate = new ErrorCorrector(GaloisField.DEFAULT_FIELD);
    }

    public SuccessListener(OnTokenCanceledListener onTokenCanceledListener) {
        this.delegate = onTokenCanceledListener;
    }

    // Corrects the codewords in place; a non-zero interleave selects every second byte
    public final void decodeBytes(byte[] codewords, int start, int dataCount, int ecCount, int interleave) throws ChecksumError {
        int total = dataCount + ecCount;
        int step = interleave == 0 ? 1 : 2;
        // With interleave 1 or 2, only half the positions are used. For 26 total bytes and
        // interleave 1, the even positions 0, 2 and so on fill values[0] to values[12].
        int[] values = new int[total / step];
        int i = 0;
        for (int x = 0; x < total; x++) {
            if (interleave == 0 || x % 2 == interleave - 1) {
                values[x / step] = codewords[x + start] & 0xFF;
            }
        }
        // The error-correction count is divided by the same step. Only data positions are written
        // back, and a correction failure becomes ChecksumError.
        try {
            ((ErrorCorrector) delegate).decode(ecCount / step, values);
            while (i < dataCount) {
                if (interleave == 0 || i % 2 == interleave - 1) {
                    codewords[i + start] = (byte) values[i / step];
                }
                i++;
            }
        } catch (CorrectionException e) {
            throw ChecksumError.getInstance();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        ((OnTokenCanceledListener) this.delegate).a();
    }
}
