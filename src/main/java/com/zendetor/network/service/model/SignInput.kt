package com.zendetor.network.service.model

/**
 * A signing request for the auth sign page: the method and its message, hex or Base58 encoded.
 */
data class SignInput(val method: String, val message: String) {

    enum class Method(val value: String) {
        personalSign("personal_sign"),
        personalSignUnique("personal_sign_uniq"),
        signTypedData("eth_signTypedData"),
        ethSendTransaction("eth_sendTransaction"),
        signMessage("signMessage"),
        signTransaction("signTransaction"),
        signAllTransactions("signAllTransactions"),
        signAndSendTransaction("signAndSendTransaction");

        override fun toString(): String = value
    }
}
