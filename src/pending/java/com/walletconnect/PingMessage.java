/*
 * An opcode message whose opcode is always FrameOpcode.PING.
 */
package com.walletconnect;

public final class PingMessage extends OpcodeMessage {
    public PingMessage() {
        super(FrameOpcode.PING);
    }
}
