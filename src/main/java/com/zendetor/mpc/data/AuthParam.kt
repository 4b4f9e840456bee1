package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.walletconnect.NameAlias

/**
 * paymentToken is the only mutable, nullable field and defaults to null; every other field is
 * required at construction.
 */
@Keep
data class AuthParam(
    @NameAlias("token") val token: String,
    @NameAlias("project_uuid") val projectUuid: String,
    @NameAlias("project_client_key") val projectClientKey: String,
    @NameAlias("project_app_uuid") val projectAppUuid: String,
    @NameAlias("sdk_version") val sdkVersion: String,
    @NameAlias("device_id") val deviceId: String,
    @NameAlias("mac_key") val macKey: String,
    @NameAlias("payment_token") var paymentToken: String? = null,
) {
    /**
     * The empty companion lets extension functions be declared on AuthParam itself.
     */
    companion object
}
