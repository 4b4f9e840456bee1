package com.zendetor.gui.viewmodel

import com.zendetor.api.infrastructure.net.data.resp.EvmGasInfo
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode

/**
 * The gas of an EVM transaction as the send screens and the gas dialog pass it around: the
 * suggested fees, the gas limit, the native token's fiat rate, the chosen speed, the custom (or
 * edited transaction's) values and the edit mode (0 new, 1 speed up, 2 cancel).
 */
data class EvmGasParams(
    val gasResult: EvmGasResult,
    val gasLimit: Int,
    val rate: Double,
    val mode: GasFeeMode,
    val evmGasInfo: EvmGasInfo? = null,
    val editMode: Int = 0,
)
