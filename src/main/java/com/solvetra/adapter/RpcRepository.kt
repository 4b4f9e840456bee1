/*
 * Sends JSON-RPC calls to the given url through an RpcApi client, which is created once per
 * instance and reused by every rpc call.
 */
package com.solvetra.adapter

import com.alvalix.common.provider.NetworkProvider

import org.p2p.solanaj.model.types.RpcRequest
import org.p2p.solanaj.model.types.RpcResponse
import org.p2p.solanaj.rpc.RpcApi

class RpcRepository(private val url: String) {

    private val rpcApi: RpcApi = NetworkProvider.createRetrofit(url).create(RpcApi::class.java)

    /**
     * Wraps method and params in one RpcRequest and suspends until the response arrives.
     */
    suspend fun rpc(method: String, params: List<Any>): RpcResponse<String> {
        return rpcApi.rpc(RpcRequest(method, params))
    }

}
