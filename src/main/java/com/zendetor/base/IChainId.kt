package com.zendetor.base

/**
 * A named network of one chain family (Ethereum, Heco, Linea...) with its numeric chain id.
 */
interface IChainId {
    fun value(): Long
}
