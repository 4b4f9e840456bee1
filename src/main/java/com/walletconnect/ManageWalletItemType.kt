package com.walletconnect

/** The kinds of rows on the manage-wallet list: a section title, a stored wallet, the auth login row. */
enum class ManageWalletItemType {
    TITLE,
    WALLET,
    PN_LOGIN,
}
