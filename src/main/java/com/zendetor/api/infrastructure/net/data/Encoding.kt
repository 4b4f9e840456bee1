package com.zendetor.api.infrastructure.net.data

import androidx.annotation.Keep

/**
 * Encodings Solana account data can be returned in; encoding is the name the node takes.
 */
@Keep
enum class Encoding(val encoding: String) {
    BASE58("base58"),
    BASE64("base64"),
    JSON_PARSED("jsonParsed"),
}
