package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.walletconnect.NameAlias

/**
 * Both keys are plain strings here; EcdsaDataBackup holds them as KeyShare values.
 */
@Keep
data class EcdsaData (
    val id: String,
    @NameAlias("master_key") val masterKey: String,
    @NameAlias("child_key") val childKey: String,
)
