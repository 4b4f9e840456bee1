/*
 * Opens the token send screen after a suspending check that counts the tokens the local database
 * marks as displayed for the current wallet address, chain name and chain id.
 */
package com.zendetor.gui.ui.wallet.fragment

import com.zendetor.api.service.DBService
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.utils.Constants

import java.math.BigInteger

suspend fun sendCheck() {
    // only open the send page when the wallet shows at least one token
    val dao = DBService.tokenInfoDao
    val walletAddress = ParticleNetwork.getWalletAddress()
    val chainName = ParticleNetwork.chainName
    val chainId = ParticleNetwork.chainId

    val count = dao.getAllDisplayedCount(walletAddress, chainName, chainId)
    if (count > 0) {
        // Only a positive count navigates. The page opens preset to the native coin, an empty
        // string and a zero amount.
        PNRouter.build(
            RouterPath.TokenSend, WalletSendParams(
                Constants.NATIVE, "", BigInteger.valueOf(0L)
            )
        ).navigation()
    }
}
