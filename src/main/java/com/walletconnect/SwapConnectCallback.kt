package com.walletconnect

import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil

/**
 * Connects the swap screen's external wallet. With the screen given (the approve button), a
 * connection closes the WalletConnect QR sheet and shows the approve text; errors are shown.
 */
class SwapConnectCallback(private val activity: SwapActivity?) : ConnectCallback {
    override fun onConnected(account: Account) {
        val activity = activity ?: return
        activity.runOnUiThread {
            activity.walletConnectQRFragment?.dismissAllowingStateLoss()
            activity.updateApproveButtonText()
        }
    }

    override fun onError(error: ConnectError) {
        ToastyUtil.showError(error.message)
    }
}
