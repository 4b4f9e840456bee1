/*
 * Adapts the wallet to the MessageSigner interface. signMessage converts the text into signable
 * form and hands it to the shared SignCallbacks. The nested adapter then forwards the signed
 * output or error to the caller's WebServiceCallback.
 */
package com.walletconnect

import com.zendetor.auth.data.AuthCoreSignCallback
import com.zendetor.auth.data.SignedType
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.ibiconomy.MessageSigner

class EvmMessageSigner(private val evmWallet: EVMWallet): MessageSigner {
    override fun signMessage(message: String, callback: WebServiceCallback<SignOutput>) {
        val dataToSign = EVMWallet.toSignableMessage(message)
        @Suppress("UNCHECKED_CAST")
        SignCallbacks.callback = SignCallbackAdapter(callback) as AuthCoreSignCallback<Any>
        SignCallbacks.sign(dataToSign, SignedType.Message)
    }

    /**
     * Reads the address from the stored user data rather than from evmWallet, and throws if
     * nothing is stored.
     */
    override fun eoaAddress(): String {
        return SessionStore.loadUserData()?.evmWallet?.publicAddress!!
    }

    internal class SignCallbackAdapter(private val callback: WebServiceCallback<SignOutput>) :
        AuthCoreSignCallback<SignOutput> {
        override fun success(output: SignOutput) {
            callback.success(output)
        }

        override fun failure(errMsg: ErrorInfo) {
            callback.failure(errMsg)
        }

    }
}
