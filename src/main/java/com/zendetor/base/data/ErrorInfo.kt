/*
 * Pairs an error message with a numeric code. The companion holds ready-made instances for common
 * failures with codes from 1000 to 1022, plus bare integer codes from 10001 that carry no message.
 */
package com.zendetor.base.data

import androidx.annotation.Keep

@Keep
data class ErrorInfo(val message: String, val code: Int) {

    companion object {
        /**
         * As a data class, any ErrorInfo with the same message and code is equal to these shared
         * values.
         */
        val unknown: ErrorInfo = ErrorInfo("Unknown Error", 1000)
        val userCancelError: ErrorInfo = ErrorInfo("Cancel by user", 1002)
        val userNotConnectedError: ErrorInfo = ErrorInfo("User not connected", 1003)
        val masterPasswordChangedError: ErrorInfo = ErrorInfo("Master password has changed", 1004)
        val boimetricDecryptFailed: ErrorInfo = ErrorInfo("Boimetric decrypt failed", 1022)
        const val SYSTEM_ERROR: Int = 10001
        const val PARAM_ERROR: Int = 10002
        const val NOT_FOUND: Int = 10003
        const val AUTHORIZATION_ERROR: Int = 10004
        const val INVALID_TOKEN: Int = 10005
        const val INVALID_PROJECT: Int = 10006
        const val CLIENT_TIME_ERROR: Int = 10010
    }
}
