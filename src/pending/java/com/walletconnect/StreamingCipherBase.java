/*
 * Base for a segmented stream cipher. Subclasses supply the stream key, header length, segment
 * sizes, ciphertext offset and key-derivation parameters. The two final methods wrap an output
 * file stream or an input stream in stream objects that receive this instance and the byte array.
 */
package com.walletconnect;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

public abstract class StreamingCipherBase implements jw4 {
    public abstract gw4 createStreamKey(byte[] bytes) throws GeneralSecurityException;

    public abstract int getCiphertextOffset();

    public abstract int getCiphertextSegmentSize();

    public abstract fw4 getKeyDerivationParams();

    public abstract int getHeaderLength();

    public abstract int getPlaintextSegmentSize();

    @Override
    public final OutputStream a(FileOutputStream fileOutputStream, byte[] bytes) throws IOException, GeneralSecurityException {
        return new mw4(this, fileOutputStream, bytes);
    }

    @Override
    public final InputStream b(InputStream inputStream, byte[] bytes) {
        return new lw4(this, inputStream, bytes);
    }
}
