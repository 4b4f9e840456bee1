/*
 * Converts strings between decimal, gwei, hex, byte and Tron address forms, and picks transaction
 * fields out of JSON. decodeHex is the shared step that turns hex text into bytes for both Tron
 * conversions. Those two conversions run only when ParticleNetwork reports a Tron chain, and
 * otherwise return the input unchanged.
 */
package com.zendetor.base.utils

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.walletconnect.appendHex

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlin.math.pow

import org.bitcoinj.core.Base58
import org.json.JSONObject

/**
 * Each byte is formatted with "%02x" and zero padding, so a byte below 0x10 gives two hex
 * digits.
 */
fun String.str2HexStr(): String {
    // For "hi", the UTF-8 bytes 0x68 and 0x69 give "0x6869".
    val sb = StringBuilder()
    val bs = toByteArray()
    for (i in bs.indices) {
        sb.append(String.format("%02x", bs[i]))
    }
    return "0x$sb"
}

/**
 * Checks only for the lowercase "0x" prefix and not the digits after it, so "0xzz" passes and
 * "0X1f" does not.
 */
fun String.isHexStr(): Boolean {
    return isNotEmpty() && this.startsWith("0x")
}

fun String.gweiToHexStr(): String? {
    // toBigInteger drops any fraction left after scaling. For example, "1.5" becomes 1500000000,
    // which is "0x59682f00", and a non-numeric string throws NumberFormatException.
    return "0x" + java.math.BigDecimal.valueOf(this.toDouble())
        .multiply(java.math.BigDecimal.valueOf(10.0.pow(9)))
        .toBigInteger().toString(16)
}
fun String.toHexStr(): String? {
    // Reads the string as a decimal integer, so "255" gives "0xff".
    return "0x" + BigInteger(this).toString(16)
}

fun String.prefixedHexToBigInteger(): BigInteger {
    var result = this
    val INPUT_PREFIX = "0X"
    val uppercaseString = result.uppercase()
    result = when {
        // The prefix test runs on an uppercased copy, so both "0x" and "0X" are stripped; "0x1F"
        // yields "1F", which is 31.
        uppercaseString.startsWith(INPUT_PREFIX) -> {
            uppercaseString.substring(INPUT_PREFIX.length)
        }
        else -> {
            this
        }
    }
    return BigInteger(result, 16)
}

fun String.toDecimalInt(): Int {
    var result = this
    val INPUT_PREFIX = "0X"
    val uppercaseString = result.uppercase()
    result = when {
        uppercaseString.startsWith(INPUT_PREFIX) -> {
            uppercaseString.substring(INPUT_PREFIX.length)
        }
        else -> {
            this
        }
    }
    // Hex above 7fffffff does not fit an Int and throws NumberFormatException; "0xff" gives 255.
    return Integer.valueOf(result, 16);
}

// Converts a hex address to a Tron base58check address (only on Tron chains)
fun String.toTronBase58(): String? {
    if (!ParticleNetwork.getChainInfo().isTron()) {
        return this
    }
    val prefix = "41"
    var hexAddress = this.uppercase()
    if (hexAddress.startsWith("0X")) {
        hexAddress = hexAddress.substring(2)
    }
    // The fixed "41" prefix is part of both the hashed payload and the encoded result.
    hexAddress = prefix + hexAddress
    // The checksum is a double SHA-256: the first digest is turned to text by appendHex and
    // decoded back to bytes before it is hashed again.
    val s1 = hexAddress.decodeHex()
    var s2: ByteArray? = null
    if (s1.isNotEmpty()) {
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(s1)
            s2 = digest.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

    }
    val s: String = s2.appendHex()
    val s3 = s.decodeHex()
    var s4: ByteArray? = null
    if (s3.isNotEmpty()) {
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(s3)
            s4 = digest.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

    }
    // The first 8 hex characters (four bytes) of the second digest are appended to the prefixed
    // address before Base58 encoding.
    val substring = s4.appendHex().substring(0, 8)
    val b58 = Base58.encode((hexAddress + substring).decodeHex())

    return b58
}

// Converts a Tron base58check address to a 0x hex address (only on Tron chains); null if the checksum fails
fun String.toTronHex(): String? {
    if (!ParticleNetwork.getChainInfo().isTron()) {
        return this
    }
    // base58
    if (this.length <= 4) {
        throw RuntimeException("Invalid address provided")
    }
    val decodeCheck = Base58.decode(this).appendHex()
    // The last 8 hex characters are the checksum, and everything before them is the prefixed
    // address, matching the layout that toTronBase58 builds.
    val checkSum = decodeCheck.substring(decodeCheck.length - 8)
    val hexAddress = decodeCheck.substring(0, decodeCheck.length - 8)
    val s1 = hexAddress.decodeHex()
    var s2: ByteArray? = null
    if (s1.isNotEmpty()) {
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(s1)
            s2 = digest.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

    }
    val s: String = s2.appendHex()
    val s3 = s.decodeHex()
    var s4: ByteArray? = null
    if (s3.isNotEmpty()) {
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(s3)
            s4 = digest?.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
    }
    val computedCheckSum = s4.appendHex().subSequence(0, 8)
    // A checksum mismatch makes the caller get null instead of an address.
    if (computedCheckSum != checkSum) {
        return null
    }
    // substring(2) drops the two-character prefix that toTronBase58 adds.
    return "0x" + hexAddress.substring(2)
}

fun String.decodeHex(): ByteArray {
    // An odd length fails with IllegalStateException. Each pair is parsed in base 16, so "0a1f"
    // gives 0x0a and 0x1f, and an empty string gives an empty array.
    check(length % 2 == 0) { "Must have an even length" }

    return chunked(2)
        .map { it.toInt(16).toByte() }
        .toByteArray()
}


fun json2Map(jsonStr: String): Map<String, String> {
    val jsonObject = JSONObject(jsonStr)
    val map = HashMap<String, String>()

    val it = jsonObject.keys()
    while (it.hasNext()) {
        val field = it.next()
        // Only to, value and data are kept, and all other keys are dropped; invalid JSON makes the
        // JSONObject constructor throw JSONException.
        if (field == "to" || field == "value" || field == "data") {
            val value: String = jsonObject.getString(field)
            map[field] = value
        }
    }
    return map
}
