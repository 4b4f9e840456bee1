package org.p2p.solanaj.core

import com.zendetor.base.utils.Base58Utils

/**
 * A 32-byte Solana public key, written in Base58.
 */
class PublicKey(private val bytes: ByteArray) {

    constructor(base58: String) : this(Base58Utils.decode(base58))

    fun toBase58(): String = Base58Utils.encode(bytes)

    override fun toString(): String = toBase58()
}
