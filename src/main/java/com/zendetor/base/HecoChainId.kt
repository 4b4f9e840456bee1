/*
 * Heco chain id for IChainId; Mainnet.value() returns 128.
 */
package com.zendetor.base

import androidx.annotation.Keep

@Keep
enum class HecoChainId(val id: Long) : IChainId {
    Mainnet(128);

    override fun value(): Long {
        return id
    }
}
