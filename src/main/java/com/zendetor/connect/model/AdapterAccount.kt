/*
 * Pairs one connect adapter with the accounts it currently holds.
 */
package com.zendetor.connect.model

import com.alvalix.common.IConnectAdapter
import com.alvalix.common.model.Account

data class AdapterAccount(
    val connectAdapter: IConnectAdapter,
    val accounts: List<Account>
)
