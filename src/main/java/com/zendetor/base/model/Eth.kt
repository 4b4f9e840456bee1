package com.zendetor.base.model

/**
 * The WalletConnect namespace of EVM chains, and the methods and events this wallet grants a
 * session by default.
 */
object Eth {
    const val chain = "eip155"

    val defaultMethods = listOf(
        "eth_sendTransaction",
        "eth_signTransaction",
        "eth_sign",
        "personal_sign",
        "eth_signTypedData",
        "eth_signTypedData_v4",
    )

    val defaultEvents = listOf("chainChanged", "accountsChanged")
}
