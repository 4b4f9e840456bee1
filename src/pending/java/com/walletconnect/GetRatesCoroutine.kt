package com.walletconnect

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.utils.Constants
import java.math.BigInteger

/**
 * Puts the fiat value of the fixed native amount Constants.solFreeAmount, at the stored
 * native-token rate, into viewModel.fiatRate. A missing rate gives zero.
 */
suspend fun getRates(viewModel: SendViewModel) {
    val dao = DBService.tokenInfoDao

    val tokenInfoJoinSplTokenRates = dao.getTokenInfoJoinByAddress(
        ParticleWallet.getWalletAddress(ParticleNetwork),
        ParticleNetwork.chainName,
        ParticleNetwork.chainId,
        Constants.NATIVE
    )

    viewModel.fiatRate.value = AmountFormatter.formatWithRateDecimals(
        tokenInfoJoinSplTokenRates.rate ?: 0.0,
        BigInteger.valueOf(Constants.solFreeAmount),
        Constants.solDecimals,
        "≈",
        " ${ParticleNetwork.getFiatCoin().symbol}",
        Constants.solDecimals
    )


}
