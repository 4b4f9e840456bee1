package com.walletconnect

import com.blankj.utilcode.util.GsonUtils
import com.zendetor.mpc.MPCNative
import com.zendetor.mpc.data.AuthParam
import com.zendetor.mpc.data.EdDsaData
import com.zendetor.mpc.data.EdDsaSign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The EdDSA key shares of a wallet: the aggregated key and the key pair, as json. */
class BackupData(val id: String, val shareOneJson: String, val shareTwoJson: String) {

    /** Signs messageHex with the MPC service; the server's error is thrown as a ServerException. */
    suspend fun sign(authParam: AuthParam, messageHex: String): EdDsaSign = withContext(Dispatchers.IO) {
        val gson = GsonUtils.getGson()
        val key = gson.toJson(EdDsaData(id, shareOneJson, shareTwoJson))
        val ret = MPCNative.eddsaSign("https://api.particle.network", gson.toJson(authParam), messageHex, key)
        MpcResultChecker.check(ret)
        gson.fromJson(ret, EdDsaSign::class.java)
    }
}
