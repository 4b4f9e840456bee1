package org.p2p.solanaj.rpc

import org.p2p.solanaj.model.types.RpcRequest
import org.p2p.solanaj.model.types.RpcResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * JSON-RPC over HTTP POST to the node's root path.
 */
interface RpcApi {
    @POST(".")
    suspend fun rpc(@Body request: RpcRequest): RpcResponse<String>

    @POST(".")
    suspend fun sendTransaction(@Body request: RpcRequest): RpcResponse<String>
}
