package com.walletconnect

/** Told when the swap confirmation closes; withResult is false when the user closed it with X. */
interface DismissCallback {
    fun dismiss(withResult: Boolean)
}
