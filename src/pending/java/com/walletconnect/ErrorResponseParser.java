package com.walletconnect;

import org.json.JSONObject;

/**
 * Turns a failed API result into a RequestError, reading code and err_msg from the headers text as
 * JSON.
 */
public final class ErrorResponseParser implements ApiErrors.ApiErrorParser {

    @Override
    public RequestError parse(ApiResult<?> RpcResponse) {
        RequestError error;
        try {
            JSONObject jsonObject = new JSONObject(RpcResponse.headers != null ? RpcResponse.headers.string() : "");
            // optInt and optString return defaults for missing keys instead of throwing.
            int errCode = jsonObject.optInt("code");
            String errMsg = jsonObject.optString("err_msg");
            error = new RequestError(errCode, errMsg);
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                // Falls back to the status code and the raw text when the text is not JSON.
                error = new RequestError(RpcResponse.status.code, RpcResponse.headers != null ? RpcResponse.headers.string() : "");
            } catch (Throwable t2) {
                t2.printStackTrace();
                // If the fallback also fails, the caller receives null.
                error = null;
            }
        }
        return error;
    }
}
