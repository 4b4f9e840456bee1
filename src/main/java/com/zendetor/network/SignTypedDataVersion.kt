package com.zendetor.network

import androidx.annotation.Keep

/**
 * eth_signTypedData variants; V4Unique asks the auth page for a fresh signature each time.
 */
@Keep
enum class SignTypedDataVersion {
    V1, V3, V4, V4Unique
}
