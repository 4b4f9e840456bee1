package com.solvetra.adapter

import org.web3j.crypto.Hash
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

object EthersUtils {

    /** Hashes hex-encoded data with the Ethereum personal message prefix. */
    @JvmStatic
    fun hashPersonalMessage(data: String): ByteArray {
        val bytes = Numeric.hexStringToByteArray(data)
        val dataStr = "\u0019Ethereum Signed Message:\n"
        // Length is the decoded byte count in decimal, so 32 bytes append "32".
        val prefix = (dataStr + bytes.size).toByteArray(Charsets.UTF_8)
        return Hash.sha3(prefix + bytes)
    }

    /** Joins r, s and v into one 0x-prefixed hex signature. */
    @JvmStatic
    fun concatSig(data: Sign.SignatureData): String {
        val v = Numeric.toBigInt(data.v).toInt()
        val r = Numeric.toHexStringNoPrefixZeroPadded(Numeric.toBigInt(data.r), 64)
        val s = Numeric.toHexStringNoPrefixZeroPadded(Numeric.toBigInt(data.s), 64)
        // v is unpadded hex: v=27 adds "1b", giving 130 hex digits after 0x.
        return Numeric.prependHexPrefix(r + s + Integer.toHexString(v))
    }

}
