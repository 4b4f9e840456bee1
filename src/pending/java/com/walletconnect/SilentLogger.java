/*
 * Passes co2.NONE to cr2; a only null-checks both arguments through t62.f and produces no output.
 */
package com.walletconnect;

/** Logger that discards every message. */
public final class SilentLogger extends cr2 {

    public SilentLogger() {
        super(co2.NONE);
    }

    @Override
    public final void a(co2 level, String msg) {
        t62.f(level, "level");
        t62.f(msg, "msg");
    }
}
