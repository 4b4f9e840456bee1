/*
 * ThreadFactory that names each thread with a fixed prefix and a running count, then applies a
 * fixed priority. The counter is the AtomicLong this class extends, so concurrent newThread calls
 * still get distinct numbers.
 */
package com.walletconnect;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class RxThreadFactory extends AtomicLong implements ThreadFactory {

    public final String namePrefix;
    public final int priority;
    public final boolean daemon;

    public RxThreadFactory(String threadName) {
        // Priority 5 is Thread.NORM_PRIORITY.
        this(threadName, 5, false);
    }

    public RxThreadFactory(String threadName, int priority, boolean daemon) {
        this.namePrefix = threadName;
        this.priority = priority;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread newThread;
        StringBuilder stringBuilder = new StringBuilder(namePrefix);
        stringBuilder.append('-');
        // incrementAndGet starts at 1, so a prefix "io" gives io-1, io-2 and so on.
        stringBuilder.append(incrementAndGet());
        String name = stringBuilder.toString();
        // The daemon flag chooses the NamedThread subclass over a plain Thread.
        if (daemon) {
            newThread = new NamedThread(name, r);
        } else {
            newThread = new Thread(r, name);
        }
        newThread.setPriority(priority);
        newThread.setDaemon(true);
        return newThread;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RxThreadFactory[");
        return StringConcat.concat(sb, namePrefix, "]");
    }

    public static final class NamedThread extends Thread {

        public NamedThread(String threadName, Runnable runnable) {
            super(runnable, threadName);
        }

    }
}
