package com.walletconnect

/** The outcome of FacePaySetup.enable. */
abstract class FacePayVerifyCallback {
    /** The user closed the prompt. */
    open fun onCancel() {}

    open fun onError(code: Int, message: CharSequence?) {}

    /** Face pay is on; token is what the prompt unlocked (the payment password hash). */
    open fun onSuccess(paymentToken: String) {}
}
