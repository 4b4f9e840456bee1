/*
 * Holds a signed-in user's profile, as read from JSON through the Gson field names: per-provider
 * ids and emails, wallets, and the security account. The info getter builds a fresh UserInfo
 * snapshot from these fields. currChainWallet and otherChainWallet ask ParticleNetwork for the
 * active chain on every access, then choose between evmWallet and solanaWallet. The biometric
 * checks ask BiometricManager about strong authenticators. update patches the mutable fields from
 * a newer copy that has the same uuid.
 */
package com.zendetor.auth.data

import android.text.TextUtils
import androidx.annotation.Keep
import androidx.biometric.BiometricManager
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.SecurityAccount
import com.zendetor.base.model.ThirdpartyUserInfo
import com.zendetor.base.model.UserInfo
import com.zendetor.base.model.Wallet
import com.walletconnect.BiometricAvailability
import com.google.gson.annotations.SerializedName
import com.walletconnect.SecureStorage

/***
 *  The user data structure
 */
@Keep
data class UserData(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("phone") var phone: String?,
    @SerializedName("email") var email: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("avatar") var avatar: String?,
    @SerializedName("facebook_id") var facebookId: String?,
    @SerializedName("facebook_email") var facebookEmail: String?,
    @SerializedName("google_id") var googleId: String?,
    @SerializedName("google_email") var googleEmail: String?,
    @SerializedName("apple_id") var appleId: String?,
    @SerializedName("apple_email") var appleEmail: String?,
    @SerializedName("twitter_id") var twitterId: String?,
    @SerializedName("twitter_email") var twitterEmail: String?,
    @SerializedName("telegram_id") var telegramId: String?,
    @SerializedName("telegram_phone") var telegramPhone: String?,
    @SerializedName("discord_id") var discordId: String?,
    @SerializedName("discord_email") var discordEmail: String?,
    @SerializedName("github_id") var githubId: String?,
    @SerializedName("github_email") var githubEmail: String?,
    @SerializedName("twitch_id") var twitchId: String?,
    @SerializedName("twitch_email") var twitchEmail: String?,
    @SerializedName("microsoft_id") var microsoftId: String?,
    @SerializedName("microsoft_email") var microsoftEmail: String?,
    @SerializedName("linkedin_id") var linkedinId: String?,
    @SerializedName("linkedin_email") var linkedinEmail: String?,
    @SerializedName("jwt_id") var jwtId: String?,
    @SerializedName("thirdparty_user_info") val thirdPartyUserInfo: ThirdpartyUserInfo?,
    @SerializedName("updated_at") var updatedAt: String?,
    @SerializedName("created_at") var createdAt: String?,
    @SerializedName("mac_key") val macKey: String,
    @SerializedName("token") val token: String,
    @SerializedName("wallets") var wallets: List<WalletData>,
    @SerializedName("cognito_result") var cognitoResult: CognitoResult?,
    @SerializedName("security_account") var securityAccount: SecurityAccount,
    @SerializedName("signature") val signature: String?,
) {



    // Builds a new UserInfo on each access, so changing the result does not change this object.
    // Telegram fields, jwtId, macKey and cognitoResult are not passed to it.
    val info: UserInfo
        get() {
            // Each WalletData becomes a Wallet. TextUtils.isEmpty is true for both null and "", so
            // a missing public address turns into an empty string.
            return UserInfo(
                uuid = uuid,
                token = token,
                name = name,
                phone = phone,
                email = email,
                updatedAt = updatedAt,
                appleEmail = appleEmail,
                appleId = appleId,
                avatar = avatar,
                createdAt = createdAt,
                facebookEmail = facebookEmail,
                facebookId = facebookId,
                googleId = googleId,
                googleEmail = googleEmail,
                discordId = discordId,
                discordEmail = discordEmail,
                githubId = githubId,
                githubEmail = githubEmail,
                linkedinId = linkedinId,
                linkedinEmail = linkedinEmail,
                microsoftId = microsoftId,
                microsoftEmail = microsoftEmail,
                twitchId = twitchId,
                twitchEmail = twitchEmail,
                twitterId = twitterId,
                twitterEmail = twitterEmail,
                securityAccount = securityAccount,
                wallets = wallets.map { data ->
                    Wallet(
                        chainName = data.chainName,
                        publicAddress = if (TextUtils.isEmpty(data.publicAddress)) "" else data.publicAddress,
                        uuid = data.uuid
                    )
                },
                thirdpartyUserInfo = thirdPartyUserInfo,
                signature = signature
            )
        }

    // Picks the wallet for whichever chain is active at the time of the call, so a chain switch
    // changes the result without any refresh. It throws whenever the chosen wallet getter finds no
    // match.
    val currChainWallet: WalletData
        get() {
            val chainInfo = ParticleNetwork.getChainInfo()
            // Any chain that is not EVM falls through to the Solana wallet.
            val wallet = if (chainInfo.isEvmChain) {
                // chain type is EVM
                this.evmWallet
            } else {
                this.solanaWallet
            }
            return wallet
        }

    /***
     * Get other chain wallet，if current chain is  Solana then the method will return evm wallet
     */
    val otherChainWallet: WalletData
        get() {
            // Mirrors currChainWallet. On an EVM chain it returns the Solana wallet, and on any
            // other chain it returns the EVM wallet.
            val chainInfo = ParticleNetwork.getChainInfo()
            val wallet = if (chainInfo.isEvmChain) {
                // chain type is EVM
                this.solanaWallet
            } else {
                this.evmWallet
            }
            return wallet
        }

    /***
     * Check whether FacePay or Fingerprint payment has been configured on this device
     */
    fun hasSetFacePay(): Boolean {
        // The stored key is the uuid plus a fixed suffix, so each user gets a separate entry. Only
        // the stored value is checked here; biometric hardware is not.
        val text = SecureStorage.getPreference(this.uuid + "_payment_password_sha256")
        // Both a missing entry and an empty string count as not configured.
        return !(text == null || text.isEmpty())
    }

    /***
     * Check if the Device has configured FacePay parameters
     * BiometricManager.BIOMETRIC_SUCCESS -> biometric features are available.
     * BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> the user's device may not have biometrics features.
     * BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> no biometric finger input or facial feature on device.
     */
    val isDeviceFacePayReady: Boolean
        get() {
            val context = ParticleNetwork.context
            val biometricManager = BiometricManager.from(context)
            // Only BIOMETRIC_STRONG is checked, so a device with weaker biometrics alone is not
            // reported as ready.
            val ba: BiometricAvailability = when (biometricManager.canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_STRONG
            )) {
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> BiometricAvailability.UNSUPPORTED
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricAvailability.NONE_ENROLLED
                BiometricManager.BIOMETRIC_SUCCESS -> BiometricAvailability.READY
                else -> BiometricAvailability.UNSUPPORTED
            }
            // True only for BIOMETRIC_SUCCESS. For example, hardware with no enrolled finger or
            // face gives NONE_ENROLLED and therefore false.
            return ba == BiometricAvailability.READY
        }

    /***
     * Check if the Device supports FacePay function
     */
    val isDeviceSupportedFacePay: Boolean
        get() {
            val context = ParticleNetwork.context
            val biometricManager = BiometricManager.from(context)
            val ba: BiometricAvailability = when (biometricManager.canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_STRONG
            )) {
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> BiometricAvailability.UNSUPPORTED
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricAvailability.NONE_ENROLLED
                BiometricManager.BIOMETRIC_SUCCESS -> BiometricAvailability.READY
                else -> BiometricAvailability.UNSUPPORTED
            }
            // NONE_ENROLLED counts as supported. A device with biometric hardware but nothing
            // enrolled returns true here, while isDeviceFacePayReady returns false.
            return ba != BiometricAvailability.UNSUPPORTED
        }

    /***
     * evm chain wallet
     */
    val evmWallet: WalletData
        get() {
            // first throws NoSuchElementException when no wallet matches, including when the list
            // is empty. If several wallets match, the earliest in the list wins.
            return wallets.first { w ->
                w.isEvm()
            }
        }

    /***
     * solana chain wallet
     */
    val solanaWallet: WalletData
        get() {
            // Same rules as evmWallet: it throws when no Solana wallet exists, and otherwise
            // returns the first match.
            return wallets.first { w ->
                w.isSolana()
            }
        }

    /***
     * Check whether master password has been configured for the user
     */
    fun hasSetMasterPassword(): Boolean {
        // Reads the flag straight from securityAccount, so it reflects whatever account the last
        // update installed.
        return securityAccount.hasSetMasterPassword
    }

    /***
     * Check whether the user has configured payment password
     */
    fun hasSetPaymentPassword(): Boolean {
        // Like hasSetMasterPassword, it only reads the current securityAccount.
        return securityAccount.hasSetPaymentPassword
    }

    // Copies a newer copy of the same user onto this instance. uuid, macKey, token, signature and
    // thirdPartyUserInfo are vals, so they keep their old values. cognitoResult is not copied
    // either.
    fun update(info: UserData) {
        // Refuses to merge data that belongs to a different user. Nothing has been changed yet
        // when it throws.
        if (this.uuid != info.uuid) {
            throw Exception("patch user info error, the uuid is different")
        }
        // Nullable fields are copied as they are, so a null in info clears the value held here.
        this.phone = info.phone
        this.email = info.email
        this.name = info.name
        this.avatar = info.avatar
        this.facebookEmail = info.facebookEmail
        this.facebookId = info.facebookId
        this.googleEmail = info.googleEmail
        this.googleId = info.googleId
        this.appleEmail = info.appleEmail
        this.appleId = info.appleId
        this.twitterEmail = info.twitterEmail
        this.twitterId = info.twitterId
        this.telegramPhone = info.telegramPhone
        this.telegramId = info.telegramId
        this.discordEmail = info.discordEmail
        this.discordId = info.discordId
        this.githubEmail = info.githubEmail
        this.githubId = info.githubId
        this.twitchEmail = info.twitchEmail
        this.twitchId = info.twitchId
        this.microsoftEmail = info.microsoftEmail
        this.microsoftId = info.microsoftId
        this.linkedinEmail = info.linkedinEmail
        this.linkedinId = info.linkedinId
        this.jwtId = info.jwtId
        this.updatedAt = info.updatedAt
        this.createdAt = info.createdAt
        // An empty incoming list keeps the existing wallets, so evmWallet and solanaWallet still
        // find entries after a partial response.
        if (info.wallets.isNotEmpty()) {
            this.wallets = info.wallets
        }
        // Replaced without any check. Later calls to hasSetMasterPassword and
        // hasSetPaymentPassword read the new account.
        this.securityAccount = info.securityAccount
    }

}
