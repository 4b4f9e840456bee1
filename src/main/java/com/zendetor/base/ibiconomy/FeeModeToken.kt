/*
 * A FeeMode variant that pairs a chosen fee quote with its token paymaster address.
 */
package com.zendetor.base.ibiconomy

import androidx.annotation.Keep

import com.zendetor.base.data.FeeQuote

@Keep
data class FeeModeToken(
    val feeQuote: FeeQuote,
    val tokenPaymasterAddress:String
):FeeMode
