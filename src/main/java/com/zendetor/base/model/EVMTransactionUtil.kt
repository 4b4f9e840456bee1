package com.zendetor.base.model

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.zendetor.base.utils.HexUtils

object EVMTransactionUtil {

    /**
     * Reads a transaction from its JSON: type 0x2 (or EIP-1559 fee fields) gives
     * EIP1559TransactionData, anything else LegacyTransactionData.
     */
    @JvmStatic
    fun createTransactionWithJson(json: String): EVMTransaction {
        val obj = GsonUtils.fromJson(json, JsonObject::class.java)
        val type = obj.get("type")?.takeIf { !it.isJsonNull }?.asString
        val eip1559 = type == "0x2" || obj.has("maxFeePerGas") || obj.has("maxPriorityFeePerGas")
        return if (eip1559) {
            GsonUtils.fromJson(json, EIP1559TransactionData::class.java)
        } else {
            GsonUtils.fromJson(json, LegacyTransactionData::class.java)
        }
    }

    /**
     * The reverse of EVMTransaction.encode(): 0x-prefixed hex of the JSON.
     */
    @JvmStatic
    fun decodeTransaction(encoded: String): EVMTransaction =
        createTransactionWithJson(HexUtils.decodeWithPrefix(encoded))
}
