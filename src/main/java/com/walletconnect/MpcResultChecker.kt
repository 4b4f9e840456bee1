package com.walletconnect

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zendetor.mpc.data.ServerError
import com.zendetor.mpc.data.ServerException

/**
 * Checks a result string of the MPC library: a ServerError json with a nonzero code and a message
 * throws it as a ServerException; anything else (a key, a signature, a hash) passes.
 */
object MpcResultChecker {

    @JvmStatic
    fun check(string: String?) {
        // A parse failure, a zero code, or a null or empty message all yield null, so only a
        // nonzero code with a message throws.
        val serverError: ServerError? = try {
            val serverError = GsonUtils.getGson().fromJson<ServerError>(string, object : TypeToken<ServerError>() {}.type)
            if (serverError.code == 0) {
                null
            } else {
                if (serverError.message.isNullOrEmpty()) null else serverError
            }
        } catch (exception: Exception) {
            null
        }
        if (serverError == null) return
        throw ServerException(
            serverError.message,
            serverError.code,
            serverError.path,
            serverError.extra
        )
    }
}
