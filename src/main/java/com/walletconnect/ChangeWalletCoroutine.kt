/*
 * Moves the stored wallet to another chain by copying the chain's name and id onto it. It then
 * gives the updated wallet to the fragment and the shared store, and posts a ChainChangeEvent.
 */
package com.walletconnect

import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.data.event.ChainChangeEvent
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import kotlinx.coroutines.CoroutineScope
import network.particle.chains.ChainInfo
import org.greenrobot.eventbus.EventBus

suspend fun CoroutineScope.changeWallet(
    chainInfo: ChainInfo,
    fragment: WalletMainFragment
) {
    // Throws if no wallet is currently stored.
    val wallet = ParticleWallet.getWallet()!!
    wallet.chainName = chainInfo.name
    wallet.chainId = chainInfo.id
    fragment.currentWallet = wallet
    ParticleWallet.setWallet(wallet)
    EventBus.getDefault().post(ChainChangeEvent(chainInfo))
}
