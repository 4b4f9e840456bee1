package com.walletconnect

/** The page of the account web screen (AccountActivity) that AuthCore.openAccountActivity opens. */
enum class AccountPath {
    Security,
    MasterPwdDesc
}
