/*
 * A FeeMode variant carrying an optional native verifying paymaster, which is null by default.
 */
package com.zendetor.base.ibiconomy

import androidx.annotation.Keep

import com.zendetor.base.data.VerifyingPaymasterNative

@Keep
data class FeeModeNative(
    val verifyingPaymasterNative: VerifyingPaymasterNative? = null
): FeeMode
