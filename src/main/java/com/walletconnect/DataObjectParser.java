package com.walletconnect;

import org.json.JSONObject;

/**
 * Gives the callback the response's data object.
 */
public final class DataObjectParser extends JsonConverter<JSONObject> {

    public DataObjectParser() {
        super(0);
    }

    @Override
    public JSONObject parse(JSONObject data) {
        return data;
    }
}
