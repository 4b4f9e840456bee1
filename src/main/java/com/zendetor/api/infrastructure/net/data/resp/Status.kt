/*
 * Holds a single untyped Ok value, with the property named with a capital O.
 */
package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

@Keep
data class Status(
	val Ok: Any
)
