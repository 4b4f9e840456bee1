/*
 * Receives the outcome of a signed transaction for WalletEvmSendFragment: it shows errors on the
 * fragment and passes a successful hash to the fragment's addressChanged.
 */
package com.walletconnect

import androidx.lifecycle.lifecycleScope
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.launch

class SendTransactionCallback constructor(private val fragment: WalletEvmSendFragment) : TransactionCallback {
    // region callback methods
    override fun onError(error: ConnectError) {
        // Both outcomes call fragment.hideLoadingState() first.
        fragment.hideLoadingState()
        fragment.showError(error.message, error.code)
        // Only error codes 10005 and 8005 also log the wallet out, in a coroutine bound to the
        // fragment's lifecycle that is cancelled if the fragment is destroyed.
        if (error.code == 10005 || error.code == 8005) {
            fragment.lifecycleScope.launch {
                WalletUtils.logout(ParticleWallet.wallet!!)
            }
        }
    }

    override fun onTransaction(txHash: String?) {
        fragment.hideLoadingState()
        fragment.addressChanged(txHash)
    }
}
