/*
 * Unchecked exception whose message is built from a response's status code and message, as "HTTP
 * 404: Not Found".
 */
package com.walletconnect;

public final class HttpException extends RuntimeException {
    public HttpException(HttpResponse httpResponse) {
        super("HTTP " + httpResponse.code + ": " + httpResponse.message);
    }
}
