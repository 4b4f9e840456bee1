/*
 * Approves a connect session only after the Biconomy service reports a deployment for the EOA
 * address. When none is reported, ConfirmDeployDialog is shown. Its listener approves the session
 * on success and shows an error toast on failure.
 */
package com.walletconnect

import android.text.TextUtils
import com.blankj.utilcode.util.e
import com.alvalix.common.model.ConnectError
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.getEOAPublicAddress
import com.zendetor.gui.utils.ToastyUtil

suspend fun approveDeploy(fragment: ConnectApproveFragment2) {
    val isDeploy =
        ParticleNetwork.getBiconomyService().isDeploy(ParticleNetwork.getEOAPublicAddress())
    if (isDeploy) {
        fragment.approveSession()
    } else {
        val dialog = ConfirmDeployDialog()
        dialog.listener = object : ResultCallback6 {
            override fun onSuccess(transactionId: String) {
                e.a("success transactionId:${transactionId}")
                fragment.approveSession()
            }

            override fun onError(connectError: ConnectError) {
                e.b("error:${connectError.message}", Thread.currentThread())
                // Uses a fixed message when the error has no text of its own.
                ToastyUtil.showError(if (TextUtils.isEmpty(connectError.message)) "Deploy failed" else connectError.message)
            }
        }
        try {
            // The dialog shows only while the fragment has an activity. Any exception from show is
            // dropped, so no dialog or callback follows.
            fragment.activity?.let {
                dialog.show(fragment.childFragmentManager, "javaClass")
            }
        } catch (ignored: Exception) {
        }
    }
}
