package com.zendetor.base.utils

import com.walletconnect.rt
import com.walletconnect.zu

import java.nio.charset.StandardCharsets

object Base64Utils {

    /**
     * An empty string returns an empty array without touching the decoder.
     */
    fun decode(data: String): ByteArray {
        val decoder = rt(0, zu.f)
        var bytes = data.toByteArray(StandardCharsets.UTF_8)
        if (bytes.isNotEmpty()) {
            val context = zu.a()
            // The second call, with -1, must follow the full-length one on the same context; only
            // then is the size read.
            decoder.c(bytes, bytes.size, context)
            decoder.c(bytes, -1, context)
            val size = context.c
            bytes = ByteArray(size)
            zu.b(bytes, size, context)
        }
        return bytes
    }

    fun encode(bytes: ByteArray): String {
        var result = bytes
        if (bytes.isNotEmpty()) {
            val encoder = rt(0, zu.f)
            // Expected output length, including line separators when lines are chunked
            var encodedLength = ((bytes.size + 3 - 1) / 3).toLong() * 4
            val lineLength = encoder.b
            if (lineLength > 0) {
                val chunkLength = lineLength.toLong()
                // Example: 100 chars with lineLength 76 make (76+100-1)/76 = 2 chunks, each adding
                // encoder.c.
                encodedLength += (chunkLength + encodedLength - 1L) / chunkLength * encoder.c
            }
            if (encodedLength > Int.MAX_VALUE) {
                throw IllegalArgumentException(
                    "Input array too big, the output array would be bigger ($encodedLength) than the specified maximum size of 2147483647"
                )
            }
            val length = bytes.size
            val context = zu.a()
            encoder.d(bytes, length, context)
            encoder.d(bytes, -1, context)
            val size = context.c - context.d
            val encoded = ByteArray(size)
            zu.b(encoded, size, context)
            result = encoded
        }
        return String(result, StandardCharsets.US_ASCII)
    }

    fun isBase64(data: String): Boolean {
        return rt.e(data.toByteArray(StandardCharsets.UTF_8))
    }

    fun isBase64(bytes: ByteArray): Boolean {
        return rt.e(bytes)
    }
}
