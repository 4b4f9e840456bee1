package com.wallet.connect.adapter

import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.ibiconomy.MessageSigner

/**
 * Connect layer: Interacts with the [adapter] in order to make a signature using a message.
 */
class MessageSignerAdapter(
    private val adapter: BaseWalletConnectAdapter,
    private val publicAddress: String
) : MessageSigner {

    /**
     * This returns the construction-time address, the same one passed when signing below.
     */
    override fun eoaAddress(): String = publicAddress

    /**
     * Signing always goes through the adapter for publicAddress, and results reach
     * webServiceCallback via SignMessageCallback.
     */
    override fun signMessage(message: String, webServiceCallback: WebServiceCallback<SignOutput>) =
        adapter.signMessage(
            publicAddress,
            message,
            SignMessageCallback(webServiceCallback)
        )
}
