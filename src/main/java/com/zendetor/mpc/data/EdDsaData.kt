package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.walletconnect.NameAlias

/**
 * Both keys are plain strings; EdDsaDataBackup holds them as KeyShare values instead.
 */
@Keep
data class EdDsaData(
    @NameAlias("id") val id: String,
    @NameAlias("key_agg") val keyAgg: String,
    @NameAlias("key_pair") val keyPair: String
)
