package com.zendetor.base.utils

import com.walletconnect.br0
import com.walletconnect.hw1

object HexUtils {

    /**
     * Two chars per byte, high nibble first. Masking before ushr stops sign extension: byte -1
     * gives indexes 15 and 15.
     */
    fun encode(bytes: ByteArray, prefix: String = ""): String {
        val chars = CharArray(bytes.size shl 1)
        var index = 0
        for (b in bytes) {
            chars[index++] = hw1.a[(b.toInt() and 0xf0) ushr 4]
            chars[index++] = hw1.a[b.toInt() and 0xf]
        }
        return prefix + String(chars)
    }

    /**
     * Empty input yields an empty array; the first char of each pair supplies the high four bits.
     */
    fun decode(data: String): ByteArray {
        val chars = data.toCharArray()
        val outLength = chars.size shr 1
        val out = ByteArray(outLength)
        val length = chars.size
        if ((length and 1) != 0) {
            throw br0("Odd number of characters.")
        }
        if (outLength < (length shr 1)) {
            throw br0("Output array is not large enough to accommodate decoded data.")
        }
        var charIndex = 0
        var byteIndex = 0
        while (charIndex < length) {
            var value = hw1.a(chars[charIndex], charIndex) shl 4
            charIndex++
            value = value or hw1.a(chars[charIndex], charIndex)
            charIndex++
            out[byteIndex] = (value and 0xff).toByte()
            byteIndex++
        }
        return out
    }

    fun removePrefix(input: String, prefix: String = "0x"): String {
        // Only a leading lowercase "0x" is stripped by default; "0X" stays.
        if (input.startsWith(prefix)) {
            return input.replaceFirst(prefix, "")
        }
        return input
    }

    fun decodeWithPrefix(prefixTransaction: String): String {
        // The prefix is optional; decoded bytes are read as UTF-8 text.
        return String(decode(removePrefix(prefixTransaction)), Charsets.UTF_8)
    }

    fun encodeWithPrefix(bytes: ByteArray): String {
        return encode(bytes, "0x")
    }

    fun encodeWithPrefixIfNeed(str: String): String {
        // Strings passing isHexStr return unchanged; others are hex-encoded from their UTF-8
        // bytes.
        if (str.isHexStr()) {
            return str
        }
        return encode(str.toByteArray(), "0x")
    }
}
