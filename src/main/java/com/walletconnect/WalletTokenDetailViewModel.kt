package com.walletconnect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.gui.ui.token_detail.TokenTransactionRecordsParams
import kotlinx.coroutines.launch

/**
 * Shared by WalletTokenDetailActivity and its EVM / Solana detail fragments (activity scope): the
 * token the screen was opened for, and that token's row read from the wallet database.
 */
class WalletTokenDetailViewModel : ViewModel() {
    var params: TokenTransactionRecordsParams? = null

    val tokenInfo = MutableLiveData<TokenInfoJoinSplTokenRates>()

    fun loadTokenInfo(tokenAddress: String) {
        viewModelScope.launch {
            TokenInfoLoader(tokenAddress, this@WalletTokenDetailViewModel).load()
        }
    }
}
