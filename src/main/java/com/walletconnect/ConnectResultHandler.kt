/*
 * Receives the outcome of a wallet connection attempt and reports it back to the wallet-choosing
 * dialog. On success it checks, in the dialog's lifecycle scope, whether the address is already
 * stored under the Particle wallet name. If it is, it shows an error and stops; otherwise it
 * builds the selected wallet, sets its chain, publishes it to the view model and closes the
 * dialog. On error it restores the dialog's previous chain and shows the error code and message.
 */
package com.walletconnect

import androidx.lifecycle.lifecycleScope
import com.alvalix.common.ConnectCallback
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.R
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectResultHandler(
    private val dialog: WalletChooseFragment,
    private val adapter: IConnectAdapter,
) : ConnectCallback {
    override fun onConnected(account: Account) {
        // Set before the coroutine starts, so it stays true even when the duplicate check below
        // returns early.
        dialog.walletConnected = true
        dialog.lifecycleScope.launch {
            val publicAddress = account.publicAddress
            if (DBService.walletInfoDao.isAddressExist(
                    publicAddress,
                    MobileWCWalletName.Particle.name
                )
            ) {
                ToastyUtil.showError(
                    ParticleNetwork.context
                        .getString(R.string.pn_address_exist)
                )
                delay(1000L)
                // Returning here leaves the dialog open and the view model unchanged.
                return@launch
            }

            var selectedWallet = WalletUtils.createSelectedWallet(publicAddress, adapter)
            WalletUtils.setWalletChain(selectedWallet)
            dialog.viewModel.walletInfoLiveData.value = selectedWallet
            // The state-loss variant avoids the exception a plain dismiss throws once the host
            // state has been saved.
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun onError(error: ConnectError) {
        val previousChain = dialog.previousChain
        // Skipped when no previous chain was recorded.
        previousChain?.let { ParticleConnect.setChain(it) }
        ToastyUtil.showError("error: ${error.code}, ${error.message}")
    }
}
