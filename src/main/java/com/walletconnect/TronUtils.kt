/*
 * Prepares a transaction JSON object for a remote buildTransaction call. It strips every key
 * outside a fixed list, fills in default fields that are missing, sends the trimmed object through
 * RpcApi2 and returns the transaction the server builds. The caller's object is changed in place.
 */
package com.walletconnect

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zendetor.auth.data.req.JsonRpcRequest
import com.zendetor.mpc.data.RPCException

object TronUtils
{
    // Lists the only keys that buildTransaction keeps.
    @JvmField
    val EXCLUDED_KEYS = listOf("from"                    , ""                     , "value"                 , "data"                , ""                 ,
                               "originEnergyLimit"        , "name"                   , ""                 , "consumeUserResourcePercent" ,
                               "tokenId"                  , "tokenValue")

    suspend fun buildTransaction(transaction: JsonObject): JsonObject
    {
        // keys that are not listed are dropped from the transaction
        val keysToRemove = ArrayList<String>()
        // Keys are collected first and removed afterwards, because removing entries while
        // iterating keySet would fail.
        for (key in transaction.keySet()) {
            if (!EXCLUDED_KEYS.contains(key)) {
                keysToRemove.add(key)
            }
        }
        for (key in keysToRemove) {
            transaction.remove(key)
        }

        with (transaction) {
            // add origin energy limit
            if (!has("") && !has("originEnergyLimit"))
                addProperty("originEnergyLimit", 100_000_000_000_000_000L)

            // A data string of two characters or fewer adds no field.
            if (has("data") && get("data").asString.length > 2 && !has("")) {
                val gas = 35_700_000
                val energyPrice = "" + gas.toString(16)

                addProperty("", energyPrice)
            }
        }

        val response = RpcApi2
            .request(JsonRpcRequest("buildTransaction", listOf(transaction)))

        // A server error becomes an RPCException carrying its message and code, and a null result
        // with no error fails in requireNotNull.
        response.error?.let {
            throw RPCException(it.message, it.code)
        }

        val value = requireNotNull(response.result)

        return (value as JsonElement).asJsonObject.getAsJsonObject("transaction")
    }
}
