/*
 * Wraps an asynchronous callable as a task of a CombinedFuture built with an executor. compute
 * asks the callable for its zzop result and passes it, with a message about a null Future, to
 * zzjn.c before returning it. setResult then hands that value to the combined future's setFuture.
 * describe reports the callable's own toString.
 */
package com.walletconnect;

import com.google.android.gms.internal.recaptcha.zzjn;
import com.google.android.gms.internal.recaptcha.zznf;
import com.google.android.gms.internal.recaptcha.zzop;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class AsyncCallableFuture extends CallableTask {
    public final zznf callable;
    public final CombinedFuture future;

    public AsyncCallableFuture(CombinedFuture combinedFuture, AsyncCallableImpl asyncCallable, Executor executor) {
        super(combinedFuture, executor);
        this.future = combinedFuture;
        this.callable = asyncCallable;
    }

    @Override
    public final Object compute() throws ExecutionException {
        zznf zznfVar = this.callable;
        zzop zza = zznfVar.zza();
        zzjn.c(zza, "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", zznfVar);
        return zza;
    }

    @Override
    public final String describe() {
        return this.callable.toString();
    }

    @Override
    public final void setResult(Object obj) {
        this.future.setFuture((zzop) obj);
    }
}
