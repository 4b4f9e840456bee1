package com.walletconnect

import androidx.lifecycle.lifecycleScope
import com.alvalix.common.ConnectCallback
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.launch

/**
 * AddWalletFragment's Particle auth login: the account becomes the selected wallet and is
 * published to the view model (the manage screen saves it, the sheet closes); an error is shown.
 */
class ParticleConnectCallback(
    private val fragment: AddWalletFragment,
    private val adapter: IConnectAdapter,
) : ConnectCallback {

    override fun onConnected(account: Account) {
        fragment.lifecycleScope.launch {
            val wallet = WalletUtils.createSelectedWallet(account.publicAddress, adapter)
            WalletUtils.setWalletChain(wallet)
            fragment.viewModel.walletInfoLiveData.value = wallet
        }
    }

    override fun onError(error: ConnectError) {
        ToastyUtil.showError(error.message)
    }
}
