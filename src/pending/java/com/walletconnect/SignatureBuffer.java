/*
 * Byte buffer that collects a message and then either signs it or checks a 64-byte signature
 * against it, zeroing the written bytes afterwards in both cases. The methods here are
 * synchronized, as are ByteArrayOutputStream's writes, so finishing a message cannot interleave
 * with a write.
 */
package com.walletconnect;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public final class SignatureBuffer extends ByteArrayOutputStream {
    public final synchronized boolean verifySignature(FixedKeyHolder serverKeyHolder, byte[] signatureBytes) {
        // A signature of any other length is rejected without verifying, but the buffer is still
        // cleared so the next message starts empty.
        if (64 != signatureBytes.length) {
            reset();
            return false;
        }
        int count = this.count;
        // Only the first count bytes of buf are the message; the rest is spare capacity.
        byte[] pubKeyData = ArrayHasher.copyOf(serverKeyHolder.keyBytes);
        byte[] buf = this.buf;
        boolean verified = SignatureVerifier.verify(count, signatureBytes, pubKeyData, buf);
        reset();
        return verified;
    }

    @Override
    public final synchronized void reset() {
        // Zeroes only the written range, then resets the length so the next write starts at the
        // beginning.
        Arrays.fill(this.buf, 0, this.count, (byte) 0);
        this.count = 0;
    }

    public final synchronized byte[] finalizeSignature(SigningKey privateKey) {
        byte[] signatureBytes = new byte[64];
        int count = this.count;
        byte[] buf = this.buf;
        privateKey.sign(count, buf, signatureBytes);
        reset();
        return signatureBytes;
    }
}
