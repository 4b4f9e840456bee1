/*
 * Adds extension properties to ParticleNetwork for the common, EVM and Solana services, so callers
 * reach them as members of ParticleNetwork. Each read simply returns the matching property held by
 * NetService.
 */
package com.zendetor.api

import com.zendetor.api.service.CommonAPIService
import com.zendetor.api.service.EvmService
import com.zendetor.api.service.NetService
import com.zendetor.api.service.SolanaService
import com.zendetor.base.ParticleNetwork

val ParticleNetwork.commonApi : CommonAPIService
    get() = NetService.commonApiService

val ParticleNetwork.evm : EvmService
    get() = NetService.evmService

val ParticleNetwork.solana: SolanaService
    get()=NetService.solana
