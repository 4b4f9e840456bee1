/*
 * Shutdown-state source that pushes Ready into its subject at construction and forwards each
 * subscriber to that subject.
 */
package com.walletconnect;

public final class BehaviorStateSource implements ShutdownState {
    public final StateSubject subject;

    public BehaviorStateSource() {
        subject = new StateSubject(0);
        subject.onNext(Outcome.Ready.INSTANCE);
    }

    @Override
    public void subscribe(Observer2<? super Outcome> stateObserver) {
        subject.subscribe(stateObserver);
    }
}
