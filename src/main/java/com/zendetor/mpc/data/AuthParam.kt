/*
 * Holds a token with project, app, SDK version, device and MAC-key strings, mapped to snake_case
 * JSON; only paymentToken is mutable and nullable.
 */
package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthParam(
    @SerializedName("token") val token: String,
    @SerializedName("project_uuid") val projectUuid: String,
    @SerializedName("project_client_key") val projectClientKey: String,
    @SerializedName("project_app_uuid") val projectAppUuid: String,
    @SerializedName("sdk_version") val sdkVersion: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("mac_key") val macKey: String,
    @SerializedName("payment_token") var paymentToken: String? = null,
) {
    /**
     * Empty companion, giving extension functions an AuthParam receiver.
     */
    companion object
}
