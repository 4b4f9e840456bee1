package com.zendetor.api.service.data

import androidx.annotation.Keep

/**
 * The fee level a built transaction takes from the suggested gas fees.
 */
@Keep
enum class TransGasFeeMode {
    low, medium, high
}
