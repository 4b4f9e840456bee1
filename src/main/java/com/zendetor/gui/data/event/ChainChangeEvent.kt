package com.zendetor.gui.data.event

import androidx.annotation.Keep
import network.particle.chains.ChainInfo

/**
 * Chain change event; built without an argument it carries ChainInfo.Ethereum.
 */
@Keep
data class ChainChangeEvent(
    val chainInfo: ChainInfo = ChainInfo.Ethereum
)
