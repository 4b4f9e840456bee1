/*
 * Adapts a StreamPublisher to BaseStream by handing each subscriber straight to the source, with
 * no operators or threading added.
 */
package com.walletconnect;

public final class SubscribableObservable<T> extends BaseStream<T> {

    public final StreamPublisher<? extends T> source;

    public SubscribableObservable(StreamPublisher<? extends T> observableSource) {
        this.source = observableSource;
    }

    @Override
    public final void subscribeActual(StreamSubscriber<? super T> observer) {
        source.subscribe(observer);
    }
}
