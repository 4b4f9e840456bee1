/*
 * Converts between strings and unchunked Base64 with Commons Codec, passing empty input through
 * without invoking the codec.
 */
package com.zendetor.base.utils

import org.apache.commons.codec.binary.Base64

import java.nio.charset.StandardCharsets

object Base64Utils {

    fun decode(data: String): ByteArray {
        // Line length 0 makes the codec produce unwrapped output.
        val decoder = Base64(0)
        var bytes = data.toByteArray(StandardCharsets.UTF_8)
        // Empty input skips the decoder and returns the empty UTF-8 byte array as is.
        if (bytes.isNotEmpty()) {
            bytes = decoder.decode(bytes)
        }
        return bytes
    }

    /**
     * Unchunked Base64 (line length 0); inputs whose encoding would exceed Int.MAX_VALUE chars are
     * rejected with IllegalArgumentException.
     */
    fun encode(bytes: ByteArray): String {
        var result = bytes
        if (bytes.isNotEmpty()) {
            val encoder = Base64(0)
            result = encoder.encode(bytes)
        }
        return String(result, StandardCharsets.US_ASCII)
    }

    fun isBase64(data: String): Boolean {
        return Base64.isBase64(data.toByteArray(StandardCharsets.UTF_8))
    }

    fun isBase64(bytes: ByteArray): Boolean {
        return Base64.isBase64(bytes)
    }
}
