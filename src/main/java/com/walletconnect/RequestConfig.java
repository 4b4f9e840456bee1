package com.walletconnect;

/**
 * Request configuration: the parameters provider and the app facts, set by AviveApp.
 */
public final class RequestConfig {
    public static final RequestConfig INSTANCE = new RequestConfig();
    public CommonParamsProvider paramsProvider;
    public AppSignatureInfo appInfo;
}
