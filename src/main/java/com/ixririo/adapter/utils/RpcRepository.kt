/*
 * Sends JSON-RPC requests to the node at url through a Retrofit RpcApi that is built once per
 * instance. rpc forwards any method name and parameter list, while sendTransaction sends the given
 * transaction string with a default RpcSendTransactionConfig as the second parameter.
 */
package com.ixririo.adapter.utils

import com.alvalix.common.provider.NetworkProvider
import org.p2p.solanaj.model.types.RpcRequest
import org.p2p.solanaj.model.types.RpcResponse
import org.p2p.solanaj.model.types.RpcSendTransactionConfig
import org.p2p.solanaj.rpc.RpcApi

class RpcRepository(private val url: String) {
    private val rpcApi = NetworkProvider.createRetrofit(url)
        .create(RpcApi::class.java)

    suspend fun rpc(method: String, params: List<Any?>): RpcResponse<String> = rpcApi.rpc(
        RpcRequest(
            method,
            params
        )
    )

    suspend fun sendTransaction(bs64Tx: String): RpcResponse<String> = rpcApi.sendTransaction(
        RpcRequest("sendTransaction",
            listOf(
                bs64Tx,
                RpcSendTransactionConfig()
            )
        )
    )
}
