package com.zendetor.base

import androidx.annotation.Keep
import java.util.Locale

/**
 * The languages the wallet screens offer, each with the locale it applies.
 */
@Keep
enum class LanguageEnum(val locale: Locale) {
    EN(Locale.ENGLISH),
    ZH_HANS(Locale.SIMPLIFIED_CHINESE),
    ZH_HANT(Locale.TRADITIONAL_CHINESE),
    JA(Locale.JAPANESE),
    KO(Locale.KOREAN),
}
