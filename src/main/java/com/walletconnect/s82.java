package com.walletconnect;

/**
 * NetWorkBridge's REST client: the app's HTTP client with r82's calls.
 */
public final class s82 extends ApiService<r82> {
}
