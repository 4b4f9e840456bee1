package com.zendetor.gui.ui.setting.manage_wallet.dialog

import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError

/** What the WalletConnect sheets (QR tab, mobile wallets) report: a connected wallet or the error. */
interface WallectConnectTabCallback {
    fun onConnect(account: Account, wallectName: String)

    fun onConnectError(error: ConnectError)
}
