package org.p2p.solanaj.model.types

/**
 * getTokenAccountsByOwner with jsonParsed data: the owner's SPL token accounts.
 */
data class TokenAccounts(
    val context: AccountInfo.Context?,
    val value: List<Value>,
) {
    data class Value(
        val pubkey: String,
        val account: Account,
    )

    data class Account(
        val data: Map<String, Any?>?,
        val lamports: Long,
        val owner: String?,
    )
}
