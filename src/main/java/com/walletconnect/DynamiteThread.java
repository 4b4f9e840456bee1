/*
 * A thread in the given group that drops to priority 19 and then waits on its own monitor. The
 * loop waits again after any notify, so run ends only when the thread is interrupted.
 */
package com.walletconnect;

public final class DynamiteThread extends Thread {
    public DynamiteThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(19);
        // Parks the thread until it is interrupted.
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}
