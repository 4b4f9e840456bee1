package com.walletconnect

import android.net.Uri
import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.PNDeviceUtil

/**
 * The auth web page at path for the account screen. Its params carry the project ids and page
 * settings, encrypted with this key, which follows them so that the page can answer encrypted.
 */
fun String.buildUrl(path: String): Uri {
    val params = mapOf(
        "projectUuid" to ParticleNetwork.getProjectUUID(),
        "projectClientKey" to ParticleNetwork.getProjectClientID(),
        "projectAppUuid" to ParticleNetwork.getProjectAppUUID(),
        "chainName" to ParticleNetwork.chainName,
        "chainId" to ParticleNetwork.chainId
    )
    val secretData = CipherUtils.encrypt(GsonUtils.toJson(params).toByteArray(), toByteArray(), true)
    val cipherData = if (secretData != null && secretData.isNotEmpty()) {
        Base64.encodeToString(secretData, Base64.NO_WRAP)
    } else {
        ""
    }
    return Uri.parse("https://auth.sdk-backend.example").buildUpon()
        .encodedFragment(path)
        .appendQueryParameter("params", cipherData + this)
        .appendQueryParameter("encoding", "base64")
        .appendQueryParameter("theme_type", if (PNDeviceUtil.isNightMode()) "dark" else "light")
        .appendQueryParameter("language", ParticleNetwork.getLanguage().locale.toString())
        .build()
}
