/*
 * Executor whose mode decides where tasks run. Mode 0 hands the runnable to ArchTaskExecutor.b,
 * and any other mode runs it at once on the calling thread.
 */
package com.walletconnect;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
    public final int mode;

    public SwitchingExecutor(int i) {
        this.mode = i;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ArchTaskExecutor.b(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
