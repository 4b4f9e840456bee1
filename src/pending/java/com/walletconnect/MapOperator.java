/*
 * Flow operator that applies a mapper to each upstream item, passes the result downstream and
 * rejects null results. subscribeActual wraps the downstream in one of two subscribers: a
 * conditional one when the downstream can say whether it accepted an item, and a plain one
 * otherwise. Both subscribers support fusion. When fused, onNext only sends a null signal, and the
 * downstream pulls items through poll, which maps each one on demand.
 */
package com.walletconnect;

public final class MapOperator<T, U> extends UpstreamFlowable<T, U> {
    public final MapperFunction<? super T, ? extends U> mapper;

    /**
     * Conditional variant: tryOnNext reports whether the downstream accepted the mapped item.
     */
    public static final class MapConditionalSubscriber<T, U> extends FuseableConditionalBase<T, U> {
        public final MapperFunction<? super T, ? extends U> mapper;

        public MapConditionalSubscriber(ConditionalObserver<? super U> conditionalObserver, MapperFunction<? super T, ? extends U> mapperFunction) {
            super(conditionalObserver);
            this.mapper = mapperFunction;
        }

        @Override
        public final boolean tryOnNext(T t) {
            // Once done is set, every later item is refused.
            if (this.done) {
                return false;
            }
            U apply;
            try {
                apply = this.mapper.apply(t);
                FragmentStoreResolver.requireNonNull((Object) apply, "The mapper function returned a null value.");
            } catch (Throwable th) {
                fail(th);
                return true;
            }
            // The downstream's own accept or refuse answer is passed back unchanged.
            return this.downstream.tryOnNext(apply);
        }

        @Override
        public final void onNext(T t) {
            if (!this.done) {
                // A non-zero sourceMode means fusion is active. Items then travel through poll, so
                // only a null signal is sent downstream here.
                if (this.sourceMode != 0) {
                    this.downstream.onNext(null);
                    return;
                }
                U apply;
                try {
                    apply = this.mapper.apply(t);
                    FragmentStoreResolver.requireNonNull((Object) apply, "The mapper function returned a null value.");
                } catch (Throwable th) {
                    fail(th);
                    return;
                }
                this.downstream.onNext(apply);
            }
        }

        @Override
        public final U poll() throws Exception {
            // A null from the queue means it is empty, and null is passed on.
            T poll = this.queue.poll();
            if (poll != null) {
                // Unlike in onNext, an exception from the mapper here is thrown to the caller of
                // poll and is not sent to fail.
                U apply = this.mapper.apply(poll);
                FragmentStoreResolver.requireNonNull((Object) apply, "The mapper function returned a null value.");
                return apply;
            }
            return null;
        }

        @Override
        public final int requestFusion(int i) {
            // The fusion mode granted is whatever transitiveBoundaryFusion decides for the
            // requested mode.
            return transitiveBoundaryFusion(i);
        }
    }

    /**
     * Plain variant, used when the downstream is not a ConditionalObserver. It maps items the same
     * way but has no tryOnNext.
     */
    public static final class MapSubscriber<T, U> extends FuseableBase<T, U> {
        public final MapperFunction<? super T, ? extends U> mapper;

        public MapSubscriber(Observer2<? super U> observer2, MapperFunction<? super T, ? extends U> mapperFunction) {
            super(observer2);
            this.mapper = mapperFunction;
        }

        @Override
        public final void onNext(T t) {
            if (!this.done) {
                if (this.sourceMode != 0) {
                    this.downstream.onNext(null);
                    return;
                }
                U apply;
                try {
                    apply = this.mapper.apply(t);
                    FragmentStoreResolver.requireNonNull((Object) apply, "The mapper function returned a null value.");
                } catch (Throwable th) {
                    fail(th);
                    return;
                }
                this.downstream.onNext(apply);
            }
        }

        @Override
        public final U poll() throws Exception {
            T poll = this.queue.poll();
            if (poll != null) {
                U apply = this.mapper.apply(poll);
                FragmentStoreResolver.requireNonNull((Object) apply, "The mapper function returned a null value.");
                return apply;
            }
            return null;
        }

        @Override
        public final int requestFusion(int i) {
            return transitiveBoundaryFusion(i);
        }
    }

    public MapOperator(FlowSource<T> source, MapperFunction<? super T, ? extends U> mapperFunction) {
        super(source);
        this.mapper = mapperFunction;
    }

    @Override
    public final void subscribeActual(Observer2<? super U> observer2) {
        // Picks the subscriber variant by the runtime type of the downstream observer.
        if (observer2 instanceof ConditionalObserver) {
            this.source.subscribe(new MapConditionalSubscriber<>((ConditionalObserver) observer2, this.mapper));
        } else {
            this.source.subscribe(new MapSubscriber<>(observer2, this.mapper));
        }
    }
}
