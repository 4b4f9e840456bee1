/*
 * Executor that runs each command directly on the calling thread before execute returns; both
 * switch branches do the same, so kind changes nothing.
 */
package com.walletconnect;

import java.util.concurrent.Executor;

public final class RunnableExecutor implements Executor {

    public final int kind;

    public RunnableExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                command.run();
                break;
            default:
                command.run();
                break;
        }
    }

}
