/*
 * Writes the current wallet into ParticleWallet when WalletUtils returns one, then has the swap
 * screen recompute its mode.
 */
package com.zendetor.gui.ui.swap

import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.utils.WalletUtils

class SwitchChainRefreshCoroutine(private val activity: SwapActivity) {

    suspend operator fun invoke() {
        WalletUtils.getCurrentWallet()?.let {
            ParticleWallet.setWalletInfo(it)
        }
        activity.updateSwapMode()
    }
}
