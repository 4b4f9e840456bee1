/*
 * Flat-maps one stored value into a publisher and subscribes the observer to it. subscribeActual
 * applies the mapper to the value. A thrown error or a null result goes to the observer as an
 * error. If the result is also Callable, its value is read at once: a non-null value is emitted
 * through a ScalarSubscription, and null completes the observer. Otherwise the observer subscribes
 * to the returned publisher.
 */
package com.walletconnect;

import java.util.concurrent.Callable;

public final class ScalarFlatMapPublisher<T, R> extends Flowable<R> {
    public final MapperFunction<? super T, ? extends PublisherSource<? extends R>> mapper;
    public final T value;

    public ScalarFlatMapPublisher(MapperFunction<? super T, ? extends PublisherSource<? extends R>> mapperFunction, T t) {
        this.value = t;
        this.mapper = mapperFunction;
    }

    @Override
    public final void subscribeActual(Observer2<? super R> observer2) {
        PublisherSource<? extends R> observableSourceApply;
        try {
            // A null result makes requireNonNull throw with this message, which the catch below
            // delivers as an error.
            observableSourceApply = (PublisherSource) GasCalculator.requireNonNull(this.mapper.apply(this.value), "The mapper returned a null Publisher");
        } catch (Throwable th) {
            SubscriptionUtils.error(th, observer2);
            return;
        }
        // Reading a Callable directly skips a full subscription to a source known to hold at most
        // one value.
        if (observableSourceApply instanceof Callable) {
            Object objCall;
            try {
                objCall = ((Callable) observableSourceApply).call();
            } catch (Throwable th2) {
                // A call failure is passed to DialogUtils.reportError before the observer gets it
                // as an error.
                DialogUtils.reportError(th2);
                SubscriptionUtils.error(th2, observer2);
                return;
            }
            if (objCall != null) {
                observer2.onSubscribe(new ScalarSubscription<>(objCall, observer2));
                return;
            } else {
                SubscriptionUtils.complete(observer2);
                return;
            }
        }
        // Other publishers take over the observer directly, including its onSubscribe signal.
        observableSourceApply.subscribe(observer2);
    }
}
