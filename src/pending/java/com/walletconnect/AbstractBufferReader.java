/*
 * Parses a byte array by getting a reader from createReader, passing it the int argument and the
 * bytes, and returning the reader's result; createReader ignores its argument and defers to d().
 */
package com.walletconnect;

import com.google.android.gms.internal.recaptcha.zzjn;
import com.google.android.gms.internal.recaptcha.zzlm;
import com.google.android.gms.internal.recaptcha.zzln;
import com.google.android.gms.internal.recaptcha.zzlo;

import java.io.IOException;

public abstract class AbstractBufferReader implements zzln {
    public zzlm parseFrom(int i, byte[] bArr) throws IOException {
        zzjn.f(0, i, bArr.length);
        zzlo createReader = createReader(i);
        createReader.a(i, bArr);
        return createReader.c();
    }

    public zzlo createReader(int i) {
        return d();
    }
}
