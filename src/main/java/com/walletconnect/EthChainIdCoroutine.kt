/*
 * Relays one browser RPC request to the EVM client in a suspend call and posts the extracted
 * result back, tagged with the original request id.
 */
package com.walletconnect

import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.zennerio.browser.data.RequestData
import com.zennerio.browser.data.ResponseData
import com.zennerio.browser.data.ResponsePayload
import org.json.JSONObject

// Forwards the request to the EVM RPC and posts the "result" field back as the response.
internal class EthChainIdCoroutine(
        private val requestData: RequestData,
        private val responder: EvmRequestHandler
) {

    suspend operator fun invoke() {
        try {
            // Throws if params is not a list or holds a null, which lands in the catch below.
            val params = (requestData.payload.params as List<*>).map { it!! }
            val rpcResponse = ParticleNetwork.evm.rpc(requestData.payload.method, params)
            val result = JSONObject(rpcResponse.string()).getString("result")
            val responesData = ResponseData(requestData.id, ResponsePayload(result))
            var response = responder.gson.toJson(responesData)

            responder.postResponse(requestData, response)

        } catch (ex: Exception) {

            // Any failure, including a reply without a result field, is only printed and no
            // response is posted.
            ex.printStackTrace()

        }
    }


}
