/*
 * Completes the approve flow once the account behind the EOA public address is deployed. If
 * isDeploy reports it already deployed, the listener is confirmed and the fragment is dismissed.
 * Otherwise a ConfirmDeployDialog runs first, and only a successful deploy confirms and dismisses.
 */
package com.walletconnect

import android.text.TextUtils
import com.alvalix.common.model.ConnectError
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.utils.ToastyUtil

internal suspend fun DeepConnectApproveFragment.checkDeploy() {
    val isDeploy =
        ParticleNetwork.biconomyService.isDeploy(ParticleWallet.getEOAPublicAddress(ParticleNetwork))
    if (isDeploy) {
        listener?.onConfirmed()
        dismissAllowingStateLoss()
    } else {
        val dialog = ConfirmDeployDialog()
        dialog.callback = object : DeployResultCallback {
            override fun onSuccess(address: String) {
                listener?.onConfirmed()
                dismissAllowingStateLoss()
            }

            override fun onError(error: ConnectError) {
                // On error the fragment stays open and shows a toast with the error message, or
                // "Deploy failed" when the message is empty.
                ToastyUtil.showError(if (TextUtils.isEmpty(error.message)) "Deploy failed" else error.message)
            }
        }
        dialog.show(childFragmentManager, "javaClass")
    }
}
