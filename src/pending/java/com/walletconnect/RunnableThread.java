/*
 * Thread that, when started, runs the Function0 given at construction once on its own thread and
 * discards the Unit result.
 */
package com.walletconnect;

public final class RunnableThread extends Thread {

    public final Function0<Unit> task;

    public RunnableThread(Function0<Unit> runnable) {
        super();
        task = runnable;
    }

    @Override
    public final void run() {
        task.invoke();
    }
}
