/*
 * Collects throwables from several threads in one AtomicReference without locking, and uses a
 * shared sentinel to mark that collection has ended. addException stores the first throwable and
 * wraps each later one together with what is already held. clearException swaps in the sentinel
 * and returns what was collected, after which further additions are refused. rethrowUnchecked then
 * turns the result into something the caller can throw.
 */
package com.walletconnect;

import java.util.concurrent.atomic.AtomicReference;

public final class ThrowableUtils {
    /**
     * Compared by identity; once it is stored, addException returns false and the new throwable is
     * not recorded.
     */
    public static final NoFurtherExceptions NO_FURTHER_EXCEPTIONS = new NoFurtherExceptions();

    public static <T> boolean addException(AtomicReference<Throwable> reference, Throwable th) {
        Throwable th2;
        Throwable th3;
        // retry until the combined throwable has been stored
        do {
            th2 = reference.get();
            if (th2 == NO_FURTHER_EXCEPTIONS) {
                return false;
            }
            // The first throwable is stored as it is; each later one is combined with the current
            // value in a new zc0.
            if (th2 == null) {
                th3 = th;
            } else {
                th3 = new zc0(th2, th);
            }
        } while (!reference.compareAndSet(th2, th3));
        return true;
    }

    public static <T> Throwable clearException(AtomicReference<Throwable> reference) {
        Throwable th = reference.get();
        NoFurtherExceptions noFurtherExceptions = NO_FURTHER_EXCEPTIONS;
        // Returns the collected throwable, or null when nothing was added; a second call finds the
        // sentinel and returns the sentinel itself.
        if (th != noFurtherExceptions) {
            return reference.getAndSet(noFurtherExceptions);
        }
        return th;
    }

    public static RuntimeException rethrowUnchecked(Throwable th) {
        // An Error is thrown directly, a RuntimeException is returned as it is for the caller to
        // throw, and any other throwable, such as an IOException, is wrapped in a new
        // RuntimeException.
        if (th instanceof Error) {
            throw ((Error) th);
        }
        if (th instanceof RuntimeException) {
            return (RuntimeException) th;
        }
        return new RuntimeException(th);
    }

    public static final class NoFurtherExceptions extends Throwable {
        public NoFurtherExceptions() {
            super("No further exceptions");
        }

        @Override // java.lang.Throwable
        public final Throwable fillInStackTrace() {
            return this;
        }
    }
}
