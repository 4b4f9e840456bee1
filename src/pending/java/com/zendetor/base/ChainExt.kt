package com.zendetor.base

import network.particle.chains.ChainInfo

/**
 * Case-insensitive match on the chain name, so "Tron" and "TRON" both count.
 */
fun ChainInfo.isTron(): Boolean {
    return name.lowercase() == "tron"
}

/**
 * Membership relies on ChainInfo equality. Each list getter below builds a new collection on every
 * access.
 */
fun ChainInfo.isSupportedBuy(): Boolean {
    return ChainInfo.supportedBuyChains.contains(this)
}

fun ChainInfo.isSupportedDAppSwap(): Boolean {
    return ChainInfo.supportedDAppSwapChains.containsKey(this)
}

/**
 * Null when the chain has no DApp swap page.
 */
val ChainInfo.dAppSwapUrl: String?
    get() = ChainInfo.supportedDAppSwapChains[this]

/**
 * Checks supportedERC437Chains, which holds testnets as well as mainnets.
 */
fun ChainInfo.isSupportedERC4337(): Boolean {
    return ChainInfo.supportedERC437Chains.contains(this)
}

val ChainInfo.isSupportedSwap: Boolean
    get() = ChainInfo.supportedSwapChains.contains(this)


/**
 * support buy chain
 */
val ChainInfo.Companion.supportedBuyChains: List<ChainInfo>
    get() {
        return listOf(
            solana,
            ethereum,
            avalanche,
            polygon,
            BNBChain,
            arbitrumOne,
            optimism,
            tron,
            celo,
            zkSyncEra
        )
    }

/**
 * DApp swap page url for each supported chain
 */

val ChainInfo.Companion.supportedDAppSwapChains: Map<ChainInfo, String>
    get() {
        return mapOf(
            harmony to "https://harmony.mochiswap.io/swap",
            KCC to "https://kuswap.finance/#/swap",
            platON to "https://dipoleswap.exchange/swap",
            thunderCore to "https://ttswap.space/#/swap",
            oasisEmerald to "https://app.yuzu-swap.com/#/swap",
            metis to "https://netswap.io/#/swap",
            arbitrumNova to "https://arbswap.io/?chainId=42170",
            confluxeSpace to "https://app.swappi.io/#/swap",
            MAPProtocol to "https://swap.hiveswap.io/#/swap",
            linea to "https://swap.hiveswap.io/#/swap"
        )
    }


/**
 * aa supported chain
 */
val ChainInfo.Companion.supportedERC437Chains: List<ChainInfo>
    get() {
        return listOf(
            ethereum,
            ethereumGoerli,
            polygon,
            polygonMumbai,
            BNBChain,
            BNBChainTestnet,
            arbitrumOne,
            arbitrumNova,
            arbitrumGoerli,
            optimism,
            optimismGoerli,
            avalanche,
            avalancheTestnet,
            base,
            baseGoerli
        )
    }

/**
 * currently, swap module only support mainnet chain
 */
val ChainInfo.Companion.supportedSwapChains: List<ChainInfo>
    get() {
        return listOf(
            solana,
            ethereum,
            avalanche,
            polygon,
            moonbeam,
            moonriver,
            BNBChain,
            fantom,
            arbitrumOne,
            aurora,
            optimism,
            OKTC,
            cronos,
            gnosis,
            celo,
            klaytn,
            zkSyncEra,
            mantle
        )
    }

val ChainInfo.rpcUrl: String
    get() {
        return getRpcUrl()
    }

/**
 * Exact, case-sensitive match: only the zero address, the all-lowercase 0xeeee… address or
 * "native" count. An upper- or mixed-case form does not match.
 */
fun String.isEvmNativeAddress(): Boolean {
    return this == "0x0000000000000000000000000000000000000000" || this == "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee" || this == "native"
}
