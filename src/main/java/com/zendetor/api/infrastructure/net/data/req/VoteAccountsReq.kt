package com.zendetor.api.infrastructure.net.data.req

import androidx.annotation.Keep
import java.math.BigInteger

/**
 * GetVoteAccounts options.
 */
@Keep
data class VoteAccountsReq(
    val commitment: String?,
    val votePubkey: String?,
    val keepUnstakedDelinquents: Boolean?,
    val delinquentSlotDistance: BigInteger?,
)