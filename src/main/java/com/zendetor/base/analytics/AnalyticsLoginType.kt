/*
 * value() gives each login type's name in lower case, so IM_TOKEN is reported as "im_token".
 */
package com.zendetor.base.analytics

import androidx.annotation.Keep

@Keep
enum class AnalyticsLoginType {
    PARTICLE, PHANTOM, WALLETCONNECT, METAMASK, RAINBOW, TRUST, IM_TOKEN, BIT_KEEP, PRIVATE_KEY, OTHER
}

fun AnalyticsLoginType.value(): String = name.lowercase()
