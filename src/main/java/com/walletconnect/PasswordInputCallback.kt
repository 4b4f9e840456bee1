package com.walletconnect

/** Told by PasswordInputLayout's keypad once all six digits of the payment password are in. */
fun interface PasswordInputCallback {
    fun onInputFinished(password: String)
}
