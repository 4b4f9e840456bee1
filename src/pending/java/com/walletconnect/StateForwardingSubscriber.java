/*
 * Feeds stream signals into a WebSocket state manager. Each event is wrapped in an EventChange,
 * completion becomes EventNone, and an error is rethrown unchanged rather than passed on.
 */
package com.walletconnect;

public final class StateForwardingSubscriber extends AbstractSubscriber {

    public final WebSocketConnection.StateManager stateManager;

    public StateForwardingSubscriber(WebSocketConnection.StateManager stateManager) {
        Intrinsics.f(stateManager, "stateManager");
        this.stateManager = stateManager;
    }

    @Override
    public final void onComplete() {
        stateManager.handleEvent(UiState.EventResult.EventNone.INSTANCE);
    }

    @Override
    public final void onError(Throwable th) {
        try {
            Intrinsics.f(th, "throwable");
            // Rethrowing through sneakyThrow lets a checked Throwable leave onError, which
            // declares none, so the caller receives the original error.
            throw th;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onNext(Object obj) {
        WebSocketChannel.Event webSocketEvent = (WebSocketChannel.Event) obj;
        Intrinsics.f(webSocketEvent, "webSocketEvent");
        stateManager.handleEvent(new UiState.EventResult.EventChange<>(webSocketEvent));
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
