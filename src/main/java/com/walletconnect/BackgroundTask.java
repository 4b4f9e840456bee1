/*
 * Runnable base that drops the running thread to priority 10, Android's background level, before
 * calling the subclass's doWork.
 */
package com.walletconnect;

public abstract class BackgroundTask implements Runnable {
    @Override
    public final void run(){
        android.os.Process.setThreadPriority(10);
        doWork();
    }
    
    public abstract void doWork();
}
