package com.zendetor.base.model

import com.blankj.utilcode.util.GsonUtils
import com.zendetor.base.utils.HexUtils
import org.p2p.solanaj.core.ITransactionData

/**
 * An EVM transaction for the signers. encode() gives its JSON as 0x-prefixed hex of the UTF-8
 * bytes, the form signAndSendTransaction(String) takes and EVMTransactionUtil reads back.
 */
abstract class EVMTransaction : ITransactionData {
    override fun encode(): String = HexUtils.encodeWithPrefix(GsonUtils.toJson(this).toByteArray(Charsets.UTF_8))
}
