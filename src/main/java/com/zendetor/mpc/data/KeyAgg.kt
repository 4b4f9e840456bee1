/*
 * apk is a ByteData, so JSON nests it under bytes_str.
 */
package com.zendetor.mpc.data

import androidx.annotation.Keep

@Keep
data class KeyAgg(val apk: ByteData)
