package com.walletconnect

import com.zendetor.base.utils.MessageProcess

/** The auth SDK's EVM wallet, as EvmMessageSigner signs user operations with it. */
class EVMWallet {
    companion object {
        /** A plain-text message becomes its hex on EVM chains; hex stays as it is. */
        @JvmStatic
        fun toSignableMessage(message: String): String = MessageProcess.start(message)
    }
}
