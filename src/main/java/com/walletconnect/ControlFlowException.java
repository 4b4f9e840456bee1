/*
 * Abstract checked exception whose subclasses skip stack-trace capture. It also exposes a shared
 * empty stack-trace array and a flag that is true when the Surefire test class path property is
 * set.
 */
package com.walletconnect;

public abstract class ControlFlowException extends Exception {
    /**
     * Read once, when the class initializes.
     */
    public static final boolean runningUnderSurefire = (System.getProperty("surefire.test.class.path") != null);
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    // Stack traces are never captured for these exceptions.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }

    public ControlFlowException() {
    }

    public ControlFlowException(SimpleException se) {
        super(se);
    }
}
