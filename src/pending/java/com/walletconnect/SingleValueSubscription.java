/*
 * Delivers a single stored value to downstream, with its phase held as an int in the base class
 * and changed through set, lazySet and compareAndSet. request emits the value and then completion
 * once the state is 1; poll hands the value out only in state 16 and then moves to 32.
 */
package com.walletconnect;

public final class SingleValueSubscription<T> extends SubscriptionBase<T> {
    public final Observer2<? super T> downstream;
    public T value;

    public SingleValueSubscription(Observer2<? super T> actual) {
        this.downstream = actual;
    }

    @Override
    public final void cancel() {
        set(4);
        value = null;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final T poll() {
        if (get() != 16) {
            return null;
        }
        lazySet(32);
        T t = value;
        value = null;
        return t;
    }

    @Override
    public final void request(long n) {
        T t;
        if (my4.validate(n)) {
            do {
                int s = get();
                // s & -2 is nonzero for any state but 0 or 1, so after cancel (4), emission (3) or
                // requestFusion (8) a request does nothing.
                if ((s & -2) != 0) {
                    return;
                }
                // Winning the move from 1 to 3 emits the value, and onComplete follows unless
                // cancel set 4 during onNext; from state 0 the loop instead moves to 2, retrying
                // if another thread changed the state.
                if (s == 1) {
                    if (compareAndSet(1, 3) && (t = value) != null) {
                        value = null;
                        Observer2<? super T> s2 = downstream;
                        s2.onNext(t);
                        if (get() != 4) {
                            s2.onComplete();
                            return;
                        }
                        return;
                    }
                    return;
                }
            } while (!compareAndSet(0, 2));
        }
    }

    @Override
    public final int requestFusion(int m) {
        // Only a mode with bit 2 is accepted: m 3 returns 2 and sets the state to 8, while m 1
        // returns 0 and leaves the state alone.
        if ((m & 2) == 0) {
            return 0;
        }
        lazySet(8);
        return 2;
    }
}
