package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * getLargestAccounts: the accounts with the most lamports.
 */
@Keep
data class LargestAccountsResp(
    val context: SlotContext,
    val value: List<Map<String, Any?>>,
)