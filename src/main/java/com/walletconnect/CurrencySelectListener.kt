package com.walletconnect

import com.zendetor.base.CurrencyEnum

/** Told which currency row of CurrencyAdapter was tapped. */
interface CurrencySelectListener {
    fun onCurrencySelected(currencyEnum: CurrencyEnum, position: Int)
}
