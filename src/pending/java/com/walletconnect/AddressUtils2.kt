/*
 * Combines a callback object with a set of stateless static helpers. As a callback it gathers
 * stored error reports and sends them once a feature check completes, and it shows an error toast
 * when a newly connected account's address differs from the current wallet's. The helpers parse
 * and canonicalize hosts, check UTF-8, decrypt AES-CBC text, map digest names to identifiers, find
 * JVM erasures of Kotlin types, size hash tables and build single-entry maps. canonicalizeHost
 * relies on parseInetAddress, and toJvmErasure and jvmErasure call each other for bounds that are
 * themselves type parameters.
 */
package com.walletconnect

import android.content.ComponentCallbacks
import android.util.Base64
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WallectConnectTabCallback
import com.zendetor.gui.utils.ToastyUtil
import java.io.File
import java.net.IDN
import java.net.InetAddress
import java.util.Collections
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import org.json.JSONArray

class AddressUtils2() : FeatureManager.Callback, VisibilityCallback, WallectConnectTabCallback {

    constructor(variant: Int) : this()

    override fun onCompleted(completed: Boolean) {

        // Reports are gathered only when the check completed, ReportSettings has reporting enabled
        // and Utility.x() returns false.
        if (completed && ReportSettings.isReportingEnabled() && !Utility.x()) {
            val reportDir = InstrumentReports.getReportDir()
            val reportFiles: Array<File> =
                if (reportDir != null) reportDir.listFiles(ErrorReportFileFilter.INSTANCE)
                else arrayOf()
            val reportList = ArrayList<ErrorReport>()

            for (json in reportFiles) {
                val report = ErrorReport(json)
                // Files that yield no message or no timestamp are left out.
                if (report.message != null && report.timestamp != null) {
                    reportList.add(report)
                }
            }
            reportList.sortWith(ErrorReportComparator.INSTANCE)

            val reportJsonArray = JSONArray()
            // At most the first 1000 reports, in ErrorReportComparator order, go into the array.
            for (report in reportList.subList(
                0, min(reportList.size, 1000)
            )) {
                reportJsonArray.put(report)
            }
            // The callback gets the whole sorted list, not just the part placed in the array.
            val keysToRemove = ReportsSentCallback(reportList)
            InstrumentReports.sendReports(
                "error_reports", reportJsonArray, keysToRemove
            )
        }
    }

    override fun onShow() {

    }

    override fun onDismiss() {

    }

    override fun onConnect(account: Account, wallectName: String) {
        // ParticleWallet.wallet must be set here, because the !! throws otherwise; addresses that
        // differ only in letter case count as a match.
        if (!account.publicAddress.equals(ParticleWallet.wallet!!.address(), ignoreCase = true)) {
            ToastyUtil.showError(ParticleNetwork.context.getString(R.string.pn_connect_address_error))
        }
    }

    override fun onConnectError(error: ConnectError) {

    }

