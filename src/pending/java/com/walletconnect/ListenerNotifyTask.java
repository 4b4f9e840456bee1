/*
 * Passes a new stream to the connection's listener as a named task; if the listener throws an
 * IOException, the failure is logged with the connection's name and the stream is closed with a
 * protocol error.
 */
package com.walletconnect;

import java.io.IOException;

/**
 * Hands a new stream to the connection's listener. Every path returns -1.
 */
public final class ListenerNotifyTask extends NamedRunnable {
    public final Http2Connection connection;
    public final Stream stream;

    public ListenerNotifyTask(String str, Http2Connection http2Connection, Stream stream) {
        super(str, true);
        this.connection = http2Connection;
        this.stream = stream;
    }

    @Override
    public final long runOnce() {
        try {
            this.connection.listener.onStream(this.stream);
            return -1L;
        } catch (IOException e) {
            Platform platform = Platform.current;
            Platform platform2 = Platform.current;
            String message = Intrinsics.stringPlus("Http2Connection.Listener failure for ", this.connection.name);
            platform2.getClass();
            // Logs at level 4, passing the exception along with a message that names the failing
            // connection.
            Platform.log(4, message, e);
            try {
                this.stream.close(ErrorCode.PROTOCOL_ERROR, e);
                return -1L;
            } catch (IOException ignored) {
                // A failure to close the stream is swallowed, so the task still ends normally.
                return -1L;
            }
        }
    }
}
