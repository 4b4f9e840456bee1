package com.zendetor.gui.ui.login

import com.zendetor.base.model.LoginType

/**
 * What LoginOptFragment reports: a login type of the auth SDK, or the name of a wallet to connect
 * (a MobileWCWalletName constant's name).
 */
interface LoginTypeCallBack {
    fun onLoginType(loginType: LoginType)

    fun onLoginConnect(walletName: String)
}
