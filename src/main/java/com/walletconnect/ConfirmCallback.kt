package com.walletconnect

/** What a confirmation sheet (DeletePrivateKeyConfirmFragment) runs when its confirm button is pressed. */
fun interface ConfirmCallback {
    fun onConfirm()
}
