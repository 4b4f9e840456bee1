package com.walletconnect;

/**
 * Holder class for HTTP responses from REST APIs.
 * @param <T> the response body
 */
public final class ApiResult<T> {
    public final HttpResponse status;
    public final T body;
    public final RpcResponse2 headers;

    public ApiResult(HttpResponse status, T body, BindingInfoSource headers) {
        this.status = status;
        this.body = body;
        this.headers = headers;
    }

    public final boolean isSuccessful() {
        // Requires a non-null status; both this method and toString delegate to it.
        return status.isSuccessful();
    }

    @Override
    public final String toString() {
        return status.toString();
    }
}
