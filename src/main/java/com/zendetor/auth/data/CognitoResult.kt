package com.zendetor.auth.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string is snake_case and differs from its camelCase property name.
 */
@Keep
data class CognitoResult constructor(
    @field:SerializedName("region")
    val region: String,
    @field:SerializedName("identity_id")
    val identityId: String,
    @field:SerializedName("id_token")
    val idToken: String,
    @field:SerializedName("kms_key_id")
    val kmsKeyId: String
) {

}
