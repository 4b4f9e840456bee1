package com.walletconnect;

/**
 * One link in the request chain. It returns its own response or passes the request on through
 * chain.proceed, possibly altered.
 */
public interface Interceptor {
    HttpResponse intercept(Chain2 chain);

    /**
     * Represents the interceptor chain of the current request.
     */
    interface Chain2 {
        /**
         * Gets the current request
         *
         * @return the current request
         */
        HttpRequest request();

        /**
         * Passes the given request on along the chain.
         *
         * @param proceedRequest the given request
         * @return the response
         */
        HttpResponse proceed(HttpRequest proceedRequest);
    }
}
