package com.alvalix.common.eip4361

import com.zendetor.base.utils.Base58Utils
import org.web3j.utils.Numeric

/**
 * A Sign-In with Ethereum (EIP-4361) message as the wallet shows and signs it.
 */
class Eip4361Message(val message: String) {

    /**
     * The UTF-8 bytes of the message as 0x-prefixed hex, the form personal_sign takes.
     */
    fun toHex(): String = Numeric.toHexString(message.toByteArray(Charsets.UTF_8))

    /**
     * The UTF-8 bytes of the message in Base58, the form Solana wallets sign.
     */
    fun toBase58(): String = Base58Utils.encode(message.toByteArray(Charsets.UTF_8))
}
