package com.walletconnect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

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
}
