/*
 * Runnable that delivers a completion to a listener in one of two modes, fixed by the constructor
 * used. Kind 0 pairs a Future with a zzoa; kind 1 pairs a CompletionHandler with a Task. listener
 * and payload hold those two objects untyped, and run and toString cast them back according to
 * kind.
 */
package com.walletconnect;

import com.google.android.gms.internal.recaptcha.zzjg;
import com.google.android.gms.internal.recaptcha.zzoa;
import com.google.android.gms.internal.recaptcha.zzof;
import com.google.android.gms.internal.recaptcha.zzpe;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CompletionRunnable implements Runnable {
    public final Object listener;
    public final Object payload;
    public final int kind;

    public CompletionRunnable(Future future, zzoa zzoa) {
        this.kind = 0;
        this.payload = future;
        this.listener = zzoa;
    }

    public CompletionRunnable(CompletionHandler completionHandler, Task task) {
        this.kind = 1;
        this.listener = completionHandler;
        this.payload = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                zzoa zzoa = (zzoa) this.listener;
                Future future = (Future) this.payload;
                // A zzpe future can report a failure directly through a(). When it does, that
                // throwable goes to d without the future being read.
                Throwable failure = future instanceof zzpe ? ((zzpe) future).a() : null;
                if (failure != null) {
                    zzoa.d(failure);
                    return;
                }
                Object result;
                try {
                    // Otherwise the value is taken through zzof.e. An ExecutionException passes
                    // its cause, not the wrapper, to d, and a RuntimeException or Error passes
                    // itself, so only a success reaches c.
                    result = zzof.e(future);
                } catch (ExecutionException e) {
                    zzoa.d(e.getCause());
                    return;
                } catch (RuntimeException | Error e2) {
                    zzoa.d(e2);
                    return;
                }
                zzoa.c(result);
                return;
            default:
                // The handler's lock is held while onCompleteListener is read and called, so the
                // listener used is the one set under that lock. A null listener means nothing is
                // called.
                synchronized (((CompletionHandler) this.listener).lock) {
                    OnCompleteListener onCompleteListener = ((CompletionHandler) this.listener).onCompleteListener;
                    if (onCompleteListener != null) {
                        onCompleteListener.onComplete((Task) this.payload);
                    }
                }
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                String simpleName = CompletionRunnable.class.getSimpleName();
                zzjg zzjg = new zzjg(simpleName);
                zzoa zzoa = (zzoa) this.listener;
                // Links a holder carrying the listener after zzjg's current tail c and makes it
                // the new tail, so the listener appears in the string.
                UnnamedValueHolder valueHolder = new UnnamedValueHolder();
                zzjg.c.b = valueHolder;
                zzjg.c = valueHolder;
                valueHolder.a = zzoa;
                return zzjg.toString();
            default:
                return super.toString();
        }
    }
}
