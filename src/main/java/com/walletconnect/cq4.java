package com.walletconnect;

import org.json.JSONObject;

/**
 * Gives the callback the response's data object.
 */
public final class cq4 extends JsonConverter<JSONObject> {

    public cq4() {
        super(0);
    }

    @Override
    public JSONObject parse(JSONObject data) {
        return data;
    }
}
