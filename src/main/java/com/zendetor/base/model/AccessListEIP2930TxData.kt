/*
 * Models a gas-price transaction with an optional access list, its type defaulting to "0x1";
 * serialize() hex-encodes its Gson JSON through str2HexStr.
 */
package com.zendetor.base.model

import androidx.annotation.Keep
import com.zendetor.base.utils.str2HexStr
import com.blankj.utilcode.util.GsonUtils

@Keep
data class AccessListEIP2930TxData(
    val gasPrice: String?,
    val accessList: AccessList?,

    override val nonce: String?,
    override val gasLimit: String?,
    override val from: String?,
    override val to: String?,
    override val value: String?,
    override val data: String?,
    override val chainId: String?,
    override val type: String = "0x1",

    override var v: String? = null,
    override var r: String? = null,
    override var s: String? = null,
    override var action: String? = "",
    override var gasLevel: String = "",
) :
    ITxData() {
    override fun serialize(): String {
        // Every property goes into the JSON, including the signature fields v, r and s, so setting
        // them changes the output.
        val json = GsonUtils.toJson(this)
        return json.str2HexStr()
    }
}
