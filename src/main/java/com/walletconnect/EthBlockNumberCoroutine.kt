/*
 * Answers a web page's block-number request by passing its params to the EVM RPC, reading the
 * result string from the JSON reply, and posting it back through the handler under the request's
 * id.
 */
package com.walletconnect

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.EvmReqBodyMethod
import com.zendetor.base.ParticleNetwork
import com.zennerio.browser.data.RequestData
import com.zennerio.browser.data.ResponseData
import com.zennerio.browser.data.ResponsePayload
import org.json.JSONObject

suspend fun EthBlockNumberCoroutine(requestData: RequestData, webInterface: EvmRequestHandler) {
    // The cast fails unless params is a list, and the !! throws on any null element.
    val parameters = (requestData.payload.params as List<*>).map { it!! }
    val resp = ParticleNetwork.evm.rpc(EvmReqBodyMethod.ethBlockNumber.value, parameters)
    val id = requestData.id
    val jsonResp = JSONObject(resp.string())
    // getString throws if the reply has no result field, so nothing is posted for such a reply.
    val result = jsonResp.getString("result")
    val responseData = ResponseData(id, ResponsePayload(result))
    val js = webInterface.gson.toJson(responseData)
    webInterface.postResponse(requestData, js)
}
