/*
 * Describes one row of the wallet management list: its item type plus an optional name and stored
 * wallet record.
 */
package com.zendetor.gui.ui.setting.manage_wallet.model

import androidx.annotation.Keep
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.walletconnect.ManageWalletItemType

@Keep
data class ManageWalletItem(
    val itemType: ManageWalletItemType,
    val name: String? = null,
    val walletInfo: WalletInfo? = null,
)
