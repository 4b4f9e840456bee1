package com.zendetor.auth.data

import com.zendetor.base.data.ErrorInfo

/** What the master-password screens report to the auth flow that opened them. */
interface MasterPwdServiceCallback {
    fun success()

    fun failure(errMsg: ErrorInfo)
}
