package com.walletconnect;

/**
 * NetWorkBridge's REST client: the app's HTTP client with BridgeRestApi's calls.
 */
public final class BridgeRestClient extends ApiService<BridgeRestApi> {
}
