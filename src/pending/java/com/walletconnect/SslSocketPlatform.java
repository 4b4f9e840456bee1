/*
 * SSL socket adapter bound to the given socket class; the factory and parameter classes are
 * accepted but not kept.
 */
package com.walletconnect;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class SslSocketPlatform extends SslSocketAdapter {

    public SslSocketPlatform(Class<? super SSLSocket> sslSocketClass, Class<? super SSLSocketFactory> sslSocketFactoryClass, Class<?> paramsClass) {
        super(sslSocketClass);
    }




}
