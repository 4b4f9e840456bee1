package com.zendetor.walletconnect.jsonrpc

/**
 * The error of a failed WalletConnect request: a JSON-RPC error code and its message.
 */
data class JsonRpcError(val code: Int, val message: String)
