/*
 * The transform step of an async function future. doTransform passes the input value to the stored
 * function and returns the future it gives back, after a non-null check. setResult then makes this
 * future follow that future.
 */
package com.walletconnect;

import com.google.android.gms.internal.recaptcha.zzbi;
import com.google.android.gms.internal.recaptcha.zzjn;
import com.google.android.gms.internal.recaptcha.zzng;
import com.google.android.gms.internal.recaptcha.zzop;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public final class AsyncFunctionFuture<I, O> extends AsyncFunctionBase {

    public AsyncFunctionFuture(zzop<? extends I> input, zzng<? super I, ? extends O> function) {
        super(input, function);
    }

    @Override
    public final Object doTransform(Object obj, Object obj2) throws zzbi, IOException, ExecutionException {
        zzng function = (zzng) obj;
        zzop output = function.a(obj2);
        zzjn.c(output, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", function);
        return output;
    }

    @Override
    public final void setResult(Object obj) {
        // The result is itself a future, so it is chained through setFuture instead of being
        // stored as a plain value.
        setFuture((zzop) obj);
    }
}
