package com.walletconnect;

/**
 * Holds the RequestInterceptor the map page's requests go through first, if one is set.
 */
public final class InterceptorRegistry {
    public static final InterceptorRegistry INSTANCE = new InterceptorRegistry();

    public RequestInterceptor interceptor;
}
