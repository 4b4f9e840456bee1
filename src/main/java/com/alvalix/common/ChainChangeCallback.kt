package com.alvalix.common

import com.alvalix.common.model.Chain

/**
 * Told by ConnectManager.setChain when the chain changes.
 */
fun interface ChainChangeCallback {
    fun onChainChange(chain: Chain)
}
