package com.walletconnect

import com.zendetor.auth.ui.sign.fragment.SignFragment
import com.zendetor.auth.ui.sign.fragment.inputFinish
import com.zendetor.mpc.data.ServerException

/**
 * Signs with the payment password hash that face pay unlocked (FacePayCallback), as a typed
 * password signs.
 */
suspend fun setPaymentPassword(fragment: SignFragment, passwordHash: String) {
    fragment.passwordHash = passwordHash
    try {
        fragment.showSendingState()
        if (SignFragment.requestSignature(fragment, fragment.paymentData!!, passwordHash)) {
            fragment.showSignSuccess()
        } else {
            fragment.showSignFailed()
        }
    } catch (e: ServerException) {
        e.printStackTrace()
        fragment.handleServerError(e)
    } catch (e: Exception) {
        e.printStackTrace()
        fragment.showError(e)
    }
}

/**
 * Turns face pay on from the sign screen (ClickHandler5): with a payment password hash at once
 * (inputFinish), without one the user is asked for the payment password first (OpenFacePay).
 */
suspend fun setupFacePay(fragment: SignFragment, passwordHash: String?) {
    fragment.passwordHash = passwordHash
    if (passwordHash != null) {
        fragment.inputFinish()
        return
    }
    fragment.mode = SignFragment.SignStep.OpenFacePay
    fragment.showFacePaySetupPrompt()
}
