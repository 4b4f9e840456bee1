package com.walletconnect;

/**
 * A ResponseCallback that hands an error to onError and a result to onSuccess; both do nothing
 * unless overridden.
 */
public class RequestCallback2<T> implements ResponseCallback<T> {

    @Override
    public void onResult(RequestError error, T result) {
        if (error != null) {
            onError(error);
        } else {
            onSuccess(result);
        }
    }

    public void onError(RequestError error) {
    }

    public void onSuccess(T result) {
    }
}
