package com.walletconnect

/** The user's answer on a connect-approval sheet. */
interface ApproveCallback {
    fun onApprove()

    fun onReject()
}
