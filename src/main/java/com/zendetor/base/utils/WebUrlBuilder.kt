/*
 * Builds the URIs of two web pages: a wallet page whose project, chain and user data travel
 * encrypted in one query parameter, and a buy page whose options are plain query parameters. Both
 * start from a fixed base URL and add parameters with Android's Uri.Builder, which percent-encodes
 * each value.
 */
package com.zendetor.base.utils

import android.net.Uri
import android.util.Base64

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.UserInfo
import com.blankj.utilcode.util.GsonUtils
import com.walletconnect.CipherUtils

import java.util.UUID

object WebUrlBuilder {

    fun buildWebWalletURI(userInfo: UserInfo, customStyleJson: String? = null): Uri {
        val params = mapOf(
            "projectId" to ParticleNetwork.getProjectUUID(),
            "clientKey" to ParticleNetwork.getProjectClientID(),
            "appId" to ParticleNetwork.getProjectAppUUID(),
            "chainName" to ParticleNetwork.chainName,
            "chainId" to ParticleNetwork.chainId,
            "authUserInfo" to userInfo
        )
        val strJson = GsonUtils.toJson(params)
        // A random UUID with its dashes removed and its letters uppercased gives a 32-character
        // key for the encryption.
        val token = UUID.randomUUID().toString().replace("-", "").uppercase()
        val secretData = CipherUtils.encrypt(strJson.toByteArray(), token.toByteArray(), true)
        // A null or empty cipher result leaves the Base64 part empty, so params then carries only
        // the token.
        val cipherData = if (secretData != null && secretData.isNotEmpty()) {
            Base64.encode(secretData, Base64.NO_WRAP)
        } else {
            ByteArray(0)
        }
        val base64 = cipherData.toString(Charsets.UTF_8)

        val buildUrl = "https://wallet.vendor.example"

        // The token follows the Base64 text, so it always fills the last 32 characters of params;
        // the theme follows the device night mode.
        val builder = Uri.parse(buildUrl).buildUpon()
            .appendQueryParameter("params", base64 + token)
            .appendQueryParameter("encoding", "base64")
            .appendQueryParameter("theme", if (PNDeviceUtil.isNightMode()) "dark" else "light")
            .appendQueryParameter("language", ParticleNetwork.getLanguage().locale.toString())

        // customStyle is Base64-encoded, not encrypted, and it is added only when given.
        customStyleJson?.let { builder.appendQueryParameter("customStyle", Base64.encode(it.toByteArray(), Base64.NO_WRAP).toString(Charsets.UTF_8)) }

        return builder.build()
    }

    fun buildBuyUrl(
        walletAddress: String? = null,
        amount: Int? = null,
        fiatCoin: String = "usd",
        cryptoCoin: String = "eth",
        fixFiatCoin: Boolean = false,
        fixFiatAmt: Boolean = false,
        fixCryptoCoin: Boolean = false,
        theme: String = "light",
        language: String = "en-us",
        chainName: String? = null,
    ): Uri {
        val buildUrl = "https://ramp.vendor.example"
        val builder = Uri.parse(buildUrl).buildUpon()
        // walletAddress is added only when it is non-null and non-empty; amount is added only when
        // it is non-null.
        walletAddress?.let {
            if (it.isNotEmpty()) {
                builder.appendQueryParameter("walletAddress", it)
            }
        }
        // With no chainName, the name of the current chain from ParticleNetwork is used.
        builder.appendQueryParameter("fiatCoin", fiatCoin)
        .appendQueryParameter("cryptoCoin", cryptoCoin)
        .appendQueryParameter("chainName", chainName ?: ParticleNetwork.getChainInfo().name)
        amount?.let {
            builder.appendQueryParameter("amount", amount.toString())
        }
        // The Boolean flags are sent as "true" or "false".
        builder.appendQueryParameter("fixFiatCoin", fixFiatCoin.toString())
               .appendQueryParameter("fixFiatAmt", fixFiatAmt.toString())
               .appendQueryParameter("fixCryptoCoin", fixCryptoCoin.toString())
               .appendQueryParameter("theme", theme)

        return builder.appendQueryParameter("language", language)
            .build()
    }
}
