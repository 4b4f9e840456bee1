package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zendetor.base.utils.HexUtils

/**
 * R is nested ByteData with an uppercase alias; s stays a plain string.
 */
@Keep
data class EdDsaSign(@SerializedName("R") val r: ByteData, val s: String) {
    /** The 64-byte ed25519 signature: R then s, both hex. */
    fun toBytes(): ByteArray = HexUtils.decode(r.bytesStr) + HexUtils.decode(s)
}
