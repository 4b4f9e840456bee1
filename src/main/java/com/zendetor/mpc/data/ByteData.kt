package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.walletconnect.NameAlias

@Keep
data class ByteData(@NameAlias("bytes_str") val bytesStr: String)
