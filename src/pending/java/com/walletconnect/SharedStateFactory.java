/*
 * Acts as a shared function object that builds a new HttpClient on every call. Each client gets
 * its own fresh RequestDispatcher, which is refreshed before being set on the builder, so no two
 * clients share a dispatcher.
 */
package com.walletconnect;

public final class SharedStateFactory extends AbstractLambda implements Function0 {
    public static final SharedStateFactory INSTANCE = new SharedStateFactory();

    public SharedStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        RequestDispatcher dispatcher = new RequestDispatcher();
        synchronized (dispatcher) {
        }
        dispatcher.refresh();
        HttpClient.OkHttpClientBuilder okHttpClientBuilder = new HttpClient.OkHttpClientBuilder();
        okHttpClientBuilder.dispatcher = dispatcher;
        return new HttpClient(okHttpClientBuilder);
    }
}
