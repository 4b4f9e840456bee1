/*
 * A task that saves an event for a transport context in the owning dispatcher's store and then
 * schedules the dispatcher's writer for that context, passing 1 as the second argument. It always
 * returns null.
 */
package com.walletconnect;

public final class WriteTask implements SyncGuard.Task2 {
    public final EventRecord data;
    public final AsyncResponseDispatcher2 owner;
    public final TransportContext item;

    @Override
    public final Object execute() {
        AsyncResponseDispatcher2 dispatcher = this.owner;
        EventStore store = dispatcher.monitor;
        EventRecord eventInternal = this.data;
        TransportContext transportContext = this.item;
        store.persist(transportContext, eventInternal);
        dispatcher.writer.schedule(transportContext, 1);
        return null;
    }

    public WriteTask(AsyncResponseDispatcher2 owner, TransportContext item, EventRecord data) {
        this.owner = owner;
        this.item = item;
        this.data = data;
    }
}
