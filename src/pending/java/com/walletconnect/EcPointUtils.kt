/*
 * Gathers unrelated helpers: point compression, digest lookup by name or OID, method-name sets, an
 * error toast, and arithmetic modulo MODULUS on eight 32-bit words stored least significant first.
 * multiply and square write a 16-word product into scratch space. reduce folds that product to
 * eight words, and reduceCarry folds in the leftover carry and subtracts MODULUS once if the value
 * reaches it.
 */
package com.walletconnect

import android.widget.TextView
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.utils.ToastyUtil
import java.util.LinkedHashSet
import java.util.Locale

object EcPointUtils
{
    @JvmField
    val EMPTY_INTS: IntArray = intArrayOf()

    @JvmField
    val EMPTY_INTS_2: IntArray = intArrayOf()

    // Field modulus, least significant word first (the complement of what addModulus adds)
    private val MODULUS: IntArray = intArrayOf(-1, -1, 0, -1, -1, -1, -1, -2)

    // Returns the compressed encoding of the public key
    @JvmStatic
    fun encodePoint(publicKey: RawPublicKey): ByteArray {
        // Byte 0 is set to 4, the SEC 1 uncompressed prefix, so decodePoint reads the remaining 64
        // bytes as x followed by y.
        return EcCurves.curve.decodePoint(ByteUtils.fixLength(publicKey.bytes, 65).also { it[0] = 4 }).getEncoded(true)
    }

    @JvmStatic
    fun createDigest(algorithmIdentifier: AlgorithmIdentifier): ox0 {
        // Only the OID is compared and parameters are ignored, so each identifier made by
        // digestForName maps back to a new digest instance.
        return when {
            algorithmIdentifier.algorithm.equals(OIWObjectIdentifiers.idSHA1) -> SHA1Digest()
            algorithmIdentifier.algorithm.equals(NISTObjectIdentifiers.id_sha224) -> SHA224Digest()
            algorithmIdentifier.algorithm.equals(NISTObjectIdentifiers.id_sha256) -> SHA256Digest()
            algorithmIdentifier.algorithm.equals(NISTObjectIdentifiers.id_sha384) -> SHA384Digest()
            algorithmIdentifier.algorithm.equals(NISTObjectIdentifiers.id_sha512) -> SHA512Digest()
            else -> throw IllegalArgumentException("unrecognised OID in digest algorithm identifier: " + algorithmIdentifier.algorithm)
        }
    }

    @JvmStatic
    fun javaLangMethods(name: String, vararg signatures: String): LinkedHashSet<String> = qualifiedNames("java/lang/$name", *signatures)

    @JvmStatic
    fun javaUtilMethods(name: String, vararg signatures: String): LinkedHashSet<String> = qualifiedNames("java/util/$name", *signatures)

    @JvmStatic
    fun qualifiedNames(internalName: String, vararg signatures: String): LinkedHashSet<String> {
        val hashSet = LinkedHashSet<String>()
        for (signature in signatures) {
            hashSet.add("$internalName.$signature")
        }
        return hashSet
    }

    @JvmStatic
    fun multiply(a: IntArray, b: IntArray, out: IntArray) {
        val tmp = IntArray(16)
        Nat256.mul(a, b, tmp)
        reduce(tmp, out)
    }

