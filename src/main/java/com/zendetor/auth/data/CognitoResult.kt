package com.zendetor.auth.data

import androidx.annotation.Keep
import com.walletconnect.NameAlias

/**
 * Each NameAlias string is snake_case and differs from its camelCase property name.
 */
@Keep
data class CognitoResult constructor(
    @field:NameAlias("region")
    val region: String,
    @field:NameAlias("identity_id")
    val identityId: String,
    @field:NameAlias("id_token")
    val idToken: String,
    @field:NameAlias("kms_key_id")
    val kmsKeyId: String
) {

}
