/*
 * Named task bound to a ConnectionPool. Its cleanup pass scans the pool's connections, counts
 * in-use and idle ones, and either closes one idle connection or reports how long to wait. Each
 * connection is inspected under its own lock, and the chosen one is checked again under its lock
 * before it is removed.
 */
package com.walletconnect;

import java.net.Socket;
import java.util.Iterator;

public final class ConnectionCleaner extends NamedRunnable {
    public final ConnectionPool pool;

    public ConnectionCleaner(ConnectionPool connectionPool, String name) {
        super(name, true);
        this.pool = connectionPool;
    }

    // Evicts the longest idle connection once it passes the keep-alive or idle limits.
    // Returns the nanoseconds until the next run, or -1 when nothing is left to watch.
    @Override
    public final long cleanup() {
        Connection evictedConnection;
        ConnectionPool connectionPool = this.pool;
        long nanoTime = System.nanoTime();
        Iterator<Connection> it = connectionPool.connections.iterator();
        int inUseCount = 0;
        int idleCount = 0;
        long longestIdleDurationNs = Long.MIN_VALUE;
        Connection longestIdleConnection = null;
        while (it.hasNext()) {
            Connection connection = it.next();
            Intrinsics.checkNotNullExpressionValue(connection, "connection");
            synchronized (connection) {
                // A connection with any live allocation counts as in use and is never a candidate
                // for eviction.
                if (connectionPool.countAllocations(connection, nanoTime) > 0) {
                    inUseCount++;
                } else {
                    idleCount++;
                    long idleDurationNs = nanoTime - connection.idleAtNs;
                    if (idleDurationNs > longestIdleDurationNs) {
                        longestIdleConnection = connection;
                        longestIdleDurationNs = idleDurationNs;
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
        long keepAliveDurationNs = connectionPool.keepAliveDurationNs;
        // Example: with a 300 s keep-alive, a connection idle for 310 s is evicted. With a limit
        // of 5 idle connections and 6 idle, the longest idle one goes even if it is under the
        // keep-alive.
        if (longestIdleDurationNs >= keepAliveDurationNs || idleCount > connectionPool.maxIdleConnections) {
            Intrinsics.checkNotNull(longestIdleConnection);
            synchronized (longestIdleConnection) {
                // If an allocation was added or idleAtNs changed since the scan, idleAtNs plus the
                // measured duration no longer equals nanoTime. Returning 0 then asks for an
                // immediate rescan.
                if (!longestIdleConnection.allocations.isEmpty() || longestIdleConnection.idleAtNs + longestIdleDurationNs != nanoTime) {
                    return 0;
                }
                longestIdleConnection.noNewExchanges = true;
                connectionPool.connections.remove(longestIdleConnection);
                evictedConnection = longestIdleConnection;
            }
            Socket socket = longestIdleConnection.socket;
            Intrinsics.checkNotNull(socket);
            // The socket is closed after the lock is released, so blocking I/O does not hold the
            // connection's monitor.
            ByteArrays.closeQuietly(socket);
            // Once the pool is empty, queued cleanup tasks are cancelled because nothing is left
            // to watch.
            if (connectionPool.connections.isEmpty()) {
                connectionPool.cleanupQueue.cancelAll();
            }
            // Zero asks for an immediate rerun, since more connections may still exceed the
            // limits.
            return 0;
        } else if (idleCount > 0) {
            // Example: keep-alive 300 s and longest idle 120 s gives a wait of 180 s, when that
            // connection would expire.
            return keepAliveDurationNs - longestIdleDurationNs;
        } else {
            if (inUseCount > 0) {
                // When every connection is in use, the next check is one full keep-alive away.
                return keepAliveDurationNs;
            }
            return -1;
        }
    }
}
