/*
 * Queries gas data through ParticleNetwork's EVM client. Each estimate call builds a params list
 * holding one call object and sends it under the ethEstimateGas method. It then reads the "result"
 * string from the JSON reply and converts it with toDecimalInt.
 */
package com.walletconnect

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.EvmReqBodyMethod
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.base.utils.toDecimalInt
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress
import org.json.JSONException
import org.json.JSONObject

object EvmGasLogic {

    suspend fun getSuggestedGasFees(): EvmGasResult? {
        return ParticleNetwork.evm.suggestedGasFees().result
    }

    @Throws(JSONException::class)
    suspend fun getEthEstimateGas(address: String?): Int {
        val map = HashMap<String, String?>()
        map["from"] = ParticleNetwork.getWalletAddress()
        map["to"] = address
        val params = listOf<Any>(map)
        val result = ParticleNetwork.evm
            .rpc(EvmReqBodyMethod.ethEstimateGas.value, params).string()
        // getString throws JSONException when the reply has no "result" key, as in an error reply.
        return JSONObject(result).getString("result").toDecimalInt()
    }

    suspend fun getEthTokenNFTEstimateGas(
        msg: String?,
        address: String?,
        chainId: String?,
        contract: String?
    ): Int {
        val map = HashMap<String, String?>()
        // The parameters fill differently named slots: msg becomes the sender, chainId the value
        // and contract the call data.
        map["from"] = msg
        map["to"] = address
        map["value"] = chainId
        map["data"] = contract
        val params = listOf<Any>(map)
        val result = ParticleNetwork.evm
            .rpc(EvmReqBodyMethod.ethEstimateGas.value, params).string()
        return JSONObject(result).getString("result").toDecimalInt()
    }
}
