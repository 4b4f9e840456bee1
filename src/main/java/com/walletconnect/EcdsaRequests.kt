package com.walletconnect

import com.blankj.utilcode.util.GsonUtils
import com.zendetor.mpc.MPCNative
import com.zendetor.mpc.data.AuthParam
import com.zendetor.mpc.data.EcdsaData

/** Generates the ECDSA key shares of a new EVM wallet with the MPC service at endpoint. */
fun remoteEvmGenerateRequest(endpoint: String, authParam: AuthParam): Ecdsa {
    val ret = MPCNative.ecdsaKeygen(endpoint, GsonUtils.getGson().toJson(authParam))
    MpcResultChecker.check(ret)
    return ret.toEcdsa()
}

/** Renews the shares of ecdsa with the MPC service, for storing them under new keys. */
fun remoteSignRequest(ecdsa: Ecdsa, endpoint: String, authParam: AuthParam): Ecdsa {
    val gson = GsonUtils.getGson()
    val ret = MPCNative.ecdsaRefresh(endpoint, gson.toJson(authParam), gson.toJson(EcdsaData(ecdsa.id, ecdsa.masterKey, ecdsa.childKey)))
    MpcResultChecker.check(ret)
    return ret.toEcdsa()
}

private fun String.toEcdsa(): Ecdsa {
    val data = GsonUtils.getGson().fromJson(this, EcdsaData::class.java)
    return Ecdsa(data.id, data.masterKey, data.childKey)
}

object KeyAggregator {
    /** The EVM address of the shares' public key. */
    fun aggregate(ecdsa: Ecdsa): String {
        val ret = MPCNative.ecdsaAddress(ecdsa.masterKey)
        MpcResultChecker.check(ret)
        return ret
    }
}
