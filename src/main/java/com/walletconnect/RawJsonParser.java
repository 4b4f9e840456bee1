package com.walletconnect;

import org.json.JSONObject;

public final class RawJsonParser {

    /** Hands the callback the whole response JSON. */
    public static final ResponseMapper<JSONObject, JSONObject> PARSER = response -> response;
}
