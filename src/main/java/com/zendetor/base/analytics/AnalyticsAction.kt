package com.zendetor.base.analytics

import androidx.annotation.Keep

@Keep
enum class AnalyticsAction {
    OPEN, LOGIN, SIGN, OPEN_WALLET
}

/**
 * The name reported for the action, in lower case.
 */
fun AnalyticsAction.value(): String = name.lowercase()
