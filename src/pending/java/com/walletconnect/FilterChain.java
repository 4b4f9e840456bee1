package com.walletconnect;

import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of where we are in the interceptor chain and fires
 * off the next interceptor, if there is one.
 */
public final class FilterChain {

    public final List<AsyncRequestHandler> inningInterceptors;
    public int inningInterceptorIndex;
    public Request currentRequest;

    public FilterChain(ArrayList<AsyncRequestHandler> interceptors) {
        this.inningInterceptorIndex = -1;
        this.inningInterceptors = interceptors;
    }

    @WorkerThread
    public final Response proceed(Request request) {
        inningInterceptorIndex++;
        if (inningInterceptorIndex >= inningInterceptors.size()) {
            return null;
        }

        currentRequest = request;
        return inningInterceptors.get(inningInterceptorIndex).execute(this);
    }
}
