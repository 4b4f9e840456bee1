package org.walletconnect.impls

import com.walletconnect.android.Core
import com.walletconnect.sign.client.Sign

/**
 * Stand-in (the WalletConnect fork is not served): the DApp side's record of approved WalletConnect sessions, keyed by session topic.
 */
interface WCSessionStore {

    /**
     * One approved session: the chains and addresses the wallet granted, the wallet's metadata,
     * and when it was stored (the newest session per address wins).
     */
    data class State(
        val topic: String,
        val chainIds: List<Long>,
        val accounts: List<String>,
        val metaData: Core.Model.AppMetaData?,
        val namespaces: Map<String, Sign.Model.Namespace.Session>?,
        val updateTime: Long,
    )

    fun load(id: String): State?

    fun store(id: String, state: State)

    fun remove(id: String)

    fun list(): List<State>
}
