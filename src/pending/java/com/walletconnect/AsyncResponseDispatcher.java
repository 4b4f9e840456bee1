/*
 * EventDispatcher that does no work on the calling thread. Each dispatch wraps the context, record
 * and encoded event in a DispatchTask, together with this dispatcher, and runs it on the injected
 * executor. That gives the task access to the sender lookup, writer, monitor and worker executor
 * held here.
 */
package com.walletconnect;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class AsyncResponseDispatcher implements EventDispatcher {
    /**
     * The logger is named after TransportRuntime, not after this class.
     */
    public static final Logger logger = Logger.getLogger( TransportRuntime.class.getName() );

    public final Executor executor;
    public final KeyedLookup sender;
    public final EventWriter writer;
    public final EventMonitor monitor;
    public final WorkerExecutor clock;

    public AsyncResponseDispatcher( Executor executor, KeyedLookup sender, EventWriter writer,
                                    EventMonitor monitor, WorkerExecutor clock ) {
        this.executor = executor;
        this.sender = sender;
        this.writer = writer;
        this.monitor = monitor;
        this.clock = clock;
    }

    @Override
    public final void dispatch( ConfigProvider context, EventRecord record, EncodedEvent event ) {
        // Passing this lets the task read the final fields above when it runs later.
        this.executor.execute( new DispatchTask( this, event, context, record ) );
    }
}
