/*
 * Builds an unsigned EVM transaction from the current chain's evm service in three calls: an
 * optional ABI encoding, suggestedGasFees, and a raw eth_estimateGas request. The estimate runs
 * last because it needs the final data and target.
 */
package com.zendetor.api.logic

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.EvmReqBodyMethod
import com.zendetor.api.service.data.ContractParams
import com.zendetor.api.service.data.TransGasFeeMode
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.AccessListEIP2930TxData
import com.zendetor.base.model.ITxData
import com.zendetor.base.utils.gweiToHexStr

object TransactionCreator {

    /**
     * Builds an unsigned transaction: the call data (abiEncodeData, else the encoded contract
     * call, else "0x"), the gas price of the chosen level from the suggested fees, and the gas
     * limit the node estimates. A contract call goes to the contract's address.
     */
    suspend fun createTrans(
        from: String,
        to: String?,
        value: String,
        contractParams: ContractParams?,
        type: String,
        nonce: String,
        gasFeeLevel: TransGasFeeMode,
        action: String,
        abiEncodeData: String?
    ): ITxData {
        val evm = ParticleNetwork.evm
        // abiEncodeData is used even when contractParams is also set, and a missing abiJsonString
        // is passed to the encoder as an empty string.
        val data = abiEncodeData ?: contractParams?.let {
            evm.abiEncodeFunctionCall(it.contractAddress, it.method, it.params, it.abiJsonString ?: "")
        } ?: "0x"
        val target = contractParams?.contractAddress ?: to
        val fees = evm.suggestedGasFees().result
        val fee = when (gasFeeLevel) {
            TransGasFeeMode.low -> fees.low
            TransGasFeeMode.medium -> fees.medium
            TransGasFeeMode.high -> fees.high
        }
        // to is left out of the estimate call when both contractParams and to are null.
        val call = mutableMapOf<String, Any>("from" to from, "value" to value, "data" to data)
        target?.let { call["to"] = it }
        val estimate = GsonUtils.fromJson(
            evm.rpc(EvmReqBodyMethod.ethEstimateGas.value, listOf(call)).string(),
            JsonObject::class.java
        )
        // An error that is JSON null counts as no error; any other error value stops the build,
        // and its JSON goes into the exception message.
        val error = estimate.get("error")
        if (error != null && !error.isJsonNull) {
            throw IllegalStateException("eth_estimateGas failed: $error")
        }
        // The chosen level's maxFeePerGas, in gwei, becomes the hex gasPrice. chainId is also hex,
        // so 137 becomes "0x89". gasLimit is the estimate's result string, passed on unchanged.
        return AccessListEIP2930TxData(
            gasPrice = fee.maxFeePerGas.gweiToHexStr(),
            accessList = null,
            nonce = nonce,
            gasLimit = estimate.get("result").asString,
            from = from,
            to = target,
            value = value,
            data = data,
            chainId = "0x" + ParticleNetwork.chainId.toString(16),
            type = type,
            action = action,
            gasLevel = gasFeeLevel.name,
        )
    }
}
