package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * getVoteAccounts: current and delinquent vote accounts.
 */
@Keep
data class VoteAccountsResp(
    val current: List<Map<String, Any?>>,
    val delinquent: List<Map<String, Any?>>,
)