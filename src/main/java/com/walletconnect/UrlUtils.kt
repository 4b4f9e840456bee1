package com.walletconnect

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.QueryType
import network.particle.chains.ChainInfo

/** Links into a chain's block explorer. */
object UrlUtils {
    /**
     * The current Solana chain's explorer page of a transaction, account or token; test and dev
     * networks add their cluster.
     */
    @JvmStatic
    fun getSolanaExplorerUrl(type: QueryType, value: String): String {
        val chain = ParticleNetwork.chainInfo
        val cluster = when (chain.id) {
            ChainInfo.SolanaTestnet.id -> "?cluster=testnet"
            ChainInfo.SolanaDevnet.id -> "?cluster=devnet"
            else -> ""
        }
        return chain.blockExplorerUrl + "/" + type.path + "/" + value + cluster
    }
}
