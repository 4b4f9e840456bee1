package com.zendetor.api;

    /**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.zendetor.api";
  public static final String BUILD_TYPE = "release";
  public static final String PN_WALLET_API_VERSION = "1.0.1";

  // Fields from build type: release
    public static final String PN_RPC_API_URL = "https://rpc.particle.network";
    public static final String PN_RPC_API_URL_HTTPS = "https://rpc.particle.network";
    public static final String PN_SOLANA_TOKEN_LIST = "https://static.particle.network/token-list/";
}
