/*
 * Builds a PONG frame, optionally copying field c from a ping frame.
 */
package com.walletconnect;

/**
 *  Plain old pong frame
 */
public final class PongFrame extends di0 {

    public PongFrame(yg3 pingFrame) {
        super(vb3.PONG);
        this.c = pingFrame.c;
    }

    public PongFrame() {
        super(vb3.PONG);
    }
}
