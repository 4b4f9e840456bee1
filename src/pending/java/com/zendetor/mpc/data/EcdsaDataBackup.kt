package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.walletconnect.KeyShare

/**
 * Fields carry no NameAlias, unlike EcdsaData, and keys are KeyShare, not strings.
 */
@Keep
data class EcdsaDataBackup(
    val id: String,
    val masterKey: KeyShare,
    val childKey: KeyShare,
)
