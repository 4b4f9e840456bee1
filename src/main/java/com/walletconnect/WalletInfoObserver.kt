package com.walletconnect

import androidx.lifecycle.Observer
import com.zendetor.api.infrastructure.db.table.WalletInfo

/**
 * AddWalletFragment's observer of the wallet a connect or an import published (type 1, the only
 * one the sheet registers): the wallet goes on to walletInfos, which the manage screen saves, and
 * the sheet closes. Null, and the wallet the live data already held when the sheet opened (an
 * earlier edit's), are not taken.
 */
class WalletInfoObserver(private val fragment: AddWalletFragment, private val type: Int) : Observer<WalletInfo?> {

    private val previous: WalletInfo? = fragment.viewModel.walletInfoLiveData.value

    override fun onChanged(value: WalletInfo?) {
        if (value == null || value === previous) return
        fragment.viewModel.walletInfos.value = value
        fragment.dismissAllowingStateLoss()
    }
}
