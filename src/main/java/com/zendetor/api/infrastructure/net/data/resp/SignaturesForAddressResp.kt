/*
 * Holds one signature entry, with blockTime, err and memo left as untyped Any.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

@Keep
data class SignaturesForAddressResp(
	val blockTime: Any,
	val err: Any,
	val memo: Any,
    val signature: String,
    val slot: Int
)
