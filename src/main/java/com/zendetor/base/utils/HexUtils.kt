package com.zendetor.base.utils

import org.apache.commons.codec.binary.Hex

object HexUtils {

    /**
     * Two lower-case hex chars per byte, high nibble first: byte -1 gives "ff".
     */
    fun encode(bytes: ByteArray, prefix: String = ""): String {
        return prefix + String(Hex.encodeHex(bytes))
    }

    /**
     * Empty input yields an empty array; the first char of each pair supplies the high four bits.
     * An odd length or a non-hex char throws DecoderException.
     */
    fun decode(data: String): ByteArray {
        return Hex.decodeHex(data.toCharArray())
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
