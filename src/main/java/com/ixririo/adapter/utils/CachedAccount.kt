/*
 * Holds one account's keys; AccountStorage stores it as JSON.
 */
package com.ixririo.adapter.utils

data class CachedAccount (
    val publicKey: String,
    val privateKey: String,
    val mnemonic: String? = null
)
