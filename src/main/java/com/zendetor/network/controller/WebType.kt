package com.zendetor.network.controller

import androidx.annotation.Keep

/**
 * The auth web page WebActivity opens. toString() of wallet is the redirect_type the wallet page
 * returns.
 */
@Keep
enum class WebType {
    login, wallet, singMessage, singMessageUnique, signTransaction, signAndSend, logout, security
}
