package com.walletconnect

import android.content.Intent
import com.zendetor.auth.data.AuthCoreSignCallback
import com.zendetor.auth.data.SignedType
import com.zendetor.auth.ui.sign.SignActivity
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.EVMTransaction

/**
 * The pending sign request of the auth SDK: the callers set what is to be signed and the callback,
 * sign opens the sign screen, and the screen reports through notify.
 */
object SignCallbacks {
    var callback: AuthCoreSignCallback<Any>? = null

    /** The EVM transaction of a SignSendTransaction request. */
    var evmTransaction: EVMTransaction? = null

    /** The Base58 transaction of a Solana SignTransaction / SignSendTransaction request. */
    var serializedTransaction: String? = null

    /** The Base58 transactions of a SignAllTransactions request. */
    var transactions: List<String>? = null

    /** Reports the result (or the error) to the pending callback, which is then cleared. */
    fun notify(result: Any?, error: ErrorInfo?) {
        val pending = callback ?: return
        callback = null
        if (error != null) {
            pending.failure(error)
        } else {
            pending.success(result!!)
        }
    }

    /** Opens the sign screen for data (the message, typed data or transaction json) of type. */
    fun sign(data: String, type: SignedType) {
        val context = ParticleNetwork.context
        val intent = Intent(context, SignActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("data", data)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Signs a message on a non-EVM chain through the sign screen. */
    fun signMessage(message: String, callback: AuthCoreSignCallback<*>) {
        ParticleNetwork.getChainInfo().isSolanaChain
        // Fails when no user data is stored. Otherwise the given callback replaces the pending one
        // before the request is sent.
        require(SessionStore.loadUserData() != null) { "wallet not connected" }
        @Suppress("UNCHECKED_CAST")
        this.callback = callback as AuthCoreSignCallback<Any>
        sign(message, SignedType.Message)
    }
}
