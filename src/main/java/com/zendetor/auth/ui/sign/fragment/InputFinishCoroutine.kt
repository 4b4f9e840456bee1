package com.zendetor.auth.ui.sign.fragment

import com.zendetor.mpc.data.ServerException
import com.walletconnect.AuthCore
import com.walletconnect.FacePaySetup

/**
 * Used in OpenFacePay. The password hash is checked with dm.a.h before ki4.a starts face
 * verification.
 */
suspend fun SignFragment.inputFinish() {
    try {
        showSendingState()

        AuthCore.fetchPaymentToken(passwordHash!!)
    } catch (e: ServerException) {
        e.printStackTrace()

        handleServerError(e)
        // Returning here keeps ki4.a from starting after a failed check.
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
