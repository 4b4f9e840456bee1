/*
 * Answers sol_connect in one of three ways, in this order: a stored approval for the request's
 * origin posts the key, an active ConnectStateHolder rejects at once, and otherwise the approval
 * sheet decides. Every answer is a ResponseData carrying the request id, serialised with the
 * handler's gson and posted through handler.postResponse.
 */
package com.walletconnect

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zennerio.browser.data.RequestData
import com.zennerio.browser.data.ResponseData
import com.zennerio.browser.data.ResponsePayload
import com.zennerio.browser.data.RpcError
import kotlinx.coroutines.launch

/**
 * A Solana DApp's sol_connect: a site the user approved before gets the wallet's public key at
 * once; any other site first shows the approval sheet, and the answer is posted when the user
 * approves (the site is then remembered) or rejects.
 */
suspend fun solConnectCoroutine(request: RequestData, handler: DappRequestHandler) {
    // Approval is stored per origin under the DeepBrowserApprovedAddress type and is checked
    // before the active flag, so an approved site is answered even while ConnectStateHolder.active
    // is true.
    val approved = DBService.kvDao.isWebsiteApproved(KVType.DeepBrowserApprovedAddress.value, request.origin)
    if (approved) {
        postPublicKey(request, handler)
        return
    }
    if (ConnectStateHolder.active) {
        val rejected = ResponseData(
            request.id,
            ResponsePayload(null, RpcError(code = 4001, message = "User rejected the request"))
        )
        handler.postResponse(request, handler.gson.toJson(rejected))
        return
    }
    ConnectApproveFragment.newInstance(handler.fm, request.origin).also {
        it.listener = object : ApproveCallback {
            override fun onApprove() {
                // The insert runs in its own coroutine and is not awaited, so the key below is
                // posted without waiting for it.
                handler.lifecycleScope.launch {
                    DBService.kvDao.insert(
                        KeyValue(KVType.DeepBrowserApprovedAddress.value, request.origin, System.currentTimeMillis())
                    )
                }
                postPublicKey(request, handler)
            }

            override fun onReject() {
                val rejected = ResponseData(
                    request.id,
                    ResponsePayload(null, RpcError(code = 4001, message = "User rejected the request"))
                )
                handler.postResponse(request, handler.gson.toJson(rejected))
            }
        }
    }.show(handler.fm, "")
}

private fun postPublicKey(request: RequestData, handler: DappRequestHandler) {
    // The public key sent is the wallet address from ParticleNetwork.getWalletAddress.
    val data = ResponseData(request.id, ResponsePayload(mapOf("publicKey" to ParticleNetwork.getWalletAddress())))
    handler.postResponse(request, handler.gson.toJson(data))
}
