package com.walletconnect;

import com.facebook.FacebookSdk;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

// Starts the initializer task on the Facebook SDK executor as soon as the holder is created.
public final class AsyncResultHolder<T> {
    public T value;
    public final CountDownLatch latch = new CountDownLatch(1);

    /**
     * The executor may run the task later, so value can still be unset when construction returns.
     */
    public AsyncResultHolder() {
        FacebookSdk.getExecutor().execute(new FutureTask<>(new ResultSupplier2(this)));
    }

}
