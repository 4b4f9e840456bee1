/*
 * Enumerates login methods whose string form is lowercase.
 */
package com.zendetor.base.model

import androidx.annotation.Keep

@Keep
enum class LoginType {
    EMAIL,
    PHONE,
    TWITTER,
    GOOGLE,
    FACEBOOK,
    APPLE,
    DISCORD,
    GITHUB,
    TWITCH,
    MICROSOFT,
    LINKEDIN,
    JWT;

    /**
     * Lowercases the constant name, so GOOGLE prints as google.
     */
    override fun toString(): String {
        return super.toString().lowercase()
    }
}
