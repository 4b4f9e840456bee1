package com.walletconnect;

/**
 * An HTTP method.
 */
public enum HttpMethod {
    /**
     * The GET method.
     */
    GET,

    /**
     * The POST method.
     */
    POST,

    /**
     * The DELETE method.
     */
    DELETE
}
