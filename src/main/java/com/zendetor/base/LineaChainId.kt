/*
 * Linea chain ids for IChainId; value() returns the id, e.g. 59144.
 */
package com.zendetor.base

import androidx.annotation.Keep

@Keep
enum class LineaChainId(val id: Long) : IChainId {
    Mainnet(59144),
    Goerli(59140);

    override fun value(): Long {
        return id
    }
}
