package org.p2p.solanaj.model.types

/**
 * Options of sendTransaction: the transaction is Base64 encoded.
 */
data class RpcSendTransactionConfig(
    val encoding: String = "base64",
    val preflightCommitment: String = "confirmed",
)
