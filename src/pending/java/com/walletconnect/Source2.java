/*
 * A byte source that reads into a Buffer2, exposes a Timeout, and closes without a checked
 * exception.
 */
package com.walletconnect;

import java.io.Closeable;

public interface Source2 extends Closeable {
    long read(final Buffer2 sink, final long byteCount);
    
    Timeout timeout();
    
    @Override
    void close();
}
