/*
 * Posts a request error to its callback through a main-looper handler, so callbacks run on the
 * main thread whichever thread reports the error.
 */
package com.walletconnect;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Response;

/**
 * Hands request errors to their callbacks on the main thread.
 */
public final class ErrorDispatcher {

    public static final ErrorDispatcher INSTANCE = new ErrorDispatcher();

    public ApiErrors.ApiErrorParser errorParser = new ErrorResponseParser();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final <D> void dispatch(Response<?> response, RequestError error, ResponseCallback<D> callback) {
        if (callback != null) {
            // The callback gets the error with null data; a null callback is skipped.
            mainHandler.post(() -> callback.onResult(error, null));
        }
    }
}
