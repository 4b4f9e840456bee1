/*
 * Attaches a signature that has already been produced to a user operation, submits it through
 * BiconomyService with the signer's EOA address, and reports the result or the error to the
 * callback on the main dispatcher.
 */
package com.walletconnect

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.UserOp
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.ibiconomy.MessageSigner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun signAndSendUserOp(userOp: UserOp, signOutput: SignOutput, signer: MessageSigner, callback: WebServiceCallback<SignOutput>) {
    try {
        // A null signature throws here, and the catch turns it into the generic network failure.
        val realSig = signOutput.signature!!
        userOp.signature = realSig

        val resp = BiconomyService.rpcSendUserOp(signer.eoaAddress(), userOp)
        if (resp.isSuccess) {
            withContext(Dispatchers.Main) {
                callback.success(SignOutput(resp.result))
            }
        } else {
            withContext(Dispatchers.Main) {
                // If the response has no error details, it falls back to defaults instead of
                // failing.
                val errorMsg = resp.error?.errorMsg ?: ""
                val code = resp.error?.code ?: 0
                callback.failure(ErrorInfo(errorMsg, code))
            }
        }
    } catch (err: Exception) {
        err.printStackTrace()
        withContext(Dispatchers.Main) {
            callback.failure(ErrorInfo("Net Error", 500))
        }
    }
}
