package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.walletconnect.NameAlias

/**
 * These aliases are camelCase, unlike the snake_case aliases used in EdDsaData.
 */
@Keep
data class EdDsaDataBackup(
    @NameAlias("id") val id: String,
    @NameAlias("keyAgg") val keyAgg: JsonObject,
    @NameAlias("keyPair") val keyPair: JsonObject,
)
