/*
 * Turns bytes into lowercase hex, two digits each; byte -1 becomes ff.
 */
package com.wallet.connect.adapter

fun ByteArray.toHex(): String =
    joinToString(separator = "") { eachByte -> "%02x".format(eachByte) }
