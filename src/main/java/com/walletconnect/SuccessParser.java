package com.walletconnect;

import org.json.JSONObject;

public final class SuccessParser {

    /** For requests that only succeed or fail: a successful response gives Boolean.TRUE. */
    public static final ResponseMapper<Boolean, JSONObject> PARSER = response -> Boolean.TRUE;
}
