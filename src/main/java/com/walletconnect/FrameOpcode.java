/*
 * Lists six frame opcode constants; their ordinals follow this declaration order.
 */
package com.walletconnect;

public enum FrameOpcode {
    CONTINUOUS, TEXT, BINARY, PING, PONG, CLOSING
}
