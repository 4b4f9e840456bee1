package com.zendetor.base.utils

object Constants {
    /**
     * Setting key of the fiat currency, stored as CurrencyEnum.value.
     */
    const val KEY_CURRENCY = "pn_setting_currency"

    const val WALLET_CONNECT_PROD_RELAY_URL = "relay.walletconnect.com"
}
