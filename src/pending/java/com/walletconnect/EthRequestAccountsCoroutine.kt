package com.walletconnect

import com.blankj.utilcode.util.e
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zennerio.browser.data.RequestData
import com.zennerio.browser.data.ResponseData
import com.zennerio.browser.data.ResponsePayload

/**
 * For an origin already approved, posts the wallet address at once; otherwise shows the approval
 * dialog and leaves the reply to ApprovalCallback.
 */
suspend fun EvmRequestHandler.ethRequestAccounts(request: RequestData) {
    val isApproved = DBService.kvDao.isWebsiteApproved(
        KVType.DeepBrowserApprovedAddress.value, request.origin
    )
    e.a("isApproved: $isApproved")
    if (isApproved) {
        val responseData =
            ResponseData(request.id, ResponsePayload(listOf(ParticleWallet.getWalletAddress(ParticleNetwork))))
        val response = gson.toJson(responseData)
        postResponse(request, response)
    } else {
        try {
            e.a("isDeepConnectApproveFragmentShow: ${ConnectStateHolder.isDeepConnectApproveFragmentShow}")
            // While an approval dialog is already showing, a further request returns without
            // posting any response.
            if (ConnectStateHolder.isDeepConnectApproveFragmentShow) {
                return
            } else {
                ConnectApproveFragment.Factory.newInstance(
                    fragmentManager, request.origin
                ).also {
                    it.listener = ApprovalCallback(this, request)
                }.show(fragmentManager, "")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
