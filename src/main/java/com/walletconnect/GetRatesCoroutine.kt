/*
 * Formats the fiat value of a fixed native-token amount from the cached native-token rate and
 * writes the text to the send view model.
 */
package com.walletconnect

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ParticleNetwork.fiatCoin
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.utils.Constants
import java.math.BigInteger

suspend fun getRates(viewModel: SendViewModel) {
    val dao = DBService.tokenInfoDao

    // Looks up the native-token rate row for the current wallet address, chain name and chain id;
    // the row may be null.
    val tokenInfoJoinSplTokenRates = dao.getTokenInfoJoinByAddress(
        ParticleNetwork.getWalletAddress(),
        ParticleNetwork.chainName,
        ParticleNetwork.chainId,
        Constants.NATIVE
    )

    // With no row the rate falls back to 0.0, so a zero value is still shown.
    viewModel.fiatRate.value = AmountFormatter.formatWithRateDecimals(
        tokenInfoJoinSplTokenRates?.rate ?: 0.0,
        BigInteger.valueOf(Constants.solFreeAmount.toLong()),
        Constants.solDecimals,
        "≈",
        " ${ParticleNetwork.fiatCoin.symbol}",
        Constants.solDecimals
    )


}
