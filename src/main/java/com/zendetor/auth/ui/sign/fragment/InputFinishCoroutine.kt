package com.zendetor.auth.ui.sign.fragment

import com.zendetor.mpc.data.ServerException
import com.walletconnect.AuthCore
import com.walletconnect.FacePaySetup

/**
 * Used in OpenFacePay. The password hash is checked with AuthCore.fetchPaymentToken before
 * FacePaySetup.enable starts face verification.
 */
suspend fun SignFragment.inputFinish() {
    try {
        showSendingState()

        AuthCore.fetchPaymentToken(passwordHash!!)
    } catch (e: ServerException) {
        e.printStackTrace()

        handleServerError(e)
        // Returning here keeps FacePaySetup.enable from starting after a failed check.
        return
    } catch (e: Exception) {
        e.printStackTrace()

        showError(e)
        return
    }

    try {
        val activity = requireActivity()
        FacePaySetup.enable(
            activity,
            userData.uuid,
            passwordHash!!,
            FaceVerifyCallback(this)
        )
    } catch (e: ServerException) {
        e.printStackTrace()

        handleServerError(e)
    } catch (e: Exception) {
        e.printStackTrace()

        showError(e)
    }
}
