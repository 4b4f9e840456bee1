package org.walletconnect

/**
 * Stand-in for the WalletConnect (v1) session types the wallet adapters still use: the
 * transaction shape sent to a wallet.
 */
interface Session {

    /**
     * The eth_sendTransaction object. gas is the older name some wallets read instead of gasLimit.
     */
    data class TxData(
        val from: String?,
        val to: String?,
        val nonce: String?,
        val gasPrice: String?,
        val gas: String? = null,
        val value: String?,
        val data: String?,
        val type: String? = null,
        val maxPriorityFeePerGas: String? = null,
        val maxFeePerGas: String? = null,
        val chainId: String? = null,
        val gasLimit: String? = null,
    )
}
