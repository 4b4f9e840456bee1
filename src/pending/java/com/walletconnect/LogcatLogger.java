/*
 * Network logger that passes each message through NullChecks.checkParameter, then to
 * LogcatPrinter.log on its shared instance with the fixed arguments 0 and 6.
 */
package com.walletconnect;

public final class LogcatLogger implements NetworkLogging.Logger {
    @Override
    public final void log(String str) {
        NullChecks.checkParameter(str, "message");
        LogcatPrinter.log(LogcatPrinter.INSTANCE, str, 0, 6);
    }
}
