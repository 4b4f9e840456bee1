package com.zendetor.gui.ui.swap

import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.utils.WalletUtils
import network.particle.chains.ChainInfo

internal suspend fun switchChainCoroutine(chain: ChainInfo) {
    // Throws when getWallet returns null; the chain fields are set before setWalletChain receives
    // the wallet.
    ParticleWallet.wallet!!.also {
        it.chainName = chain.name
        it.chainId = chain.id
    }.also {
        WalletUtils.setWalletChain(it)
    }
}
