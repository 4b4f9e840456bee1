/*
 * switchChainCoroutine writes a chain's name and id onto the current wallet and saves it.
 * SwitchChainCoroutine reloads the wallet, swap data and mode, then closes the loading dialog.
 */
package com.zendetor.gui.ui.swap

import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.utils.WalletUtils
import com.walletconnect.SwapDialogState
import network.particle.chains.ChainInfo

internal suspend fun switchChainCoroutine(chain: ChainInfo) {
    // The wallet is asserted non-null, so calling this with no wallet set throws.
    ParticleWallet.wallet!!.also {
        it.chainName = chain.name
        it.chainId = chain.id
    }.also {
        WalletUtils.setWalletChain(it)
    }
}

class SwitchChainCoroutine(private val activity: SwapActivity) {

    suspend operator fun invoke() {
        WalletUtils.getCurrentWallet()?.let {
            ParticleWallet.setWalletInfo(it)
        }
        activity.loadSwapData()
        activity.updateSwapMode()
        SwapDialogState.animationDrawable?.stop()
        SwapDialogState.dialog?.dismiss()
    }
}
