package com.walletconnect;

/**
 * The app's network provider (NetworkConfig.instance.networkProvider).
 */
public final class RetrofitNetworkProvider {
}
