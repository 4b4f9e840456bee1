/*
 * Exposes a flowable as a PublisherSource by passing each subscribe call straight to the wrapped
 * source, adding no behavior of its own.
 */
package com.walletconnect;

public final class PublisherAdapter<T> implements PublisherSource<T>, UpstreamSource<T> {
    public final BaseFlowable<T> source;

    public PublisherAdapter(UpstreamFlowable source) {
        this.source = source;
    }

    @Override // com.walletconnect.PublisherSource
    public final void subscribe(Observer2<? super T> observer2) {
        this.source.subscribe(observer2);
    }
}
