/*
 * Declares queries over stored optional namespaces keyed by session id, deletions by topic or by
 * proposer key, and transaction wrappers that run a body with or without a result.
 */
package com.walletconnect.sign.storage.data.dao.optionalnamespaces

import com.walletconnect.dp3
import com.walletconnect.xq1

interface OptionalNamespaceDaoQueries {
    fun getOptionalNamespaces(session_id: Long): dp3<xq1>

    /**
     * This overload passes each row's key, chains, methods and events to the caller's mapper
     * instead of returning the default row type.
     */
    fun <T : Any> getOptionalNamespaces(session_id: Long, mapper: (key: String, chains: List<String>, methods: List<String>, events: List<String>) -> T): dp3<T>

    fun insertOrAbortOptionalNamespace(
        session_id: Long,
        key: String,
        chains: List<String>,
        methods: List<String>,
        events: List<String>
    )

    fun deleteOptionalNamespacesByTopic(topic: String)

    fun deleteProposalNamespacesProposerKey(proposerKey: String)

    fun transaction(noEnclosing: Boolean, body: (Any) -> Unit)

    fun <R> transactionWithResult(noEnclosing: Boolean, bodyWithReturn: (Any) -> R): R
}
