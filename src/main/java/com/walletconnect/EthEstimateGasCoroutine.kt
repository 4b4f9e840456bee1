/*
 * Sends the request's method and params through the EVM RPC client, reads the JSON reply, and
 * answers the DApp through handler.postResponse with a response carrying the request's id.
 */
package com.walletconnect

import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.zennerio.browser.data.RequestData
import com.zennerio.browser.data.ResponseData
import com.zennerio.browser.data.ResponsePayload
import com.zennerio.browser.data.RpcError
import org.json.JSONObject

/**
 * A DApp's eth_estimateGas: asks the chain's RPC with the DApp's parameters and posts the estimate
 * back, or the RPC's error when there is none.
 */
suspend fun ethEstimateGasCoroutine(request: RequestData, handler: EvmRequestHandler) {
    // The params must be a list with no null element; a failed cast or null here happens before
    // the try below.
    val params = (request.payload.params as List<*>).map { it!! }
    val response = try {
        val json = JSONObject(ParticleNetwork.evm.rpc(request.payload.method, params).string())
        if (json.has("result")) {
            ResponseData(request.id, ResponsePayload(json.getString("result")))
        } else {
            // optInt gives 0 when the error object has no code, so -32603 is used only when the
            // reply has no error object at all.
            val error = json.optJSONObject("error")
            ResponseData(
                request.id,
                ResponsePayload(null, RpcError(error?.optInt("code") ?: -32603, error?.optString("message") ?: "estimate gas failed"))
            )
        }
    } catch (e: Exception) {
        // Any network or parse failure becomes the same -32603 error, carrying the exception's
        // message.
        ResponseData(request.id, ResponsePayload(null, RpcError(-32603, e.message ?: "estimate gas failed")))
    }
    handler.postResponse(request, handler.gson.toJson(response))
}
