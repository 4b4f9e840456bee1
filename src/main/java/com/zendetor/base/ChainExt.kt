/*
 * Extension helpers that classify a ChainInfo by looking it up in fixed companion lists and a map,
 * plus a check for native-token address placeholders. Each companion getter builds a fresh
 * collection on every read, and each membership check reads one of them. These collections are the
 * one place that decides which chains a feature accepts.
 */
package com.zendetor.base

import network.particle.chains.ChainInfo

fun ChainInfo.isTron(): Boolean {
    // Compares the lowercased name, so "Tron" and "TRON" both match; no other field is checked.
    return name.lowercase() == "tron"
}

fun ChainInfo.isSupportedBuy(): Boolean {
    return ChainInfo.supportedBuyChains.contains(this)
}

fun ChainInfo.isSupportedDAppSwap(): Boolean {
    return ChainInfo.supportedDAppSwapChains.containsKey(this)
}

/**
 * Null for any chain not in supportedDAppSwapChains, matching isSupportedDAppSwap returning false.
 */
val ChainInfo.dAppSwapUrl: String?
    get() = ChainInfo.supportedDAppSwapChains[this]

fun ChainInfo.isSupportedERC4337(): Boolean {
    // Reads supportedERC437Chains; ParticleNetwork.assertBiconomySend uses this check to reject
    // chains while Biconomy mode is on.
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
            Solana,
            Ethereum,
            Avalanche,
            Polygon,
            BNBChain,
            ArbitrumOne,
            Optimism,
            Tron,
            Celo,
            zkSyncEra
        )
    }

/**
 * DApp swap page url for each supported chain
 */

val ChainInfo.Companion.supportedDAppSwapChains: Map<ChainInfo, String>
    get() {
        return mapOf(
            Harmony to "https://harmony.mochiswap.io/swap",
            KCC to "https://kuswap.finance/#/swap",
            PlatON to "https://dipoleswap.exchange/swap",
            ThunderCore to "https://ttswap.space/#/swap",
            OasisEmerald to "https://app.yuzu-swap.com/#/swap",
            Metis to "https://netswap.io/#/swap",
            ArbitrumNova to "https://arbswap.io/?chainId=42170",
            ConfluxeSpace to "https://app.swappi.io/#/swap",
            MAPProtocol to "https://swap.hiveswap.io/#/swap",
            Linea to "https://swap.hiveswap.io/#/swap"
        )
    }


/**
 * aa supported chain
 */
val ChainInfo.Companion.supportedERC437Chains: List<ChainInfo>
    get() {
        return listOf(
            Ethereum,
            EthereumGoerli,
            Polygon,
            PolygonMumbai,
            BNBChain,
            BNBChainTestnet,
            ArbitrumOne,
            ArbitrumNova,
            ArbitrumGoerli,
            Optimism,
            OptimismGoerli,
            Avalanche,
            AvalancheTestnet,
            Base,
            BaseGoerli
        )
    }

/**
 * currently, swap module only support mainnet chain
 */
val ChainInfo.Companion.supportedSwapChains: List<ChainInfo>
    get() {
        // isSupportedSwap reads this list; no testnet entries appear in it.
        return listOf(
            Solana,
            Ethereum,
            Avalanche,
            Polygon,
            Moonbeam,
            Moonriver,
            BNBChain,
            Fantom,
            ArbitrumOne,
            Aurora,
            Optimism,
            OKTC,
            Cronos,
            Gnosis,
            Celo,
            Klaytn,
            zkSyncEra,
            Mantle
        )
    }

val ChainInfo.rpcUrl: String
    get() {
        return rpcUrl
    }

fun String.isEvmNativeAddress(): Boolean {
    // Exact, case-sensitive match against the all-zero address, the lowercase all-e address or the
    // literal "native". An uppercase 0xEEEE... form returns false.
    return this == "0x0000000000000000000000000000000000000000" || this == "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee" || this == "native"
}
