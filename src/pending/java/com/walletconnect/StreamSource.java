/*
 * Joins two encodable interfaces and adds a way to read the content as an InputStream.
 */
package com.walletconnect;

import java.io.InputStream;

public interface StreamSource
        extends
        Asn1Encodable2,
        ByteEncodable {
    InputStream openStream();
}
