package com.walletconnect;

import org.json.JSONObject;

/**
 * Hands the "data" object of a response to parse; a response without one gives null.
 */
public abstract class JsonConverter<D> implements ResponseMapper<D, JSONObject> {

    public final int kind;

    public JsonConverter(int kind) {
        this.kind = kind;
    }

    public JsonConverter() {
        this(0);
    }

    @Override
    public final D map(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        return data != null ? parse(data) : null;
    }

    public abstract D parse(JSONObject data);
}
