/*
 * Periodic ping task for a connection. Each run sends a ping, unless the previous ping is still
 * unanswered, in which case the connection is failed with a SocketTimeoutException. runOnce
 * returns pingIntervalMillis on every path.
 */
package com.walletconnect;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class PingTimeoutTask extends NamedRunnable {
    public final PingConnection connection;
    public final long pingIntervalMillis;

    public PingTimeoutTask(String str, PingConnection pingConnection, long j) {
        super(str, true);
        this.connection = pingConnection;
        this.pingIntervalMillis = j;
    }

    @Override
    public final long runOnce() {
        PingConnection pingConnection = this.connection;
        FrameWriter frameWriter;
        int failedPing;
        synchronized (pingConnection) {
            // A closed connection, or one without a writer, skips this round without touching the
            // ping state.
            if (pingConnection.closed || (frameWriter = pingConnection.writer) == null) {
                return this.pingIntervalMillis;
            }
            // a previous ping that is still waiting for its pong means the peer timed out
            if (pingConnection.awaitingPong) {
                failedPing = pingConnection.pongCount;
            } else {
                failedPing = -1;
            }
            // This task never clears awaitingPong, so a later run that still finds it set reports
            // a timeout. With pongCount at 3, the message says 2 successful ping/pongs.
            pingConnection.pongCount++;
            pingConnection.awaitingPong = true;
            Unit unit = Unit.INSTANCE;
        }
        IOException failure;
        if (failedPing != -1) {
            failure = new SocketTimeoutException("sent ping but didn't receive pong within " + pingConnection.timeoutMillis
                    + "ms (after " + (failedPing - 1) + " successful ping/pongs)");
        } else {
            // The frame is sent after the monitor is released, using the writer read under the
            // lock. A write IOException fails the connection just as a timeout does.
            try {
                ByteString byteString = ByteString.EMPTY;
                Intrinsics.checkNotNullParameter(byteString, "payload");
                frameWriter.sendFrame(9, byteString);
                return this.pingIntervalMillis;
            } catch (IOException e) {
                failure = e;
            }
        }
        pingConnection.failConnection(failure, null);
        return this.pingIntervalMillis;
    }
}
