/*
 * Answers a pending account request from a web page once the user decides in the approval dialog.
 * On approval, it saves the page origin with the current time in the key-value store, then posts a
 * JSON response holding the wallet address. On rejection, it posts a JSON error with code 4001.
 * Both paths reply through the handler's postResponse and carry the request id, so the page can
 * match the answer to its request.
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

class ApprovalCallback(private val handler: EvmRequestHandler, private val request: RequestData) :
    ApproveCallback {
    override fun onApprove() {
        // The insert runs in a coroutine on the handler's lifecycle scope, so the response below
        // is posted without waiting for the write to finish.
        handler.lifecycleScope.launch {
            DBService.kvDao.insert(
                KeyValue(
                    KVType.DeepBrowserApprovedAddress.value,
                    request.origin,
                    System.currentTimeMillis()
                )
            )
        }
        val responseData =
            ResponseData(request.id, ResponsePayload(listOf(ParticleNetwork.getWalletAddress())))
        val response = handler.gson.toJson(responseData)
        handler.postResponse(request, response)
    }

    override fun onReject() {
        // Code 4001 with this message is the same refusal that ethRequestAccounts sends when an
        // approval dialog is already showing.
        val responseData = ResponseData(
            request.id,
            ResponsePayload(
                null,
                error = RpcError(code = 4001, message = "User rejected the request")
            )
        )
        val response = handler.gson.toJson(responseData)
        handler.postResponse(request, response)
    }
}
