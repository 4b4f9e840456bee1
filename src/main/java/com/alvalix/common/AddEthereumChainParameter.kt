/*
 * Holds the chain id, name, currency, RPC and optional explorer URLs for addEthereumChain.
 */
package com.alvalix.common

import network.particle.chains.NativeCurrency

data class AddEthereumChainParameter(
    val chainId: String,
    val chainName: String,
    val nativeCurrency: NativeCurrency,
    val rpcUrls: List<String>,
    val blockExplorerUrls: List<String>?,
)
