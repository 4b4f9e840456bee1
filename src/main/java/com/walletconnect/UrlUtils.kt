package com.walletconnect

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.gui.utils.QueryEvmType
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

    /**
     * The current EVM chain's explorer page of a transaction; Tron's explorer takes the hash
     * without its first two characters.
     */
    @JvmStatic
    fun getEvmExplorerUrl(type: QueryEvmType, value: String): String {
        val chain = ParticleNetwork.chainInfo
        return if (chain.isTron()) {
            "${chain.blockExplorerUrl}/#/transaction/${value.substring(2)}?cluster=${ParticleNetwork.chainId}"
        } else {
            "${chain.blockExplorerUrl}/${type.value}/$value?cluster=${ParticleNetwork.chainId}"
        }
    }
}
