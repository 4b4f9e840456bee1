package com.walletconnect

import androidx.lifecycle.MutableLiveData
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

/**
 * The token picker's state (WalletChoiceTokensActivity): a tapped row is published here, and the
 * screen returns its address to the swap.
 */
class SwapTokenViewModel : BaseViewModel() {
    /** The row picked from the wallet's own tokens. */
    val tokenInfoPicked = MutableLiveData<TokenInfoJoinSplTokenRates>()

    /** The row picked from the chain's token list. */
    val splTokenPicked = MutableLiveData<SplTokenJoinTokenInfoRate>()

    fun pickTokenInfo(item: TokenInfoJoinSplTokenRates) {
        tokenInfoPicked.value = item
    }

    fun pickSplToken(item: SplTokenJoinTokenInfoRate) {
        splTokenPicked.value = item
    }
}
