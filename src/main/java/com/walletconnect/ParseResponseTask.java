package com.walletconnect;

import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Response;

/**
 * Parses a successful response off the main thread, then hands the result to the callback on the
 * main thread. A body that is not JSON, or a mapper that fails, reaches the callback as an error.
 */
public final class ParseResponseTask implements Runnable {

    public final JsonResponseCallback owner;
    public final Response<ResponseBody> response;

    public ParseResponseTask(JsonResponseCallback owner, Response<ResponseBody> response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        final JSONObject json;
        final Object data;
        try (ResponseBody body = response.body()) {
            json = new JSONObject(body != null ? body.string() : "{}");
            data = owner.mapper.map(json);
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorDispatcher.INSTANCE.dispatch(response, new RequestError(String.valueOf(t.getMessage())), owner.dataCallback);
            return;
        }
        owner.mainHandler.post(() -> {
            owner.onParsed(json, data);
            if (owner.dataCallback != null) {
                owner.dataCallback.onResult(null, data);
            }
        });
    }
}
