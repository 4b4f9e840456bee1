/*
 * Ethereum chain ids; value() returns each entry's id, e.g. Goerli gives 5.
 */
package com.zendetor.base

import androidx.annotation.Keep

@Keep
enum class EthereumChainId(val id: Long) : IChainId {
    Mainnet(1),
    Goerli(5),
    Sepolia(11155111);

    override fun value(): Long {
        return id
    }
}