    // Folds the upper eight words of a 16-word product into the lower eight
    @JvmStatic
    fun reduce(a: IntArray, out: IntArray) {
        // Reduction uses 2^256 ≡ 2^224 + 2^96 − 2^64 + 1 modulo MODULUS, so each high word is
        // added into several low words and subtracted from others, and t0 to t4 hold the shared
        // sums.
        val u0 = a[8].toLong() and 0xffffffffL
        val u1 = a[9].toLong() and 0xffffffffL
        val u2 = a[10].toLong() and 0xffffffffL
        val u3 = a[11].toLong() and 0xffffffffL
        val u4 = a[12].toLong() and 0xffffffffL
        val u5 = a[13].toLong() and 0xffffffffL
        val u6 = a[14].toLong() and 0xffffffffL
        val u7 = a[15].toLong() and 0xffffffffL

        val t0 = u2 + u3
        val t1 = u5 + u6
        val t2 = t1 + (u7 shl 1)
        val t3 = u0 + u1 + t1
        val t4 = t0 + u4 + u7 + t3
        // cc is a signed running sum: each step keeps its low 32 bits and carries the rest, which
        // can be negative, into the next word by an arithmetic shift.
        var cc = 0L

        cc += (a[0].toLong() and 0xffffffffL) + t4 + u5 + u6 + u7
        out[0] = cc.toInt()
        cc = cc shr 32

        cc += (a[1].toLong() and 0xffffffffL) + t4 - u0 + u6 + u7
        out[1] = cc.toInt()
        cc = cc shr 32

        cc += (a[2].toLong() and 0xffffffffL) - t3
        out[2] = cc.toInt()
        cc = cc shr 32

        cc += (a[3].toLong() and 0xffffffffL) + t4 - u1 - u2 + u5
        out[3] = cc.toInt()
        cc = cc shr 32

        cc += (a[4].toLong() and 0xffffffffL) + t4 - t0 - u0 + u6
        out[4] = cc.toInt()
        cc = cc shr 32

        cc += (a[5].toLong() and 0xffffffffL) + t2 + u2
        out[5] = cc.toInt()
        cc = cc shr 32

        cc += (a[6].toLong() and 0xffffffffL) + u3 + u6 + u7
        out[6] = cc.toInt()
        cc = cc shr 32

        cc += (a[7].toLong() and 0xffffffffL) + t4 + t2 + u4
        out[7] = cc.toInt()
        cc = cc shr 32

        reduceCarry(cc.toInt(), out)
    }

    @JvmStatic
    fun reduceCarry(cc: Int, a: IntArray) {
        // Folds cc·2^256 back in by adding cc at words 0, 3 and 7 and subtracting it at word 2,
        // reading cc as unsigned; words 4 to 6 change only when word 3 carries.
        var c = 0L
        if (cc != 0) {
            val c0 = cc.toLong() and 0xffffffffL
            var c1 = 0L

            c1 += (a[0].toLong() and 0xffffffffL) + c0
            a[0] = c1.toInt()
            c1 = c1 shr 32

            c1 += a[1].toLong() and 0xffffffffL
            a[1] = c1.toInt()
            c1 = c1 shr 32

            c1 += (a[2].toLong() and 0xffffffffL) - c0
            a[2] = c1.toInt()
            c1 = c1 shr 32

            c1 += (a[3].toLong() and 0xffffffffL) + c0
            a[3] = c1.toInt()
            c = c1 shr 32
            if (c != 0L) {
                c += a[4].toLong() and 0xffffffffL
                a[4] = c.toInt()
                c = c shr 32

                c += a[5].toLong() and 0xffffffffL
                a[5] = c.toInt()
                c = c shr 32

                c += a[6].toLong() and 0xffffffffL
                a[6] = c.toInt()
                c = c shr 32
            }

            c += (a[7].toLong() and 0xffffffffL) + c0
            a[7] = c.toInt()
            c = c shr 32
        }

        // a[7] ushr 1 never exceeds Integer.MAX_VALUE, so this test passes only for a top word of
        // 0xFFFFFFFE or 0xFFFFFFFF. Only such values can reach MODULUS, so the full compare runs
        // only then.
        if (c != 0L || a[7] ushr 1 >= Integer.MAX_VALUE && Nat256.gte(a, MODULUS)) {
            addModulus(a)
        }
    }

    @JvmStatic
    fun square(a: IntArray, out: IntArray) {
        val tmp = IntArray(16)
        Nat256.square(a, tmp)
        reduce(tmp, out)
    }

