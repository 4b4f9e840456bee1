/*
 * Holds signature parts r, s and v plus a nonce, all as strings.
 */
package com.zendetor.auth.data

import androidx.annotation.Keep

@Keep
data class SigTx constructor(
    val r: String, val s: String, val v: String, val nonce: String
)
