package org.p2p.solanaj.model.types

/**
 * getAccountInfo: the account at a slot, null value when it does not exist.
 */
data class AccountInfo(
    val context: Context?,
    val value: Value?,
) {
    data class Context(val slot: Long)

    data class Value(
        val data: Any?,
        val executable: Boolean,
        val lamports: Long,
        val owner: String?,
        val rentEpoch: Long,
    )
}
