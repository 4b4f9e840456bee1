package com.walletconnect

import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WallectConnectTabCallback
import com.zendetor.gui.utils.ToastyUtil

/** The swap button's WalletConnect tab callback: the connection itself is handled by SwapConnectCallback; errors are shown. */
class SwapTabConnectCallback : WallectConnectTabCallback {
    override fun onConnect(account: Account, wallectName: String) {
    }

    override fun onConnectError(error: ConnectError) {
        ToastyUtil.showError(error.message)
    }
}
