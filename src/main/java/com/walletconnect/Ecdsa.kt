/*
 * Signs with an id plus master and child key strings by handing them to the native MPC library.
 * Both signing paths serialize the three fields into EcdsaData JSON, call MPCNative on the IO
 * dispatcher and pass the result through MpcResultChecker.check. signTx then returns the raw
 * string, and callApi parses it into a Signature. backup parses the key strings back into JSON
 * objects, so the exported backup nests them as objects rather than as escaped strings.
 */
package com.walletconnect

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zendetor.mpc.MPCNative
import com.zendetor.mpc.data.AuthParam
import com.zendetor.mpc.data.EcdsaData
import com.zendetor.mpc.data.EcdsaDataBackup
import com.zendetor.mpc.data.Signature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Ecdsa(val id: String, val masterKey: String, val childKey: String) {
    class MasterKeyTypeToken : TypeToken<JsonObject>()
    class ChildKeyTypeToken : TypeToken<JsonObject>()

    private fun toEcdsaData() = GsonUtils.getGson().toJson(
        EcdsaData(id, masterKey, childKey)
    )

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun signTx(endpoint: String, authParam: AuthParam, txMessage: String) = withContext(Dispatchers.IO) {
        val key = toEcdsaData()
        // The key holds the wallet's key shares and must not be written to the log.
        Log.i("Ecdsa", "key:***")
        val ret = MPCNative.ecdsaSignTx(endpoint, GsonUtils.getGson().toJson(authParam), txMessage, key)
        MpcResultChecker.check(ret)
        ret
    }

    fun backup(): String {
        val gson = GsonUtils.getGson()
        // masterKey and childKey must each hold a JSON object, or Gson fails while parsing them
        // here.
        return gson.toJson(
            EcdsaDataBackup(
                id,
                gson.fromJson<JsonObject>(masterKey, MasterKeyTypeToken().type),
                gson.fromJson<JsonObject>(childKey, ChildKeyTypeToken().type)
            )
        )
    }

    suspend fun callApi(param: AuthParam, payload: String, useProxy: Boolean) = withContext(Dispatchers.IO) {
        val ret = MPCNative.ecdsaSign("https://api.particle.network", GsonUtils.getGson().toJson(param), payload, toEcdsaData(), useProxy)
        MpcResultChecker.check(ret)
        // This parses the same string that the checker has just examined.
        val code = GsonUtils.getGson().fromJson(ret, Signature::class.java)
        return@withContext code
    }
}
