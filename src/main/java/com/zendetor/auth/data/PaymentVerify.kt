package com.zendetor.auth.data

import androidx.annotation.Keep
import com.walletconnect.NameAlias

/**
 * Generated toString includes paymentToken, so logging an instance prints the token.
 */
@Keep
data class PaymentVerify constructor(
    @field:NameAlias("payment_token")
    val paymentToken: String
) {

}
