package com.walletconnect;

/**
 * Network configuration; AviveApp installs the network provider (networkProvider) at start.
 */
public final class NetworkConfig {
    public static final NetworkConfig instance = new NetworkConfig();
    public RetrofitNetworkProvider networkProvider;
}
