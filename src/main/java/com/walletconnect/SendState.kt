package com.walletconnect

import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult

/**
 * One gas estimate for an EVM send (EvmSendViewModel.sendStateLiveData): the native token's fiat
 * rate, the estimated gas limit and the chain's suggested fee tiers.
 */
data class SendState(
    val ethPrice: Double,
    val gasLimit: Int,
    val gasResult: EvmGasResult,
)
