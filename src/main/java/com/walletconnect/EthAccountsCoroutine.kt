/*
 * Answers a web page's accounts request. It checks whether the request's origin is approved in the
 * key-value store, and replies with the wallet address if it is or with an empty list if it is
 * not.
 */
package com.walletconnect

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.blankj.utilcode.util.LogUtils
import com.zennerio.browser.data.RequestData
import com.zennerio.browser.data.ResponseData
import com.zennerio.browser.data.ResponsePayload
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ethAccounts(
    request: RequestData,
    evmWebInterface: EvmRequestHandler
) {
    val isApproved = DBService.kvDao
        .isWebsiteApproved(KVType.DeepBrowserApprovedAddress.value, request.origin)
    LogUtils.d("isApproved: $isApproved")
    val data = ResponseData(
        id = request.id,
        payload = ResponsePayload(
            result = if (isApproved) {
                arrayListOf(ParticleNetwork.getWalletAddress())
            } else {
                arrayListOf()
            }
        )
    )
    // The reply keeps the request id, is serialized to JSON with the handler's Gson, and is posted
    // back against the same request.
    evmWebInterface.postResponse(request, evmWebInterface.gson.toJson(data as Any?))
}