    @JvmStatic
    fun squareN(a: IntArray, out: IntArray, n: Int) {
        val tmp = IntArray(16)
        // Each round squares and reduces, so n = 3 gives a^8. The do-while always runs one round,
        // which makes n ≤ 0 act like n = 1.
        var count = n
        Nat256.square(a, tmp)
        do {
            reduce(tmp, out)
            if (--count <= 0) {
                break
            }
            Nat256.square(out, tmp)
        } while (true)
    }

    @JvmStatic
    fun subtractModulus(a: IntArray, b: IntArray, out: IntArray) {
        var c = 0L
        // On a borrow out of Nat256.sub, the steps below add MODULUS back modulo 2^256; for
        // example, a = 0 and b = 1 gives MODULUS − 1.
        if (Nat256.sub(a, b, out) != 0) {
            c += (out[0].toLong() and 0xffffffffL) - 1
            out[0] = c.toInt()
            c = c shr 32

            c += out[1].toLong() and 0xffffffffL
            out[1] = c.toInt()
            c = c shr 32

            c += (out[2].toLong() and 0xffffffffL) + 1
            out[2] = c.toInt()
            c = c shr 32

            c += (out[3].toLong() and 0xffffffffL) - 1
            out[3] = c.toInt()
            c = c shr 32
            if (c != 0L) {
                c += out[4].toLong() and 0xffffffffL
                out[4] = c.toInt()
                c = c shr 32

                c += out[5].toLong() and 0xffffffffL
                out[5] = c.toInt()
                c = c shr 32

                c += out[6].toLong() and 0xffffffffL
                out[6] = c.toInt()
                c = c shr 32
            }

            c += (out[7].toLong() and 0xffffffffL) - 1
            out[7] = c.toInt()
        }
    }

    @JvmStatic
    fun addModulus(a: IntArray) {
        // Adds 2^256 − MODULUS and drops the carry out of word 7, which subtracts MODULUS once; an
        // input equal to MODULUS becomes zero.
        var c = 0L

        c += (a[0].toLong() and 0xffffffffL) + 1
        a[0] = c.toInt()
        c = c shr 32

        c += a[1].toLong() and 0xffffffffL
        a[1] = c.toInt()
        c = c shr 32

        c += (a[2].toLong() and 0xffffffffL) - 1
        a[2] = c.toInt()
        c = c shr 32

        c += (a[3].toLong() and 0xffffffffL) + 1
        a[3] = c.toInt()
        c = c shr 32
        if (c != 0L) {
            c += a[4].toLong() and 0xffffffffL
            a[4] = c.toInt()
            c = c shr 32

            c += a[5].toLong() and 0xffffffffL
            a[5] = c.toInt()
            c = c shr 32

            c += a[6].toLong() and 0xffffffffL
            a[6] = c.toInt()
            c = c shr 32
        }

        c += (a[7].toLong() and 0xffffffffL) + 1
        a[7] = c.toInt()
    }

    @JvmStatic
    fun showErrorToast(fragment: WalletEvmSendFragment, stringRes: Int, message: String?, toastUtil: ToastyUtil) {
        // Fragment.getString throws IllegalStateException when the fragment is not attached to a
        // context.
        toastUtil.showErrorLong(fragment.getString(stringRes))
    }

    @JvmStatic
    fun toConstructorNames(vararg names: String): Array<String> = names.map { "<init>($it" + "" }.toTypedArray()

    @JvmStatic
    fun digestForName(s: String): AlgorithmIdentifier {
        // Names must match exactly, including case. Only SHA-1 carries DER NULL parameters.
        return when {
            s == "SHA-1" -> AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1, DERNull.INSTANCE)
            s == "SHA-224" -> AlgorithmIdentifier(NISTObjectIdentifiers.id_sha224)
            s == "SHA-256" -> AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256)
            s == "SHA-384" -> AlgorithmIdentifier(NISTObjectIdentifiers.id_sha384)
            s == "SHA-512" -> AlgorithmIdentifier(NISTObjectIdentifiers.id_sha512)
            else -> throw IllegalArgumentException("unrecognised digest algorithm: $s")
        }
    }
}
