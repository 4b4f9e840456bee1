package com.walletconnect

import androidx.annotation.Keep

/**
 * The address last sent to on a chain (saved as JSON per chain type): when it was used, in
 * seconds, the address, and the line the send screen shows for it.
 */
@Keep
data class RecentAddress(
    val timestamp: Long,
    val address: String,
    val desc: String,
)
