/*
 * Holds one address together with its list of storage key strings.
 */
package com.zendetor.base.model

import androidx.annotation.Keep

@Keep
data class AccessList(
    val address: String,
    val storageKeys: List<String>,
)
