/*
 * Reads a ContentSource and returns a long. Read failures surface as IOException.
 */
package com.walletconnect;

import java.io.IOException;

public abstract interface ContentReader {
    public abstract long read(ContentSource input) throws IOException;
}
