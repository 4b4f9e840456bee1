/*
 * Exposes a single ProviderEntry through getProvider.
 */
package com.walletconnect;

public interface ProviderHolder2 { ProviderEntry getProvider(); }
