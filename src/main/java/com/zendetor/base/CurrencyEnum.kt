package com.zendetor.base

import androidx.annotation.Keep

/**
 * Fiat currencies balances can be shown in; value is the lower-case code stored and sent to pages,
 * symbol the sign shown before amounts.
 */
@Keep
enum class CurrencyEnum(val symbol: String) {
    USD("$"), CNY("¥"), JPY("¥"), HKD("HK$"), INR("₹"), KRW("₩"), EUR("€"), GBP("£");

    val value: String get() = name.lowercase()
}
