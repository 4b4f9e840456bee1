/*
 * On an EVM chain, hex-encodes a message with a 0x prefix unless it is already 0x followed by hex
 * digits; otherwise returns the message unchanged.
 */
package com.zendetor.base.utils

import androidx.annotation.Keep

import com.zendetor.base.ParticleNetwork

@Keep
object MessageProcess {

    fun start(message: String): String {
        if (ParticleNetwork.isEvmChain() && !isHexadecimal(message)) {
            return encode(message)
        }
        return message
    }

    private fun isHexadecimal(input: String): Boolean {
        val pattern = "[0-9A-Fa-f]+".toPattern()
        // Hex without the 0x prefix, or "0x" alone, counts as not hex and gets encoded, so "abc"
        // becomes "0x616263".
        if (input.isNotEmpty() && input.startsWith("0x")) {
            val trimmedInput = input.substring(2)
            return pattern.matcher(trimmedInput).matches()
        }
        return false
    }

    private fun encode(message: String): String {
        if (ParticleNetwork.isEvmChain()) {
            return HexUtils.encodeWithPrefix(message.toByteArray())
        }
        return Base58Utils.encode(message.toByteArray())
    }
}
