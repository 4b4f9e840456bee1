package com.zendetor.gui.ui.swap

import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.utils.WalletUtils
import com.walletconnect.fj0

class SwitchChainCoroutine(private val activity: SwapActivity) {

    suspend operator fun invoke() {
        // With no current wallet, setWalletInfo is skipped and the tokens still reload.
        WalletUtils.getCurrentWallet()?.let {
            ParticleWallet.setWalletInfo(it)
        }
        activity.loadInitialTokens()
        activity.updateSwapMode()
        fj0.d_3?.stop()
        fj0.c?.dismiss()
    }
}
