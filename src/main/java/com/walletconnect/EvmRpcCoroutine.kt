package com.walletconnect

import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.zennerio.browser.data.RequestData
import com.zennerio.browser.data.ResponseData
import com.zennerio.browser.data.ResponsePayload
import com.zennerio.browser.data.RpcError
import kotlinx.coroutines.CancellationException
import org.json.JSONObject

class EvmRpcCoroutine(
    private val request: RequestData,
    private val responder: EvmRequestHandler
) {
    suspend operator fun invoke() {
        try {
            val params: MutableList<Any> = mutableListOf()
            for (param in request.payload.params as List<*>) {
                // A null param throws here. The catch below then posts an error response.
                params.add(param!!)
            }
            val res = ParticleNetwork.evm
                .rpc(request.payload.method, params).string()
            // Only the "result" field is forwarded. A reply without it throws, and the catch below
            // posts an error response.
            val result = JSONObject(res).getString("result")
            val data = ResponseData(
                request.id,
                ResponsePayload(result)
            )
            val json = responder.gson.toJson(data)
            responder.postResponse(request, json)
        } catch (e: Exception) {
            e.printStackTrace()
            // Answered like a failed gas estimate (10000); a cancelled call (the screen is gone) is
            // not answered.
            if (e !is CancellationException) {
                val error = ResponsePayload(null, RpcError(10000, e.message ?: e.toString()))
                responder.postResponse(request, responder.gson.toJson(ResponseData(request.id, error)))
            }
        }
    }
}