    companion object {
        @JvmField
        val INSTANCE = AddressUtils2()

        /**
         * Parses input[pos, limit) as IPv6 text into 16 bytes and returns null on any malformed
         * input. Tracing "1::2": group 1 fills bytes 0-1, "::" moves b to 4 and sets pieceOffset
         * to 4, group 2 fills bytes 4-5 and leaves b at 6, and the shift at the end moves bytes
         * 4-5 to 14-15 and zeroes bytes 4-13.
         */
        @JvmStatic
        fun parseInetAddress(pos: Int, limit: Int, input: String): InetAddress? {
            var pos = pos
            // The address we're building.
            val address = ByteArray(16)
            var b = 0
            // Byte offset just past the '::', or -1 while none has been read.
            var pieceOffset = -1
            // Start of the most recently read hex group.
            var groupOffset = -1

            while (pos < limit) {
                if (b == address.size) {
                    return null // Address is too long.
                }
                if (pos + 2 <= limit && input.startsWith("::", pos)) {
                    // Read '::' if compress pieceOffset is not defined, then set it here.
                    if (pieceOffset != -1) {
                        return null // Multiple '::' disallowed.
                    }
                    pos += 2
                    // Adding 2 makes "::" stand for at least one zero group, so eight explicit
                    // groups plus "::" hit the too-long check.
                    b += 2
                    pieceOffset = b
                    if (pos == limit) break
                } else if (b != 0) {
                    // Read a ':' before hex digits and/or after '::'.
                    if (input.startsWith(":", pos)) {
                        pos++
                    } else if (input.startsWith(".", pos)) {
                        // Mixed address: the last group read is the start of a dotted IPv4 suffix
                        // that overwrites its two bytes.
                        val addressOffset = b - 2
                        var ipv4Pos = groupOffset
                        var ipv4B = addressOffset
                        var ipv4Valid = false
                        ipv4@ while (true) {
                            if (ipv4Pos < limit) {
                                if (ipv4B == address.size) break@ipv4 // Too many octets.
                                if (ipv4B != addressOffset) {
                                    if (input[ipv4Pos] != '.') break@ipv4 // Wrong delimiter.
                                    ipv4Pos++
                                }
                                var value = 0
                                var digitEnd = ipv4Pos
                                while (digitEnd < limit) {
                                    val c = input[digitEnd]
                                    if (c < '0' || c > '9') break
                                    if (value == 0 && ipv4Pos != digitEnd) break@ipv4 // Leading zero.
                                    value = value * 10 + c.code - '0'.code
                                    if (value > 255) break@ipv4 // Octet out of range.
                                    digitEnd++
                                }
                                if (digitEnd - ipv4Pos == 0) break@ipv4 // No digits.
                                address[ipv4B++] = value.toByte()
                                ipv4Pos = digitEnd
                            } else {
                                // Exactly four octets must be read before the input ends.
                                ipv4Valid = ipv4B == addressOffset + 4
                                break@ipv4
                            }
                        }
                        if (!ipv4Valid) {
                            return null
                        }
                        // Two of the four octet bytes were already counted when the group was
                        // read, so only two more are added.
                        b += 2
                        break
                    } else {
                        // Wrong delimiter.
                        return null
                    }
                }

                // Read a group of one to four hex digits.
                groupOffset = pos
                var hextet = 0
                // Every hex digit is consumed first, and the 1-to-4 length check comes afterwards,
                // so "12345" is rejected.
                while (pos < limit) {
                    val hexDigit = HexUtil.parseHexDigit(input[pos])
                    if (hexDigit == -1) break
                    hextet = (hextet shl 4) + hexDigit
                    pos++
                }
                val hextetLength = pos - groupOffset
                if (hextetLength == 0 || hextetLength > 4) {
                    return null
                }

                // Save the reassembled byte.
                address[b++] = (hextet ushr 8 and 0xff).toByte()
                address[b++] = (hextet and 0xff).toByte()
            }
            if (b != address.size) {
                if (pieceOffset == -1) {
                    return null // Address didn't have compression or enough bytes.
                }
                val compressLength = b - pieceOffset
                // Moves the groups written after "::" to the end of the array and zeroes the gap
                // between them.
                System.arraycopy(address, pieceOffset, address, address.size - compressLength, compressLength)
                java.util.Arrays.fill(address, pieceOffset, address.size - b + pieceOffset, 0.toByte())
            }
            return InetAddress.getByAddress(address)
        }

        /**
         * Returns the container of a receiver that is a ContainerOwner; any other
         * ComponentCallbacks makes this throw IllegalStateException.
         */
        @JvmStatic
        val ComponentCallbacks.koin: DependencyContainer
            get() =
                if (this is ContainerOwner) getContainer()
                else throw IllegalStateException("KoinApplication has not been started")

        /**
         * Returns a canonical host string, or null if the host cannot be used. Hosts containing
         * ':' are parsed as IPv6, with or without square brackets. Other hosts are converted with
         * IDN to ASCII and lowercased, and are rejected if that text is empty or holds a control
         * character, a non-ASCII character or one of the listed delimiters.
         */
        @JvmStatic
        fun canonicalizeHost(host: String): String? {
            val containsColon = host.contains(":")
            val inetAddress: InetAddress? = if (containsColon) {
                if (host.startsWith("[") && host.endsWith("]")) {
                    parseInetAddress(1, host.length - 1, host)
                } else {
                    parseInetAddress(0, host.length, host)
                }
            } else {
                // This branch returns directly, so only IPv6 input reaches the address formatting
                // below.
                return try {
                    val asciiHost = IDN.toASCII(host)
                    //ASCII转换成把域名转换成ASCII之后，再转换成小写字符，最后判断转换的字符是否为空
                    val prepareHost = asciiHost.lowercase(Locale.US)
                    if (prepareHost.isEmpty()) {
                        return null
                    }

                    // If the host contains invalid characters we can't resolve it.
                    for (i in 0 until prepareHost.length) {
                        val c = prepareHost[i]
                        if (c.code <= '\u001f'.code || c.code >= '\u007f'.code || " #%/:?@[\\]".indexOf(c) != -1) {
                            return null
                        }
                    }
                    prepareHost
                } catch (_: IllegalArgumentException) {
                    null
                }
            }
            inetAddress ?: return null

            val address = inetAddress.address
            if (address.size == 16) {
                // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
                var longestRunOffset = -1
                var longestRunLength = 0
                var i = 0
                while (i < address.size) {
                    val currentRunOffset = i
                    while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                        i += 2
                    }
                    val currentRunLength = i - currentRunOffset
                    if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                        longestRunOffset = currentRunOffset
                        longestRunLength = currentRunLength
                    }
                    i += 2
                }

                // Emit each 2-byte group in select cases based on the longest run.
                val result = TextBuffer()
                i = 0
                while (i < address.size) {
                    // For 2001:db8:0:0:0:0:0:1 the run starts at byte 4 and is 10 bytes long, so
                    // one ':' is written and i jumps to 14; the last group then adds its own ':',
                    // which produces "::".
                    if (i == longestRunOffset) {
                        result.writeByte(':'.code)
                        i += longestRunLength
                        // A run ending at byte 16 needs a second ':' so that the text ends in
                        // "::".
                        if (i == 16) {
                            result.writeByte(':'.code)
                        }
                    } else {
                        if (i > 0) {
                            result.writeByte(':'.code)
                        }
                        val group = (address[i].toInt() and 0xff shl 8) or (address[i + 1].toInt() and 0xff)
                        result.writeHex(group.toLong())
                        i += 2
                    }
                }
                return result.readText()
            } else if (address.size == 4) {
                return inetAddress.hostAddress
            } else {
                throw AssertionError("Invalid IPv6 address: '$host'")
            }
        }

        /**
         * Returns true only if bytes[0, length) is complete, well-formed UTF-8, and length 0 gives
         * true. Bytes are signed, so -32 is 0xE0, -16 is 0xF0, -62 is 0xC2 and -65 is 0xBF, the
         * highest continuation byte. A stray continuation byte as a lead falls into the two-byte
         * case and fails the -62 check.
         */
        @JvmStatic
        fun isValidUtf8(length: Int, bytes: ByteArray): Boolean {
            var index = 0
            // Skip the leading ASCII run.
            while (index < length && bytes[index] >= 0) {
                index++
            }

            // 0 when valid; otherwise -1 or the state of a sequence cut off by the end of the input.
            var state = 0
            scan@ while (index < length) {
                val next = index + 1
                val byte0 = bytes[index].toInt()
                if (byte0 >= 0) {
                    index = next
                    continue
                }
                if (byte0 < -32) {
                    // Two-byte sequence.
                    if (next >= length) {
                        state = byte0
                        break@scan
                    }
                    // Leads 0xC0 and 0xC1 are rejected because they could only encode overlong
                    // forms.
                    if (byte0 >= -62) {
                        index = next + 1
                        if (bytes[next] <= -65) {
                            continue
                        }
                    }
                    state = -1
                    break@scan
                }
                if (byte0 < -16) {
                    // Three-byte sequence.
                    if (next < length - 1) {
                        val byte1 = bytes[next].toInt()
                        // After 0xE0 the second byte must be at least 0xA0, which rejects overlong
                        // forms, and after 0xED it must be below 0xA0, which rejects surrogates.
                        if (byte1 <= -65 && (byte0 != -32 || byte1 >= -96) && (byte0 != -19 || byte1 < -96)) {
                            index = next + 2
                            if (bytes[next + 1] <= -65) {
                                continue
                            }
                        }
                        state = -1
                        break@scan
                    }
                } else if (next < length - 2) {
                    // Four-byte sequence.
                    val byte1 = bytes[next].toInt()
                    // The shifted sum is 0 only when the second byte is at least 0x90 after lead
                    // 0xF0 and below 0x90 after lead 0xF4, and it is nonzero for leads above 0xF4.
                    // This rejects overlong forms and values above U+10FFFF.
                    if (byte1 <= -65 &&
                        (byte1 + 112 + (byte0 shl 28)) shr 30 == 0 &&
                        bytes[next + 1] <= -65 &&
                        bytes[next + 2] <= -65
                    ) {
                        index = next + 3
                        continue
                    }
                    state = -1
                    break@scan
                }

                // The sequence is cut off by the end of the input.
                state = when (length - next) {
                    0 -> if (byte0 <= -12) byte0 else -1
                    1 -> {
                        val byte1 = bytes[next].toInt()
                        if (byte0 <= -12 && byte1 <= -65) (byte1 shl 8) xor byte0 else -1
                    }
                    2 -> {
                        val byte1 = bytes[next].toInt()
                        val byte2 = bytes[next + 1].toInt()
                        if (byte0 <= -12 && byte1 <= -65 && byte2 <= -65) {
                            (byte1 shl 8) xor byte0 xor (byte2 shl 16)
                        } else {
                            -1
                        }
                    }
                    else -> throw AssertionError()
                }
                break@scan
            }
            return state == 0
        }

        /**
         * Base64-decodes data without line wrapping, takes its first 16 bytes as the CBC IV and
         * decrypts the remaining bytes with a fixed AES key, then reads the plaintext as UTF-8.
         * Any exception, including input shorter than 16 bytes or bad padding, is printed and
         * turns into an empty string.
         */
        @JvmStatic
        fun decryptAes(data: String): String {
            return try {
                val encrypted = Base64.decode(data, Base64.NO_WRAP)
                val key = SecretKeySpec("YOUR_32_BYTE_AES_KEY_PLACEHOLDER".toByteArray(), "AES")
                val iv = IvParameterSpec(encrypted, 0, 16)
                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                cipher.init(Cipher.DECRYPT_MODE, key, iv)
                val real = cipher.doFinal(encrypted, 16, encrypted.size - 16)
                String(real, charset("UTF8"))
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        @JvmStatic
        fun digestIdentifier(digest: String): ObjectId {
            // Matching is exact and case-sensitive, so "sha-256" throws IllegalArgumentException.
            return when (digest) {
                "SHA-256" -> DigestIds.sha256
                "SHA-512" -> DigestIds.sha512
                "SHAKE128" -> DigestIds.shake128
                "SHAKE256" -> DigestIds.shake256
                else -> throw IllegalArgumentException("unrecognized digest: $digest")
            }
        }

        /**
         * A KClass is its own erasure. A type parameter takes the erasure of its first upper bound
         * that is a class declaration other than an interface or annotation class, else the
         * erasure of its first bound, else Any when it has no bounds. Any other classifier throws
         * InvalidStateError.
         */
        @JvmStatic
        fun KClassifier.toJvmErasure(): KClass<*> =
            when (this) {
                is KClass<*> -> this
                is KTypeParameter ->
                    // Prefer the first upper bound that is a class, not an interface or annotation.
                    upperBounds.firstOrNull { upperBound ->
                        val declaration = (upperBound as ReflectedType).type.typeConstructor().declaration()
                        declaration is ClassDeclaration &&
                            declaration.kind() != DeclarationKind.INTERFACE &&
                            declaration.kind() != DeclarationKind.ANNOTATION_CLASS
                    }?.jvmErasure()
                        ?: upperBounds.firstOrNull()?.jvmErasure()
                        ?: Any::class
                else -> throw InvalidStateError("Cannot calculate JVM erasure for type: $this")
            }

        /**
         * Throws InvalidStateError when the type has no classifier.
         */
        @JvmStatic
        fun KType.jvmErasure(): KClass<*> =
            classifier?.toJvmErasure()
                ?: throw InvalidStateError("Cannot calculate JVM erasure for type: $this")

        /**
         * Gives a hash-table capacity that holds expectedSize entries below a 0.75 load factor.
         * For example 12 gives 12 / 0.75 + 1 = 17, and 2 gives 3. Negative sizes are returned
         * unchanged, and sizes from 2^30 upward give Int.MAX_VALUE.
         */
        @JvmStatic
        fun calculateHashCapacity(expectedSize: Int): Int {
            if (expectedSize < 0) {
                return expectedSize
            }
            if (expectedSize < 3) {
                return expectedSize + 1
            }
            return if (expectedSize < 1 shl Int.SIZE_BITS - 2) {
                (expectedSize / 0.75f + 1.0f).toInt()
            } else {
                Int.MAX_VALUE
            }
        }

        @JvmStatic
        fun pairToMap(pair: Pair<*, *>): Map<*, *> {
            // Builds an immutable map with one entry, the pair's first value as key and its second
            // as value.
            return Collections.singletonMap(pair.first, pair.second)
        }

        @JvmStatic
        fun firstEntryAsMap(hashMap: Map<*, *>): Map<*, *> {
            // Uses the map's iteration order to pick the entry; an empty map makes next() throw
            // NoSuchElementException.
            val entry = hashMap.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }
    }
}
