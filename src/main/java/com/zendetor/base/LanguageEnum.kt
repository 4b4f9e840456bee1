package com.zendetor.base

import androidx.annotation.Keep
import java.util.Locale

/**
 * The languages the wallet screens offer, each with the locale it applies and its name as shown
 * in settings (value).
 */
@Keep
enum class LanguageEnum(val locale: Locale, val value: String) {
    EN(Locale.ENGLISH, "English"),
    ZH_HANS(Locale.SIMPLIFIED_CHINESE, "简体中文"),
    ZH_HANT(Locale.TRADITIONAL_CHINESE, "繁體中文"),
    JA(Locale.JAPANESE, "日本語"),
    KO(Locale.KOREAN, "한국어"),
}
