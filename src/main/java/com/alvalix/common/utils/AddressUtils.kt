package com.alvalix.common.utils

import com.zendetor.base.utils.Base58Utils

object AddressUtils {

    /**
     * 0x followed by 40 hex digits, in any letter case.
     */
    fun isEVMAddress(address: String): Boolean = Regex("^0x[0-9a-fA-F]{40}$").matches(address)

    /**
     * A Base58 string that decodes to a 32-byte public key.
     */
    fun isSolanaAddress(address: String): Boolean {
        return try {
            Base58Utils.decode(address).size == 32
        } catch (e: Exception) {
            false
        }
    }
}
