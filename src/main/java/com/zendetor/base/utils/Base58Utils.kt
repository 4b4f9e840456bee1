package com.zendetor.base.utils

import org.bitcoinj.core.Base58

object Base58Utils {

    fun encode(bytes: ByteArray): String = Base58.encode(bytes)

    /**
     * Throws AddressFormatException for characters outside the Base58 alphabet.
     */
    fun decode(data: String): ByteArray = Base58.decode(data)
}
