/*
 * Holds a user account record as Gson parses it from JSON, with each property bound to a
 * snake_case key through @SerializedName. Only uuid, token, securityAccount and wallets are
 * declared non-null; every other field may come through as null. securityAccount and wallets are
 * var, so they can be swapped after parsing, and getWallet reads whichever wallets list is
 * current.
 */
package com.zendetor.base.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserInfo(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("apple_email")
    val appleEmail: String?,
    @SerializedName("apple_id")
    val appleId: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("facebook_email")
    val facebookEmail: String?,
    @SerializedName("facebook_id")
    val facebookId: String?,
    @SerializedName("google_id")
    val googleId: String?,
    @SerializedName("google_email")
    val googleEmail: String?,
    @SerializedName("discord_id")
    val discordId: String?,
    @SerializedName("discord_email")
    val discordEmail: String?,
    @SerializedName("github_id")
    val githubId: String?,
    @SerializedName("github_email")
    val githubEmail: String?,
    @SerializedName("linkedin_id")
    val linkedinId: String?,
    @SerializedName("linkedin_email")
    val linkedinEmail: String?,
    @SerializedName("microsoft_id")
    val microsoftId: String?,
    @SerializedName("microsoft_email")
    val microsoftEmail: String?,
    @SerializedName("twitch_id")
    val twitchId: String?,
    @SerializedName("twitch_email")
    val twitchEmail: String?,
    @SerializedName("twitter_id")
    val twitterId: String?,
    @SerializedName("twitter_email")
    val twitterEmail: String?,
    @SerializedName("security_account")
    var securityAccount: SecurityAccount,
    @SerializedName("wallets")
    var wallets: List<Wallet>,
    @SerializedName("thirdparty_user_info")
    val thirdpartyUserInfo: ThirdpartyUserInfo?,
    @SerializedName("signature")
    val signature: String?
) {

    fun getWallet(chainType: ChainType): Wallet? {
        // Scans in list order and returns the first wallet whose chainName equals chainType.value,
        // so a later wallet with the same chain name is never returned.
        wallets.forEach { wallet ->
            if (wallet.chainName == chainType.value) return wallet
        }
        // Reached when wallets is empty or no chain name matches, so callers must handle null.
        return null
    }
}
