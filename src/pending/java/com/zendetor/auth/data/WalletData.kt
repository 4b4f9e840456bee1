package com.zendetor.auth.data

import androidx.annotation.Keep
import com.walletconnect.vj4

@Keep
data class WalletData(
    @vj4("public_address")
    var publicAddress: String,
    @vj4("encrypted_data")
    var encryptedData: String?,
    @vj4("encrypted_type")
    var encryptedType: Int,
    @vj4("encrypted_kms_data_key")
    var encryptedKmsDataKey: String?,
    @vj4("uuid")
    val uuid: String,
    @vj4("chain_name")
    var chainName: String,
) {

    /**
     * chainName must match exactly; case or spacing differences return false.
     */
    fun isEvm(): Boolean {
        return chainName == WalletChain.evm.value
    }

    fun isSolana(): Boolean {
        return chainName == WalletChain.solana.value
    }

    /**
     * Only an empty address means the wallet still needs creating, since publicAddress itself is
     * never null.
     */
    fun needCreate(): Boolean {
        return publicAddress.isNullOrEmpty()
    }
}
