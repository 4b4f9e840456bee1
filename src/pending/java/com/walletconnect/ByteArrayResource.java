/*
 * Exposes a non-null byte array as a Resource. It keeps the array itself, without copying, reports
 * its length in bytes as the size, and does nothing when recycled.
 */
package com.walletconnect;

import androidx.annotation.NonNull;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] bArr) {
        // Rejects a null array up front, so getSize can rely on data being non-null.
        AppContext.checkNotNull(bArr);
        this.data = bArr;
    }

    @Override // com.walletconnect.Resource
    @NonNull
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override // com.walletconnect.Resource
    @NonNull
    public final byte[] get() {
        return this.data;
    }

    @Override // com.walletconnect.Resource
    public final int getSize() {
        return this.data.length;
    }

    @Override // com.walletconnect.Resource
    public final void recycle() {
    }
}
