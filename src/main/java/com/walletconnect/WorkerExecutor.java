/*
 * Contract for running a value-returning task and handing back its result, marked for
 * worker-thread use.
 */
package com.walletconnect;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerExecutor {

    interface Task2<T> {
        T execute();
    }

    <T> T runTask(Task2<T> task2);
}
