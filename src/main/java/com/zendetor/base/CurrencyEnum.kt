package com.zendetor.base

import androidx.annotation.Keep

/**
 * Fiat currencies balances can be shown in; value is the lower-case code stored and sent to pages.
 */
@Keep
enum class CurrencyEnum {
    USD, CNY, JPY, HKD, INR, KRW, EUR, GBP;

    val value: String get() = name.lowercase()
}
