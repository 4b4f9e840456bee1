package com.walletconnect;

import org.json.JSONObject;

/**
 * LogApi client with a fixed base URL; each instance gets its own upload callback, which ignores
 * the answer.
 */
public final class LogServiceClient extends ApiService<LogApi> {
    public final RequestCallback2<JSONObject> logBuffer;

    public LogServiceClient() {
        super("https://log.service.example");
        this.logBuffer = new RequestCallback2<>();
    }
}
