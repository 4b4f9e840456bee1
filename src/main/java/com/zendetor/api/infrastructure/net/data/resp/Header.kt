/*
 * Holds message-header counts. @Keep preserves these property names, which Gson matches to JSON
 * keys.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

@Keep
data class Header(
    val numReadonlySignedAccounts: Int,
    val numReadonlyUnsignedAccounts: Int,
    val numRequiredSignatures: Int
)
