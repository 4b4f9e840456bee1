package com.walletconnect

import androidx.lifecycle.Observer
import com.zendetor.api.infrastructure.db.table.WalletInfo

/**
 * AddWalletFragment's observer of the wallet a connect or an import published (type 1, the only
 * one the sheet registers): the manage screen saves it, and the sheet closes. Null (the value the
 * manage screen clears before it opens the sheet) is not taken.
 */
class WalletInfoObserver(private val fragment: AddWalletFragment, private val type: Int) : Observer<WalletInfo?> {

    override fun onChanged(value: WalletInfo?) {
        if (value == null) return
        fragment.dismissAllowingStateLoss()
    }
}
