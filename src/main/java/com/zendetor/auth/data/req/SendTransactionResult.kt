/*
 * Reply to sending a transaction; success means error is null.
 */
package com.zendetor.auth.data.req

import androidx.annotation.Keep

@Keep
data class SendTransactionResult(
    val id: String,
    val result: String?,
    val error: JsonRpcError?
) {

    /**
     * Without an error, both templates render null, giving "null null".
     */
    fun getError(): String {
        return "${error?.message} ${error?.data?.toString()}"
    }

    fun isSuccess(): Boolean = error == null
}
