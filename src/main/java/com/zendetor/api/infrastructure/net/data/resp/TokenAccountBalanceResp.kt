package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * getTokenAccountBalance: the token amount of an SPL token account.
 */
@Keep
data class TokenAccountBalanceResp(
    val context: SlotContext,
    val value: SOLRespValue,
)