package com.zendetor.gui.router

import androidx.annotation.Keep

/**
 * The screens PNRouter can open. A path's name is also the extra key its parameters travel under
 * (RouterNavigation puts them under path.toString(), the screens read them back the same way).
 */
@Keep
enum class RouterPath {
    Wallet,
    TokenSend,
    TokenReceive,
    TokenTransactionRecords,
    NftDetails,
    AddressBook,
}
