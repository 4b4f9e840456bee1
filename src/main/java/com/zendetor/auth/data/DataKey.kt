/*
 * Pairs a key's ciphertext blob with its plaintext form, both held as strings.
 */
package com.zendetor.auth.data

import androidx.annotation.Keep

@Keep
data class DataKey constructor(
    val ciphertextBlob: String, val plaintext: String
) {

}
