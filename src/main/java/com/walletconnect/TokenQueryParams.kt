package com.walletconnect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.gui.data.config.ParticleWalletSetting

/**
 * The wallet home's token list state: the token a row click picked (opens its records), and the
 * start and end of a balance refresh (the list's skeleton shows in between).
 */
class TokenQueryParams : ViewModel() {
    @JvmField
    val pickedToken = BooleanLiveData<TokenInfoJoinSplTokenRates>()
    @JvmField
    val loadingStart = MutableLiveData<String>()
    @JvmField
    val loadingEnd = MutableLiveData<String>()

    companion object {
        /** The token sources the list queries: suspicious tokens only when the host app shows them. */
        @JvmStatic
        fun queryArgumentOf(model: TokenQueryParams): List<Int> =
            if (ParticleWalletSetting.isHideSuspiciousToken) SplTokenSource.hiddenSuspicious() else SplTokenSource.all()
    }
}
