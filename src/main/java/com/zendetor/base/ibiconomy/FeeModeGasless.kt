/*
 * A FeeMode variant carrying an optional gasless verifying paymaster, which is null by default.
 */
package com.zendetor.base.ibiconomy

import androidx.annotation.Keep

import com.zendetor.base.data.VerifyingPaymasterGasless

@Keep
data class FeeModeGasless(
    val verifyingPaymasterGasless: VerifyingPaymasterGasless? = null
):FeeMode
