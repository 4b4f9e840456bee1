/*
 * Pairs a key string with an address as two immutable values.
 */
package com.zendetor.auth.data

import androidx.annotation.Keep

@Keep
data class WalletOriginal(val p2Key: String, val publishAddress: String)
