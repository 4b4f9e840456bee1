package com.walletconnect

import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.zennerio.browser.data.RequestData
import com.zennerio.browser.data.ResponseData
import com.zennerio.browser.data.ResponsePayload
import com.zennerio.browser.data.RpcError

/**
 * Answers the page's eth_sendTransaction with the transaction hash, or with the adapter's error
 * (logging out on an expired session, as EvmRequestHandler.handleAuthError decides).
 */
class TransactionSignCallback(
    private val handler: EvmRequestHandler,
    private val requestData: RequestData
) : TransactionCallback {

    override fun onError(error: ConnectError) {
        val responseData = ResponseData(requestData.id, ResponsePayload(null, RpcError(error.code, error.message)))
        handler.handleAuthError(error.code)
        handler.postResponse(requestData, handler.gson.toJson(responseData))
    }

    override fun onTransaction(transactionHash: String?) {
        val responseData = ResponseData(requestData.id, ResponsePayload(transactionHash, null))
        handler.postResponse(requestData, handler.gson.toJson(responseData))
    }
}
