/*
 * Answers a block-by-number request by copying the payload params into a list, fetching the block
 * from the EVM service and posting the JSON back under the same request id.
 */
package com.walletconnect

import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.zennerio.browser.data.RequestData
import com.zennerio.browser.data.ResponseData
import com.zennerio.browser.data.ResponsePayload

suspend fun ethGetBlockByNumberCoroutine(
    request: RequestData,
    webInterface: EvmRequestHandler
){
    // Params must be a list of non-null values; a null entry throws at the !! below.
    val params = ArrayList<Any>()
    (request.payload.params as List<*>).forEach { param ->
        params.add(param!!)
    }
    val blockInfo = ParticleNetwork.evm.ethGetBlockByNumber(params)
    val responseJson = webInterface.gson.toJson(ResponseData(request.id, ResponsePayload(result = blockInfo)))
    webInterface.postResponse(request, responseJson)
}
