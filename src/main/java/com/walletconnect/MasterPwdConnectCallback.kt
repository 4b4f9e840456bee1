package com.walletconnect

import com.zendetor.auth.data.AuthCoreServiceCallback
import com.zendetor.auth.data.MasterPwdServiceCallback
import com.zendetor.auth.data.UserData
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.UserInfo

/**
 * Ends an AuthCore connect once the master-password screen it opened has set the password or
 * restored the wallet: the stored user (or userData when none is stored) is reported as connected.
 */
class MasterPwdConnectCallback(
    private val connectCallback: AuthCoreServiceCallback<UserInfo>,
    private val userData: UserData
) : MasterPwdServiceCallback {
    override fun success() {
        connectCallback.success((SessionStore.loadUserData() ?: userData).info)
    }

    override fun failure(errMsg: ErrorInfo) {
        connectCallback.failure(errMsg)
    }
}
