/*
 * Subscriber that turns each lifecycle outcome it receives into a state-change event for the state
 * manager. When the stream completes, it sends the initial-state event. Items are requested one at
 * a time through requestMore, and errors are rethrown unchanged from onError.
 */
package com.walletconnect;

import java.util.concurrent.atomic.AtomicInteger;

public final class LifecycleStateObserver extends AbstractSubscriber {
    /**
     * Decremented once per received item and reset to 0 if it drops below zero; nothing in this
     * class increments it.
     */
    public final AtomicInteger pendingRequests = new AtomicInteger();
    public final Connection.StateManager stateManager;

    public LifecycleStateObserver(Connection.StateManager stateManager) {
        super();
        Intrinsics.checkNotNullParameter(stateManager, "stateManager");
        this.stateManager = stateManager;
    }

    @Override
    public final void requestMore() {
        this.subscription.get().request(1L);
    }

    @Override
    public final void onNext(Object o) {
        // Each item must be a ShutdownState.Outcome, or the cast throws ClassCastException.
        ShutdownState.Outcome outcome = (ShutdownState.Outcome) o;
        Intrinsics.checkNotNullParameter(outcome, "lifecycleState");
        if (this.pendingRequests.decrementAndGet() < 0) {
            this.pendingRequests.set(0);
        }
        this.stateManager.handleEvent(new UiState.StateResult.StateChange<>(outcome));
    }

    @Override
    public final void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // sneakyThrow rethrows the original throwable, checked or not, without wrapping it; the
        // throw keyword here only satisfies the compiler.
        throw LifecycleStateObserver.<RuntimeException>sneakyThrow(throwable);
    }

    @Override
    public final void onComplete() {
        this.stateManager.handleEvent(UiState.StateResult.InitialState.instance);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
