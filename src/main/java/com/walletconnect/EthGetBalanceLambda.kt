package com.walletconnect

import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zennerio.browser.data.RequestData
import com.zennerio.browser.data.ResponseData
import com.zennerio.browser.data.ResponsePayload

class EthGetBalanceLambda(private val data: RequestData, private val webInterface: EvmRequestHandler) {
    suspend fun run() {
        // Queries the balance of the address the page asks for (its first parameter), or of the
        // wallet's own address when none is given.
        val address = (data.payload.params as List<*>).firstOrNull() as? String
        val balance = ParticleNetwork.evm.ethGetBalance(address ?: ParticleNetwork.getWalletAddress())

        // The response carries the request's id so the page can match it to its call.
        val responseData = ResponseData(data.id, ResponsePayload(balance))
        val json: String = webInterface.gson.toJson(responseData)
        webInterface.postResponse(data, json)
    }
}
