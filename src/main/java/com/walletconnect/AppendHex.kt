@file:JvmName("AppendHex")

package com.walletconnect

import com.zendetor.base.utils.HexUtils

/**
 * Lower-case hex of the bytes, two digits each, no prefix; a null array gives "".
 */
fun ByteArray?.appendHex(): String = if (this == null) "" else HexUtils.encode(this)
