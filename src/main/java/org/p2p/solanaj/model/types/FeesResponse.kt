package org.p2p.solanaj.model.types

/**
 * getFees: a recent blockhash with its fee schedule and last valid slot.
 */
data class FeesResponse(
    val context: AccountInfo.Context?,
    val value: Value,
) {
    data class Value(
        val blockhash: String,
        val feeCalculator: FeeCalculator,
        val lastValidSlot: Long,
        val lastValidBlockHeight: Long?,
    )

    data class FeeCalculator(val lamportsPerSignature: Long)
}
