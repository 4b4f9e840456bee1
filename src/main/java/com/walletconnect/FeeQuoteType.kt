package com.walletconnect

import androidx.annotation.Keep

/**
 * How an AA (Biconomy) transaction's fee is paid: sponsored (gasless), in the chain's native coin,
 * or in a token through a paymaster.
 */
@Keep
enum class FeeQuoteType {
    Gasless,
    Native,
    Token,
}
