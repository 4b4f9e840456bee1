/*
 * Handles the result of the master password screen that ProcessUtils.masterPwdChangedCheck opens:
 * on failure it reports MASTER_PASSWORD_CHANGED and closes the sign fragment, and success does
 * nothing.
 */
package com.walletconnect

import com.zendetor.auth.data.MasterPwdServiceCallback
import com.zendetor.auth.ui.sign.fragment.SignFragment
import com.zendetor.base.data.ErrorInfo

class MasterPwdChangeCallback(val fragment: SignFragment) : MasterPwdServiceCallback {
    override fun failure(errMsg: ErrorInfo) {
        SignCallbacks.notify(null, ErrorInfos.MASTER_PASSWORD_CHANGED)
        fragment.finishWithResult()
    }

    override fun success() {
    }
}
