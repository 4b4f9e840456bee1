package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.walletconnect.NameAlias

/**
 * R is nested ByteData with an uppercase alias; s stays a plain string.
 */
@Keep
data class EdDsaSign(@NameAlias("R") val r: ByteData, val s: String)
