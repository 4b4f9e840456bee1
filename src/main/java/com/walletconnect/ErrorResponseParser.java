/*
 * Turns a failed Retrofit response into a RequestError by reading code and err_msg from a JSON
 * error body. If reading or parsing throws, it falls back to the HTTP status code and the raw body
 * text. An empty body, for example, fails to parse as JSON and gives the HTTP status with an empty
 * message.
 */
package com.walletconnect;

import org.json.JSONObject;
import retrofit2.Response;

public final class ErrorResponseParser implements ApiErrors.ApiErrorParser {

    @Override
    public RequestError parse(Response<?> RpcResponse) {
        RequestError error;
        // The body can be read only once, so the fallback below reuses this text.
        String text = null;
        try {
            text = RpcResponse.errorBody() != null ? RpcResponse.errorBody().string() : "";
            JSONObject jsonObject = new JSONObject(text);
            // Missing keys do not throw: optInt gives 0 and optString gives an empty string, so
            // any valid JSON object produces an error.
            int errCode = jsonObject.optInt("code");
            String errMsg = jsonObject.optString("err_msg");
            error = new RequestError(errCode, errMsg);
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                error = new RequestError(RpcResponse.code(), text != null ? text : "");
            } catch (Throwable t2) {
                t2.printStackTrace();
                error = null;
            }
        }
        return error;
    }
}
