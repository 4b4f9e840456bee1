/*
 * Holds the swap screen's state and fetches fiat rates, quotes and swap data from the chain
 * services on ParticleNetwork. getRate chooses the EVM or Solana service from the current chain
 * and puts the first fiat price into rateLiveData. Any empty result or exception in getRate sets
 * the rate to 0.0 instead. The quote and swap methods replace the Constants.NATIVE marker with the
 * chain's native address before calling the service. They return their results and do not write
 * them into this class's fields.
 */
package com.walletconnect

import androidx.lifecycle.MutableLiveData
import com.zendetor.api.evm
import com.zendetor.api.solana
import com.zendetor.api.infrastructure.net.data.resp.ApprovedInfo
import com.zendetor.api.infrastructure.net.data.resp.ParticleGetSwapResp
import com.zendetor.api.infrastructure.net.data.resp.QuoteInfoEVM
import com.zendetor.api.infrastructure.net.data.resp.QuoteInfoSOL
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ParticleNetwork.fiatCoin
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.Constants
import java.math.BigInteger

class SwapViewModel : BaseViewModel() {
    var fromCurrency: SwapActivity.SwapTokenInfo? = null
    var toCurrency: SwapActivity.SwapTokenInfo? = null
    var solQuote: QuoteInfoSOL? = null
    var swapResp: ParticleGetSwapResp? = null
    var evmQuote: QuoteInfoEVM? = null
    var approvedInfo: ApprovedInfo? = null
    val rateLiveData: MutableLiveData<Double?> = MutableLiveData(0.00)
    var amount: BigInteger = BigInteger.valueOf(0)
    var fromAmountText: String = ""
    var toAmountText: String = ""
    var networkFeeText: String = ""
    var slippage = 0.5f
    suspend fun getRate(tokenAddress: String) {
        try {
            // Only one token address and one fiat code are requested, so only the first entry of
            // each result list is read below.
            val service = if (ParticleNetwork.isEvmChain()) ParticleNetwork.evm else ParticleNetwork.solana
            val rates = service.getPrice(listOf(tokenAddress), listOf(ParticleNetwork.fiatCoin.value)).result
            // Both lists are checked before index 0 is read, so a token with no price gives 0.0
            // rather than reaching the catch block.
            if (rates.isNotEmpty() && rates[0].currencies.isNotEmpty()) {
                rateLiveData.value = rates[0].currencies[0].price
            } else {
                rateLiveData.value = 0.00
            }
        } catch (e: Exception) {
            // On any failure the LiveData is also set to 0.0, so observers see zero instead of the
            // previous token's rate.
            rateLiveData.value = 0.00
            e.printStackTrace()
        }
    }

    /**
     * A token equal to Constants.NATIVE is sent as Constants.solAddress, and every other address
     * is passed unchanged. Unlike getRate, errors are not caught here and reach the caller.
     */
    suspend fun getQuoteSOL(
        fromToken: String,
        toToken: String,
        sellAmount: BigInteger
    ): List<QuoteInfoSOL> {
        return ParticleNetwork.solana.getQuote(
            ParticleNetwork.getWalletAddress(),
            if(fromToken == Constants.NATIVE) Constants.solAddress else fromToken,
            if(toToken == Constants.NATIVE) Constants.solAddress else toToken,
            sellAmount
        ).result
    }

    suspend fun getQuoteEVM(
        fromToken: String,
        toToken: String,
        sellAmount: BigInteger,
        quoteParam: String
    ): QuoteInfoEVM {
        return ParticleNetwork.evm.getQuote(
            ParticleNetwork.getWalletAddress(),
            if(fromToken == Constants.NATIVE) Constants.evmAddress else fromToken,
            if(toToken == Constants.NATIVE) Constants.evmAddress else toToken,
            sellAmount,
            quoteParam
        ).result
    }

    /**
     * This call always goes to the EVM service, whatever the current chain. It returns the whole
     * response object rather than its result field.
     */
    suspend fun getSwap(
        fromToken: String,
        toToken: String,
        sellAmount: BigInteger,
        slippageRate: Float,
        quoteParam: String
    ): ParticleGetSwapResp {
        return ParticleNetwork.evm.particleSwapGetSwap(
            ParticleNetwork.getWalletAddress(),
            if(fromToken == Constants.NATIVE) Constants.evmAddress else fromToken,
            if(toToken == Constants.NATIVE) Constants.evmAddress else toToken,
            sellAmount,
            slippageRate,
            quoteParam
        )
    }

}
