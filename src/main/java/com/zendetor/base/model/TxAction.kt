package com.zendetor.base.model

import androidx.annotation.Keep

/**
 * What a transaction does: a normal send, or a speed-up or cancel of a pending one.
 */
@Keep
enum class TxAction {
    normal, speedup, cancel
}
