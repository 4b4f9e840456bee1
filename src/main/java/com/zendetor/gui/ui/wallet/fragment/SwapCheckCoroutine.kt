package com.zendetor.gui.ui.wallet.fragment

import com.zendetor.api.service.DBService
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.router.PNRouter

suspend fun swapCheck() {
    // only open the swap page when the wallet shows at least one token
    val dao = DBService.tokenInfoDao
    val walletAddress = ParticleNetwork.getWalletAddress()
    val chainName = ParticleNetwork.chainName
    val chainId = ParticleNetwork.chainId

    // Uses the same wallet and chain scope as sendCheck; a count of zero returns without opening
    // anything.
    val count = dao.getAllDisplayedCount(walletAddress, chainName, chainId)
    if (count > 0) {
        PNRouter.navigatorSwap()
    }
}
