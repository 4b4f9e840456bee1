/*
 * Wraps one string, read from or written as JSON key bytes_str.
 */
package com.zendetor.mpc.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ByteData(@SerializedName("bytes_str") val bytesStr: String)
