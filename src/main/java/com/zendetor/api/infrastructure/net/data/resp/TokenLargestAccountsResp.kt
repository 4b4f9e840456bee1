package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * getTokenLargestAccounts: the largest accounts of a token.
 */
@Keep
data class TokenLargestAccountsResp(
    val context: SlotContext,
    val value: List<TokenLargestAccountsRespValue>,
)