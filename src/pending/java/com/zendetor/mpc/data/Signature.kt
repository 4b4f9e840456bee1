package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.walletconnect.vj4

@Keep
data class Signature(
    val r: String,
    val s: String,
    @vj4("recid")
    val v: Int
)
