/*
 * CodedException with the fixed code 1002 and the given message.
 */
package com.walletconnect;

public final class RequestException extends CodedException {

    public RequestException(String localizedMessage) {
        super(1002, localizedMessage);
    }

}
