/*
 * The four lifecycle states of a WebSocket connection, in order.
 */
package com.walletconnect;

public enum WebSocketReadyState {
    NOT_YET_CONNECTED,
    OPEN,
    CLOSING,
    CLOSED
}
