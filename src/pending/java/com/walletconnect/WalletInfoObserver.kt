package com.walletconnect

import androidx.lifecycle.Observer
import com.zendetor.api.infrastructure.db.table.WalletInfo

/**
 * AddWalletFragment's observer of the wallet a connect or an import published (type 1, the only
 * one the sheet registers): once one arrives, the sheet closes. Null is the cleared value.
 */
class WalletInfoObserver(private val fragment: AddWalletFragment, private val type: Int) : Observer<WalletInfo?> {

    override fun onChanged(value: WalletInfo?) {
        value ?: return
        fragment.dismissAllowingStateLoss()
    }
}
