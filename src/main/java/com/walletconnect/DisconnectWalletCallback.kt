package com.walletconnect

import androidx.lifecycle.lifecycleScope
import com.alvalix.common.DisconnectCallback
import com.alvalix.common.model.ConnectError
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.launch

/**
 * The end of ChangeWalletNameFragment2's log-out: a disconnected wallet is removed (WalletUtils.logout
 * selects another one or ends the session) and the sheet closes; an error is shown. The loading
 * dialog goes either way.
 */
class DisconnectWalletCallback(
    private val fragment: ChangeWalletNameFragment2,
    private val wallet: WalletInfo
) : DisconnectCallback {

    override fun onDisconnected() {
        fragment.lifecycleScope.launch {
            WalletUtils.logout(wallet)
            SwapDialogState.dialog?.dismiss()
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun onError(error: ConnectError) {
        SwapDialogState.dialog?.dismiss()
        ToastyUtil.showError(error.message)
    }
}

/** The address a connect adapter knows a stored wallet by (what disconnect takes). */
fun toAccount(wallet: WalletInfo): String = wallet.address
