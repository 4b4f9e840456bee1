/*
 * Adapts a java.security.MessageDigest into a one-shot hasher. Method a feeds the first i bytes of
 * an array into the digest. Method c finishes the digest and wraps the bytes as a
 * ByteArrayHashCode, sized to outputLength. The finished flag blocks any call to a or c after c,
 * because the digest has already been reset by digest().
 */
package com.walletconnect;

import com.google.android.gms.internal.recaptcha.zzjn;
import com.google.android.gms.internal.recaptcha.zzlm;
import com.google.android.gms.internal.recaptcha.zzlo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Arrays;

public final class MessageDigestHasher extends BaseHasher {
    public boolean finished;
    public final MessageDigest digest;
    public final int outputLength;

    /**
     * i becomes outputLength, the number of bytes c returns.
     */
    public MessageDigestHasher(MessageDigest messageDigest, int i) {
        super(0);
        ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        this.digest = messageDigest;
        this.outputLength = i;
    }

    @Override
    public final zzlo a(int i, byte[] bArr) {
        zzjn.f(0, i, bArr.length);
        if (this.finished) {
            throw new IllegalStateException("Cannot re-use a Hasher after calling hash() on it");
        }
        // Only bytes 0 to i-1 are hashed; any bytes after them are ignored.
        this.digest.update(bArr, 0, i);
        return this;
    }

    @Override
    public final zzlm c() {
        boolean z = !this.finished;
        StringBuilder sb = new StringBuilder("Cannot re-use a Hasher after calling hash() on it");
        if (z) {
            this.finished = true;
            // If outputLength differs from the digest length, the bytes are copied to that length.
            // For example, SHA-256 gives 32 bytes, and an outputLength of 16 keeps the first 16. A
            // larger outputLength pads the result with zeros.
            return this.outputLength == this.digest.getDigestLength() ? new ByteArrayHashCode(this.digest.digest()) : new ByteArrayHashCode(Arrays.copyOf(this.digest.digest(), this.outputLength));
        }
        throw new IllegalStateException(sb.toString());
    }
}
