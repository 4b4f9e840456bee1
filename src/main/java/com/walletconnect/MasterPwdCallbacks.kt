package com.walletconnect

import com.zendetor.auth.data.MasterPwdServiceCallback

/**
 * The auth flow's callback for the master-password screen it opens (MasterPwdActivity): set
 * before the screen starts, told when the password is set or the wallet restored.
 */
object MasterPwdCallbacks {
    @JvmField
    var masterPwdCallback: MasterPwdServiceCallback? = null
}
