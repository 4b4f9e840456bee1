package com.walletconnect;

/**
 * LogApi client with a fixed base URL; each instance gets its own CallbackHelper.
 */
public final class LogServiceClient extends ApiService<LogApi> {
    public final CallbackHelper logBuffer;

    public LogServiceClient() {
        super("https://log.service.example");
        this.logBuffer = new CallbackHelper();
    }
}
