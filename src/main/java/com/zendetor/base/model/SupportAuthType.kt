package com.zendetor.base.model

import androidx.annotation.Keep

/**
 * Login methods the auth page may offer; value is the name the page takes, ALL offers every one.
 */
@Keep
enum class SupportAuthType(val value: String) {
    ALL("all"),
    EMAIL("email"),
    PHONE("phone"),
    GOOGLE("google"),
    APPLE("apple"),
    TWITTER("twitter"),
    FACEBOOK("facebook"),
    DISCORD("discord"),
    GITHUB("github"),
    TWITCH("twitch"),
    MICROSOFT("microsoft"),
    LINKEDIN("linkedin"),
}
