package com.walletconnect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.ui.send.WalletSendParams
import kotlinx.coroutines.launch

/**
 * The send screen's view model, shared by WalletSendActivity and its EVM / Solana fragment: the
 * route's preset (sendParams), the chosen token's row, and the Solana fee line.
 */
class SendViewModel : BaseViewModel() {
    var sendParams: WalletSendParams? = null
    val tokenInfo = MutableLiveData<TokenInfoJoinSplTokenRates>()
    val fiatRate = MutableLiveData<String>()

    /** Loads the stored row of the token at this address (the native token: Constants.NATIVE). */
    fun selectToken(tokenAddress: String) {
        viewModelScope.launch {
            DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                ParticleNetwork.getWalletAddress(),
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                tokenAddress
            )?.let { tokenInfo.value = it }
        }
    }

    fun getRates() {
        viewModelScope.launch { com.walletconnect.getRates(this@SendViewModel) }
    }

    suspend fun getRecentAddress(): RecentAddress? = RecentAddressService.getRecentAddressInfo()
}
