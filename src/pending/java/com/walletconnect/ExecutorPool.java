/*
 * Builds five single-thread executors named Flow-0 to Flow-4, each paired with its own task list,
 * and keeps the FlowManager.Factory it is given.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorPool {
    public final FlowManager.Factory factory;
    public final ArrayList slots;

    public final class ExecutorSlot {
        public final ThreadPoolExecutor executor;
        public final ArrayList tasks = new ArrayList();

        public ExecutorSlot(int i) {
            String name = StringConcat.concat("Flow-", i);
            // Single-thread executor whose thread is released after 15 idle seconds.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(name));
            // Without this the core thread would never time out; once it is released, the next
            // submitted task starts a new thread, and the unbounded queue makes tasks wait rather
            // than be rejected.
            threadPoolExecutor.allowCoreThreadTimeOut(true);
            this.executor = threadPoolExecutor;
        }
    }

    public ExecutorPool(FlowManager.Factory factory) {
        this.factory = factory;
        this.slots = new ArrayList();
        // The index i becomes the thread name suffix, giving Flow-0 through Flow-4.
        for (int i = 0; i < 5; i++) {
            this.slots.add(new ExecutorSlot(i));
        }
    }
}
