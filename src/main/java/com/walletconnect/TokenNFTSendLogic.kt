/*
 * Asks the Solana service to serialize either a SOL transfer or a token transfer and returns only
 * the result part of the response. Both functions suspend, so they must be called from a
 * coroutine.
 */
package com.walletconnect

import com.zendetor.api.solana
import com.zendetor.api.infrastructure.net.data.SerializeSOLTransReq
import com.zendetor.api.infrastructure.net.data.SerializeTokenTransReq
import com.zendetor.api.infrastructure.net.data.resp.SerializeTransResult
import com.zendetor.base.ParticleNetwork

object TokenNFTSendLogic {
    suspend fun serializeSolTransaction(req: SerializeSOLTransReq): SerializeTransResult {
        return ParticleNetwork.solana.serializeTransaction(req).result
    }

    suspend fun serializeTokenTransaction(req: SerializeTokenTransReq): SerializeTransResult {
        return ParticleNetwork.solana.serializeTransaction(req).result
    }

}
