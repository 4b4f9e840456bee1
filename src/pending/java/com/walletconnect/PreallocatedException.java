/*
 * Gives out a ControlFlowException that is usually one shared instance with an empty stack trace,
 * so throwing it allocates nothing. When runningUnderSurefire is true, each call gets a fresh
 * instance instead.
 */
package com.walletconnect;

public final class PreallocatedException extends ControlFlowException {
    public static final PreallocatedException PREALLOCATED = new PreallocatedException();

    public PreallocatedException() {
    }

    public PreallocatedException(FileNotFoundException fileNotFoundException) {
        super(fileNotFoundException);
    }

    public static PreallocatedException obtain() {
        // Fresh instances keep their own stack traces.
        return runningUnderSurefire ? new PreallocatedException() : PREALLOCATED;
    }

    static {
        // Runs once at class load, so the shared instance never fills in a stack trace.
        PREALLOCATED.setStackTrace(ControlFlowException.EMPTY_STACK_TRACE);
    }
}
