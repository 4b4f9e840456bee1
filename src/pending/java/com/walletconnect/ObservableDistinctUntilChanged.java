/*
 * Drops each item whose key the comparer judges equal to the key of the item just before it, and
 * passes the rest downstream. The key selector is always the identity function, so items are
 * compared directly. subscribeActual wraps the downstream in one of two nested subscribers, chosen
 * by whether it is a ConditionalObserver. Both subscribers keep the last key in their own fields,
 * filter in tryOnNext during normal delivery, and filter in poll when a fused downstream drains
 * items itself.
 */
package com.walletconnect;

public final class ObservableDistinctUntilChanged<T, K> extends UpstreamFlowable<T, T> {
    public final PairPredicate<? super K, ? super K> comparer;
    public final Mapper<? super T, K> keySelector;

    public static final class DistinctUntilChangedConditionalSubscriber<T, K> extends BaseFuseableObserver<T, T> implements ConditionalObserver<T> {
        public final PairPredicate<? super K, ? super K> comparer;
        public final Mapper<? super T, K> keySelector;
        /**
         * This separate flag records whether any key has been seen, so the first item always
         * passes even if its key is null.
         */
        public boolean hasLastKey;
        /**
         * Holds the key of the most recent item seen, and it is updated even when that item is
         * dropped.
         */
        public K lastKey;

        public DistinctUntilChangedConditionalSubscriber(Observer2<? super T> actual, Mapper<? super T, K> keySelector, PairPredicate<? super K, ? super K> comparer) {
            super(actual);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public final int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Override
        public final void onNext(T t2) {
            // A false result means the item was dropped or arrived after done, so one more item is
            // requested to keep the downstream's demand unchanged.
            if (!tryOnNext(t2)) {
                this.upstream.request(1L);
            }
        }

        @Override
        public final boolean tryOnNext(T t2) {
            if (this.done) {
                return false;
            }
            int i2 = this.sourceMode;
            Observer2<? super T> observer2 = this.downstream;
            // A nonzero sourceMode means fusion is active. Items are forwarded unfiltered here
            // because the downstream pulls them through poll, which applies the comparer.
            if (i2 != 0) {
                observer2.onNext(t2);
                return true;
            }
            try {
                K apply = this.keySelector.apply(t2);
                if (this.hasLastKey) {
                    boolean test = this.comparer.test(this.lastKey, apply);
                    // lastKey moves forward before the test result is used, so each comparison is
                    // against the immediately previous item. Example with a comparer that accepts
                    // keys within 1 of each other: the items 1, 2, 3 emit only 1, since 2 matches
                    // 1 and 3 matches 2.
                    this.lastKey = apply;
                    if (test) {
                        return false;
                    }
                } else {
                    this.hasLastKey = true;
                    this.lastKey = apply;
                }
            } catch (Throwable th) {
                // A failure in the selector or comparer goes to fail, and true is returned so
                // onNext does not request a replacement after the error.
                fail(th);
                return true;
            }
            observer2.onNext(t2);
            return true;
        }

        @Override
        public final T poll() throws Exception {
            while (true) {
                T poll = this.queue.poll();
                if (poll == null) {
                    return null;
                }
                // In poll, exceptions from the selector or comparer are thrown to the caller
                // rather than routed through fail.
                K apply = this.keySelector.apply(poll);
                if (!this.hasLastKey) {
                    this.hasLastKey = true;
                    this.lastKey = apply;
                    return poll;
                }
                boolean test = this.comparer.test(this.lastKey, apply);
                this.lastKey = apply;
                if (!test) {
                    return poll;
                }
                // Each skipped duplicate is replaced by a one-item request to upstream, except
                // when sourceMode is 1.
                if (this.sourceMode != 1) {
                    this.upstream.request(1L);
                }
            }
        }
    }

    /**
     * Applies the same filtering for a ConditionalObserver downstream. In fused mode tryOnNext
     * returns the downstream's own tryOnNext result, so a refusal there is also reported as a
     * drop.
     */
    public static final class DistinctUntilChangedSubscriber<T, K> extends BaseConditionalFuseableObserver<T, T> {
        public final PairPredicate<? super K, ? super K> comparer;
        public final Mapper<? super T, K> keySelector;
        public boolean hasLastKey;
        public K lastKey;

        public DistinctUntilChangedSubscriber(ConditionalObserver<? super T> actual, Mapper<? super T, K> keySelector, PairPredicate<? super K, ? super K> comparer) {
            super(actual);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public final int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Override
        public final void onNext(T t2) {
            if (!tryOnNext(t2)) {
                this.upstream.request(1L);
            }
        }

        @Override
        public final boolean tryOnNext(T t2) {
            if (this.done) {
                return false;
            }
            int i2 = this.sourceMode;
            ConditionalObserver<? super T> observer2 = this.downstream;
            if (i2 != 0) {
                return observer2.tryOnNext(t2);
            }
            try {
                K apply = this.keySelector.apply(t2);
                if (this.hasLastKey) {
                    boolean test = this.comparer.test(this.lastKey, apply);
                    this.lastKey = apply;
                    if (test) {
                        return false;
                    }
                } else {
                    this.hasLastKey = true;
                    this.lastKey = apply;
                }
            } catch (Throwable th) {
                fail(th);
                return true;
            }
            observer2.onNext(t2);
            return true;
        }

        @Override
        public final T poll() throws Exception {
            while (true) {
                T poll = this.queue.poll();
                if (poll == null) {
                    return null;
                }
                K apply = this.keySelector.apply(poll);
                if (!this.hasLastKey) {
                    this.hasLastKey = true;
                    this.lastKey = apply;
                    return poll;
                }
                boolean test = this.comparer.test(this.lastKey, apply);
                this.lastKey = apply;
                if (!test) {
                    return poll;
                }
                if (this.sourceMode != 1) {
                    this.upstream.request(1L);
                }
            }
        }
    }

    public ObservableDistinctUntilChanged(BaseFlowable source, PairPredicate comparer) {
        super(source);
        this.keySelector = (Mapper<? super T, K>) FunctionUtils.IDENTITY;
        this.comparer = comparer;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer2) {
        if (observer2 instanceof ConditionalObserver) {
            this.source.subscribeDirect(new DistinctUntilChangedSubscriber((ConditionalObserver) observer2, this.keySelector, this.comparer));
        } else {
            this.source.subscribeDirect(new DistinctUntilChangedConditionalSubscriber(observer2, this.keySelector, this.comparer));
        }
    }
}
