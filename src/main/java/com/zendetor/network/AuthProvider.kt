/*
 * Routes EVM JSON-RPC requests, given as a method name and a JSON params string, to
 * ParticleNetwork signing and account calls. request compares the method with EVMRpcMethod values
 * in turn and parses params with one shared Gson instance. Signing branches pass the signature
 * from SignOutput to the caller's callback, and pass failures through unchanged. Chain id and
 * account queries answer at once without signing. A method that matches no branch gets no
 * callback.
 */
package com.zendetor.network

import androidx.annotation.Keep
import com.blankj.utilcode.util.LogUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.ibiconomy.FeeModeNative
import com.zendetor.base.model.EVMRpcMethod
import com.zendetor.base.utils.HexUtils
import com.zendetor.base.utils.str2HexStr
import com.zendetor.network.service.model.jsonrpc.WCEthereumTransaction
import com.github.salomonbrys.kotson.typeToken
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.zendetor.network.ParticleNetworkAuth.getAddress
import com.zendetor.network.ParticleNetworkAuth.signAndSendTransaction
import com.zendetor.network.ParticleNetworkAuth.signMessage
import com.zendetor.network.ParticleNetworkAuth.signTypedData
import java.lang.reflect.Type

@Keep
object AuthProvider {
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    // Captures the generic type of T through an anonymous type token.
    private inline fun <reified T : Any> typeTokenOf(): Type = typeToken<T>()

    /**
     * params must be a JSON array string. Malformed JSON or an array too short for the branch's
     * index throws here instead of reaching callback.failure.
     */
    fun request(method: String, params: String, callback: WebServiceCallback<String>) {
        LogUtils.a("AuthProvider", "params:$params")
        if (method == EVMRpcMethod.ETH_PERSONAL_SIGN.value) {
            // Only the first array element is signed, as is; any later elements are ignored.
            val message =
                gson.fromJson<List<String>>(params, typeTokenOf<List<String>>())[0]
            ParticleNetwork.signMessage(message, object : WebServiceCallback<SignOutput> {
                override fun success(output: SignOutput) {
                    // A null signature still counts as success and is reported as an empty string;
                    // every signing branch below does the same.
                    callback.success(output.signature ?: "")
                }

                override fun failure(errMsg: ErrorInfo) {
                    callback.failure(errMsg)
                }
            })
        } else if (method == EVMRpcMethod.ETH_SIGN_TYPE_DATA_V1.value) {
            val list = gson.fromJson<List<String>>(params, typeTokenOf<List<String>>())
            // The typed data is read from index 1, and index 0 is skipped. Its UTF-8 bytes are
            // hex-encoded with a prefix, so the signer receives hex text rather than JSON.
            val typedDataString = list[1]
            val typedDataHex =
                HexUtils.encodeWithPrefix(typedDataString.toByteArray())
            ParticleNetwork.signTypedData(typedDataHex, SignTypedDataVersion.V1, object : WebServiceCallback<SignOutput> {
                override fun success(output: SignOutput) {
                    callback.success(output.signature ?: "")
                }

                override fun failure(errMsg: ErrorInfo) {
                    callback.failure(errMsg)
                }
            })
        } else if (method == EVMRpcMethod.ETH_SIGN_TYPE_DATA_V3.value) {
            // Same shape as V1: element 1 is taken, then hex-encoded from its UTF-8 bytes.
            val typedDataString =
                gson.fromJson<List<String>>(params, typeTokenOf<List<String>>())[1]
            val typedDataHex =
                HexUtils.encodeWithPrefix(typedDataString.toByteArray())
            ParticleNetwork.signTypedData(typedDataHex, SignTypedDataVersion.V3, object : WebServiceCallback<SignOutput> {
                override fun success(output: SignOutput) {
                    callback.success(output.signature ?: "")
                }

                override fun failure(errMsg: ErrorInfo) {
                    callback.failure(errMsg)
                }
            })
        } else if (method == EVMRpcMethod.ETH_SIGN_TYPE_DATA.value || method == EVMRpcMethod.ETH_SIGN_TYPE_DATA_V4.value) {
            // The typed data may arrive either as a JSON primitive or as a nested JSON element.
            val typedDataString =
                gson.fromJson<JsonArray>(params, typeTokenOf<JsonArray>()).get(1)!!.let {
                    // Both ["0xabc", "{\"a\":1}"] and ["0xabc", {"a":1}] produce {"a":1}: asString
                    // unquotes a string, and toString serializes an object.
                    if (it.isJsonPrimitive) {
                        it.asString
                    } else {
                        it.toString()
                    }
                }
            LogUtils.a("AuthProvider", "typedDataString:$typedDataString")
            val typedDataHex =
                HexUtils.encodeWithPrefix(typedDataString.toByteArray())
            ParticleNetwork.signTypedData(typedDataHex, SignTypedDataVersion.V4, object : WebServiceCallback<SignOutput> {
                override fun success(output: SignOutput) {
                    callback.success(output.signature ?: "")
                }

                override fun failure(errMsg: ErrorInfo) {
                    callback.failure(errMsg)
                }
            })

        } else if (method == EVMRpcMethod.ETH_SEND_TRANSACTION.value) {
            // Only the first element, the transaction object, is used; it is re-read as a
            // WCEthereumTransaction.
            val transStr = gson.fromJson<JsonArray>(params, typeTokenOf<JsonArray>()).get(0)
            val transaction =
                gson.fromJson<WCEthereumTransaction>(transStr, typeTokenOf<WCEthereumTransaction>()).let {
                    // A missing chainId is filled from ParticleNetwork.chainId in lowercase hex,
                    // so 137 becomes 0x89. A chainId that is already present is kept, even if it
                    // differs.
                    if (it.chainId == null) {
                        it.chainId = "0x" + ParticleNetwork.chainId.toString(16)
                    }
                    it
                }
            LogUtils.a("AuthProvider", "chainId:${transaction.chainId}")
            LogUtils.a("AuthProvider", "transaction:${gson.toJson(transaction)}")


            // The transaction is serialized again, including any filled chainId, converted with
            // str2HexStr, and sent with FeeModeNative as the fee mode.
            ParticleNetwork.signAndSendTransaction(gson.toJson(transaction).str2HexStr(), object : WebServiceCallback<SignOutput> {
                override fun success(output: SignOutput) {
                    callback.success(output.signature ?: "")
                }

                override fun failure(errMsg: ErrorInfo) {
                    callback.failure(errMsg)
                }
            }, FeeModeNative())

        } else if (method == EVMRpcMethod.ETH_CHAINID.value) {
            // Same hex form as the chainId fill: 1 gives 0x1, with no zero padding.
            callback.success("0x" + ParticleNetwork.chainId.toString(16))
        } else if (method == EVMRpcMethod.ETH_ACCOUNTS.value || method == EVMRpcMethod.ETH_REQUESTACCOUNTS.value) {
            // Both account methods get a one-element JSON array string holding the current
            // address.
            callback.success(gson.toJson(listOf(ParticleNetwork.getAddress())))
        }
    }

}
