package com.zendetor.base.model

import androidx.annotation.Keep
import com.walletconnect.vj4

/**
 * Keep stops code shrinking from removing or renaming this class, so the annotated key names stay
 * tied to the same properties.
 */
@Keep
data class UserInfo(
    @vj4("uuid")
    val uuid: String,
    @vj4("token")
    val token: String,
    @vj4("name")
    val name: String?,
    @vj4("phone")
    val phone: String?,
    @vj4("email")
    val email: String?,
    @vj4("updated_at")
    val updatedAt: String?,
    @vj4("apple_email")
    val appleEmail: String?,
    @vj4("apple_id")
    val appleId: String?,
    @vj4("avatar")
    val avatar: String?,
    @vj4("created_at")
    val createdAt: String?,
    @vj4("facebook_email")
    val facebookEmail: String?,
    @vj4("facebook_id")
    val facebookId: String?,
    @vj4("google_id")
    val googleId: String?,
    @vj4("google_email")
    val googleEmail: String?,
    @vj4("discord_id")
    val discordId: String?,
    @vj4("discord_email")
    val discordEmail: String?,
    @vj4("github_id")
    val githubId: String?,
    @vj4("github_email")
    val githubEmail: String?,
    @vj4("linkedin_id")
    val linkedinId: String?,
    @vj4("linkedin_email")
    val linkedinEmail: String?,
    @vj4("microsoft_id")
    val microsoftId: String?,
    @vj4("microsoft_email")
    val microsoftEmail: String?,
    @vj4("twitch_id")
    val twitchId: String?,
    @vj4("twitch_email")
    val twitchEmail: String?,
    @vj4("twitter_id")
    val twitterId: String?,
    @vj4("twitter_email")
    val twitterEmail: String?,
    @vj4("security_account")
    var securityAccount: SecurityAccount,
    @vj4("wallets")
    var wallets: List<Wallet>,
    @vj4("thirdparty_user_info")
    val thirdpartyUserInfo: ThirdpartyUserInfo?,
    @vj4("signature")
    val signature: String?
) {

    // Returns the first wallet whose chainName equals chainType.value exactly, case included. With
    // duplicates the earliest entry wins.
    fun getWallet(chainType: ChainType): Wallet? {
        wallets.forEach { wallet ->
            if (wallet.chainName == chainType.value) return wallet
        }
        // Reached when wallets is empty or no chain name matches.
        return null
    }
}
