/*
 * Sends a transaction through the registered biconomy service. It signs with an EvmMessageSigner
 * built from the wallet and reports the outcome through a SendResultCallback.
 */
package com.walletconnect

import com.zendetor.auth.data.AuthCoreSignCallback
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.SignOutput
import com.zendetor.base.ibiconomy.FeeMode

suspend fun sendTransactionCoroutine(evmWallet: EVMWallet,
                                     transactionJson: String,
                                     feeMode: FeeMode,
                                     callback: AuthCoreSignCallback<SignOutput>) {
    // Fails fast with a message naming the setup call when no service is registered, instead of
    // failing at the !! below.
    if (ParticleNetwork.iBiconomyService == null){
        throw NullPointerException("biconomy service is null,call ParticleNetwork.setBiconomyService() first!")
    }
    val iBiconomyService = ParticleNetwork.iBiconomyService!!
    iBiconomyService.quickSendTransaction(transactionJson, feeMode, EvmMessageSigner(evmWallet), SendResultCallback(callback))
}
