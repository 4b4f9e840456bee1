/*
 * Code and message exist only inside the formatted exception text.
 */
package com.zendetor.mpc.data

import androidx.annotation.Keep

@Keep
class RPCException(message: String, code: Int): Exception("RPC Error, code: $code, message: $message")
