/*
 * Puts the signature from signOutput onto the user op and sends it through BiconomyService under
 * the signer's EOA address. The outcome always reaches passwordCallback on the Main dispatcher. On
 * success the RPC result is wrapped in a SignOutput. An RPC error passes its message and code,
 * defaulting to "" and 0. Any exception, including a null signature, is reported as "Net Error"
 * with code 500.
 */
package com.walletconnect

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.UserOp
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.ibiconomy.MessageSigner
import com.zendetor.base.model.JsonRpcResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SignAndSendUserOp(private val userOp: UserOp, private val signOutput: SignOutput, private  val signAll:MessageSigner, private  val passwordCallback:WebServiceCallback<SignOutput>) {

     suspend fun send() {
        try {
            userOp.signature = signOutput.signature!!
            val response: JsonRpcResponse<String> = BiconomyService.rpcSendUserOp(signAll.eoaAddress(), userOp)
            if (response.isSuccess) {
                withContext(
                    Dispatchers.Main
                ) { passwordCallback.success(SignOutput(response.result)) }
            } else {
                val error = response.error?.errorMsg ?: ""
                val code: Int = response.error?.code ?: 0
                withContext(
                    Dispatchers.Main
                ) { passwordCallback.failure(ErrorInfo(error, code)) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                passwordCallback.failure(ErrorInfo("Net Error", 500))
            }
        }
    }
}
