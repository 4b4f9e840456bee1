/*
 * Handles an account request from a web page. If the key-value store shows the origin as approved,
 * it posts the wallet address at once. Otherwise, it shows ConnectApproveFragment, whose
 * ApprovalCallback answers later. If a dialog is already active, it posts a 4001 rejection
 * instead. An exception while showing the dialog is printed, and in that case no response is
 * posted.
 */
package com.walletconnect

import com.blankj.utilcode.util.LogUtils
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zennerio.browser.data.RequestData
import com.zennerio.browser.data.ResponseData
import com.zennerio.browser.data.ResponsePayload
import com.zennerio.browser.data.RpcError

suspend fun EvmRequestHandler.ethRequestAccounts(request: RequestData) {
    // The lookup uses the same key type and origin that ApprovalCallback.onApprove writes, so one
    // approval covers later requests from that origin.
    val isApproved = DBService.kvDao.isWebsiteApproved(
        KVType.DeepBrowserApprovedAddress.value, request.origin
    )
    LogUtils.d("isApproved: $isApproved")
    if (isApproved) {
        val responseData =
            ResponseData(request.id, ResponsePayload(listOf(ParticleNetwork.getWalletAddress())))
        val response = gson.toJson(responseData)
        postResponse(request, response)
    } else {
        try {
            LogUtils.d("isDeepConnectApproveFragmentShow: ${ConnectStateHolder.active}")
            // While an approval dialog is already showing, a further request is refused.
            if (ConnectStateHolder.active) {
                postResponse(request, gson.toJson(ResponseData(request.id, ResponsePayload(null, RpcError(4001, "User rejected the request")))))
            } else {
                ConnectApproveFragment.newInstance(
                    fm, request.origin
                ).also {
                    // The listener is set before show, so the user's choice routes back through
                    // this handler to the same request.
                    it.listener = ApprovalCallback(this, request)
                }.show(fm, "")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
