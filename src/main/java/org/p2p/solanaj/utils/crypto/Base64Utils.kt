/*
 * Base64 encoding with Android's codec and NO_WRAP, so the output has no line breaks; the string
 * helpers go through UTF-8 bytes.
 */
package org.p2p.solanaj.utils.crypto

import android.util.Base64

object Base64Utils {

    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    fun decode(data: String): ByteArray = Base64.decode(data, Base64.NO_WRAP)

    fun encodeFromString(data: String): String = encode(data.toByteArray(Charsets.UTF_8))

    fun decodeToString(data: String): String = String(decode(data), Charsets.UTF_8)
}
