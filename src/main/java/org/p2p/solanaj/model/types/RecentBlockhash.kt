package org.p2p.solanaj.model.types

/**
 * getRecentBlockhash: a recent blockhash and its fee schedule.
 */
data class RecentBlockhash(
    val context: AccountInfo.Context?,
    val value: FeesResponse.Value,
) {
    val recentBlockhash: String get() = value.blockhash
}
