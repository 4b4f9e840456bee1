package com.wallet.connect.adapter.model

/**
 * The JSON-RPC methods a connected wallet has to confirm, so request() brings its app forward.
 */
object Constants {
    val signerMethods = listOf(
        "eth_sendTransaction",
        "eth_signTransaction",
        "eth_sign",
        "personal_sign",
        "eth_signTypedData",
        "eth_signTypedData_v1",
        "eth_signTypedData_v3",
        "eth_signTypedData_v4",
    )
}
