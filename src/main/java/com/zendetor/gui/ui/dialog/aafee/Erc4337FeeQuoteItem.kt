/*
 * Holds one fee quote choice for a list, with a selection flag and an allowed-choice flag.
 */
package com.zendetor.gui.ui.dialog.aafee

import androidx.annotation.Keep
import com.zendetor.base.data.FeeQuote
import com.walletconnect.FeeQuoteType

@Keep
data class Erc4337FeeQuoteItem(
    val feeQuoteType: FeeQuoteType,
    val erc4337FeeQuote: FeeQuote?,
    var isSelected: Boolean = false,
    var supportChoice: Boolean = true  // 是否支持选择
)
