package com.walletconnect;

/**
 * The retrofit callback of a request: the response is mapped by the given mapper and handed to the
 * given callback.
 */
public final class CallbackAdapter<T, D> extends JsonResponseCallback<T, D> {

    public CallbackAdapter(ResponseCallback<D> callback, ResponseMapper<D, T> mapper) {
        super(callback, mapper);
    }
}
