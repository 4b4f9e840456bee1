/*
 * Gathers unrelated helpers in one class: three interface overrides (a pass-through, an event
 * logger and a set factory) and a companion of static functions. The annotation readers walk a
 * class's annotations by reflection and feed a visitor tree; each level hands out child visitors
 * and is closed by a() after its children, and mapClassToValue encodes Class values along the way.
 * Other helpers turn a parsed server error into an exception, build block explorer links from the
 * chain currently set on ParticleNetwork, and wrap fj2.a into four factories. The field arithmetic
 * splits elements into limbs, accumulates limb products with xor into a zeroed wide buffer,
 * repacks the result and then reduces it, so multiply and square always return reduced elements.
 */
package com.walletconnect

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.internal.base.zam
import com.google.android.gms.internal.recaptcha.zze
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.gui.utils.QueryEvmType
import com.zendetor.gui.utils.QueryType
import com.zendetor.mpc.data.ServerError
import com.zendetor.mpc.data.ServerException
import network.particle.chains.ChainInfo
import java.util.ArrayList
import java.util.TreeSet

/**
 * Implements five interfaces at once; the three instance methods below are overrides, and the
 * companion holds static helpers plus two shared fields.
 */
class AnnotationAndCryptoUtils : j34, p93, i91, zam, zze {

    constructor()

    constructor(variant: Int)

    // Returns the resource unchanged.
    override fun a(resource: q24, options: kc3): q24? = resource

    /**
     * Writes each event with its bundle at error level under a constant tag; a null event or
     * bundle prints as the text null through string templates.
     */
    override fun d(bundle: Bundle?, event: String?) {
        Log.e("DefaultEventLogger", "@@@ event : $event, params : $bundle")
    }

    /**
     * Returns a fresh empty TreeSet on every call; it orders by natural ordering, so elements
     * added later must be mutually Comparable or insertion throws ClassCastException.
     */
    override fun e(): Any = TreeSet<Any>()

    companion object {
        // Mutable shared list exposed as a plain static field; it starts null.
        @JvmField
        var pendingList: ArrayList<Any?>? = null

        // Shared instance built with the no-argument constructor and exposed as a static field for
        // Java callers.
        @JvmField
        val INSTANCE = AnnotationAndCryptoUtils()

        @JvmStatic
        fun readAnnotationValues(visitor: pk2.a, annotation: Annotation, annotationType: Class<*>) {
            // Each declared method of an annotation type is one attribute, so the loop visits
            // every attribute in the order reflection reports them, which the JVM does not
            // guarantee.
            val declaredMethods = annotationType.declaredMethods
            for (method in declaredMethods) {
                val value: Any = try {
                    // Java annotation attributes cannot hold null, so the non-null assertion holds
                    // for real annotations; only IllegalAccessException is caught, so an exception
                    // thrown inside the accessor propagates wrapped in InvocationTargetException.
                    method.invoke(annotation)!!
                } catch (e: IllegalAccessException) {
                    // Members that cannot be invoked are skipped
                    continue
                }
                val attributeName = j53.l(method.name)
                val valueClass: Class<*> = value.javaClass
                // Class values are checked first and go through mapClassToValue, so array
                // dimensions and primitive types are encoded before they reach visitor.b.
                if (valueClass == Class::class.java) {
                    visitor.b(attributeName, mapClassToValue(value as Class<*>))
                    continue
                }
                // Value classes listed in dz3.a are passed unchanged to visitor.f, with the value
                // before the name.
                if (valueClass in dz3.a) {
                    visitor.f(value, attributeName)
                    continue
                }
                if (Enum::class.java.isAssignableFrom(valueClass)) {
                    val type: Class<*>
                    // An enum constant with its own body is an anonymous subclass whose isEnum is
                    // false; its enclosing class is the declared enum, so both cases report the
                    // same enum type.
                    if (valueClass.isEnum) {
                        type = valueClass
                    } else {
                        type = valueClass.enclosingClass
                    }
                    visitor.e(attributeName, type.a, j53.l((value as Enum<*>).name))
                    continue
                }
                if (Annotation::class.java.isAssignableFrom(valueClass)) {
                    // Runtime annotation instances are proxies implementing exactly their
                    // annotation interface, so single() picks that interface; it throws if the
                    // class implements none or several.
                    val nestedAnnotationClass = valueClass.interfaces.single()
                    val nestedVisitor: pk2.a? = visitor.c(
                        nestedAnnotationClass.a,
                        attributeName
                    )
                    // A null nested visitor skips this attribute entirely, without recursion.
                    if (nestedVisitor == null) continue
                    readAnnotationValues(
                        nestedVisitor,
                        value as Annotation,
                        nestedAnnotationClass
                    )
                    continue
                }
                if (valueClass.isArray) {
                    val arrayVisitor: pk2.b? = visitor.d(attributeName)
                    if (arrayVisitor != null) {
                        val arrayValueClass = valueClass.componentType
                        // Element handling depends on the declared component type, not on each
                        // element's runtime class: enum, Class and annotation components get typed
                        // callbacks, and anything else goes through arrayVisitor.d one element at
                        // a time.
                        if (arrayValueClass.isEnum) {
                            val enumClassId = arrayValueClass.a
                            for (entry in (value as Array<*>)) {
                                arrayVisitor.c(enumClassId, j53.l((entry as Enum<*>).name))
                            }
                        } else if (arrayValueClass == Class::class.java) {
                            for (entry in (value as Array<*>)) {
                                arrayVisitor.e(mapClassToValue(entry as Class<*>))
                            }
                        } else if (Annotation::class.java.isAssignableFrom(arrayValueClass)) {
                            for (entry in (value as Array<*>)) {
                                // A fresh entry visitor is requested per element; an element whose
                                // visitor is null is skipped, and later elements are still
                                // visited.
                                val entryVisitor = arrayVisitor.b(arrayValueClass.a)
                                if (entryVisitor != null) {
                                    readAnnotationValues(entryVisitor, entry as Annotation, arrayValueClass)
                                }
                            }
                        } else {
                            for (entry in (value as Array<*>)) {
                                arrayVisitor.d(entry)
                            }
                        }
                        // Closes the array visitor after its elements, including for an empty
                        // array.
                        arrayVisitor.a()
                    }
                    // When visitor.d returns null, the whole array attribute is skipped.
                    continue
                }
                // Any value type not matched above stops the whole walk with an exception and
                // leaves this visitor unclosed.
                throw UnsupportedOperationException("Unsupported annotation argument value (" + valueClass + "): " + value)
            }
            // Closes the visitor after all its attributes; nested calls close their own visitors
            // first, so closes run innermost first.
            visitor.a()
        }

        // Asks the class visitor for an argument visitor keyed by the annotation's class id and an
        // sx3 wrapper of the instance; a null reply skips the annotation's attributes.
        @JvmStatic
        fun readAnnotationEntry(classVisitor: pk2.c, annotation: Annotation) {
            val annotationClass = annotation.annotationClass.java
            val argumentVisitor: pk2.a? = classVisitor.b(
                annotationClass.a,
                sx3(annotation)
            )
            if (argumentVisitor != null) {
                readAnnotationValues(argumentVisitor, annotation, annotationClass)
            }
        }

        // declaredAnnotations excludes inherited annotations, so only those written on this class
        // are reported; classVisitor.a() runs once after all of them, even when there are none.
        @JvmStatic
        fun readClassAnnotations(klass: Class<*>, classVisitor: pk2.c) {
            for (annotation in klass.declaredAnnotations) {
                readAnnotationEntry(classVisitor, annotation)
            }
            classVisitor.a()
        }

        // Strips array levels, counting them, then maps the innermost type. Example: int[][] gives
        // dimension 2; because int is primitive, it uses the primitive's array type name with
        // dimension 1, since one level is folded into that name. String[] gives dimension 1 with
        // String's class id, replaced by the za2.f mapping when one exists.
        @JvmStatic
        fun mapClassToValue(type: Class<*>): o70 {
            var clsType: Class<*> = type
            var arrayDim = 0
            while (clsType.isArray) {
                arrayDim++
                clsType = clsType.componentType
            }
            if (clsType.isPrimitive) {
                // void has no primitive type entry
                if (clsType == Void.TYPE) {
                    return o70(
                        m70.l(ku4.a.d.h()), arrayDim
                    )
                }
                val primitiveType = ef2.get(clsType.name).primitiveType
                if (arrayDim > 0) {
                    return o70(
                        m70.l(primitiveType.arrayTypeFqName),
                        arrayDim - 1
                    )
                }
                return o70(
                    m70.l(primitiveType.typeFqName),
                    arrayDim
                )
            }
            // A non-primitive type looks up an alternative id by the b() value of its class id; a
            // null result keeps the id derived from the Java class.
            val javaClassId: m70 = clsType.a
            val mappedClassId: m70? = za2.f(javaClassId.b())
            return o70(
                mappedClassId ?: javaClassId,
                arrayDim
            )
        }

        // Returns true only when hv0.l accepts the descriptor and the g() value of its class id is
        // in pb0.a_5; with a null class id the lookup key is null, which matches only if that set
        // contains null.
        @JvmStatic
        fun isKnownClassDescriptor(descriptor: h70): Boolean {
            if (hv0.l(descriptor)) {
                val classId = iv0.f(descriptor)
                if (classId?.g() in pb0.a_5) {
                    return true
                }
            }
            return false
        }

        // Rounds half up by adding 0.5 before truncating. Example: 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, which truncates to 26.
        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

        // Throws ServerException only when the text parses as a ServerError with a nonzero code
        // and a non-empty message; a zero code, a null or empty message, or any exception while
        // parsing or casting makes it return normally.
        @JvmStatic
        fun checkServerError(string: String?) {
            val serverError: ServerError? = try {
                val serverError = JsonCodec.fromJson(string, ServerErrorTypeToken().type) as ServerError
                if (serverError.code == 0) {
                    null
                } else {
                    if (serverError.message.isNullOrEmpty()) null else serverError
                }
            } catch (exception: Exception) {
                null
            }
            if (serverError == null) return
            // The exception carries the parsed message, code, path and extra unchanged.
            throw ServerException(
                serverError.message,
                serverError.code,
                serverError.path,
                serverError.extra
            )
        }

        // Both branches read the current chain from ParticleNetwork at call time and append its
        // chain id as the cluster parameter. For Tron chains the query type is ignored, the path
        // is the hash-routed transaction page, and the first two characters of arg are dropped, so
        // an arg shorter than two characters throws StringIndexOutOfBoundsException.
        @JvmStatic
        fun buildEvmExplorerUrl(queryType: QueryEvmType, arg: String) = when {
            ParticleNetwork.chainInfo.isTron() -> "${ParticleNetwork.chainInfo.blockExplorerUrl}/#/transaction/${arg.substring(2)}?cluster=${ParticleNetwork.chainId}"
            else -> "${ParticleNetwork.chainInfo.blockExplorerUrl}/${queryType.value}/${arg}?cluster=${ParticleNetwork.chainId}"
        }

        // Always uses the Solana mainnet explorer base. The suffix is empty when the current chain
        // id equals Solana mainnet, cluster=testnet for the Solana testnet id, and cluster=devnet
        // for every other chain id, including non-Solana chains. Example: on the testnet, query
        // value v and address A yield base/v/A?cluster=testnet.
        @JvmStatic
        fun buildSolanaExplorerUrl(queryType: QueryType, address: String) = "${ChainInfo.solana.blockExplorerUrl}/${queryType.value}/${address}".plus(
            when {
                ParticleNetwork.chainId == ChainInfo.solana.id -> ""
                else -> "?cluster=${when {
                    ParticleNetwork.chainId == ChainInfo.solanaTestnet.id -> "testnet"
                    else -> "devnet"
                }}"
            }
        )

        // Extension on al3 that reports true when its getter property is null.
        @JvmStatic
        fun al3.hasNoGetter(): Boolean = getter == null

        // Each of these four factories passes key and nonce to fj2.a and wraps the result. They
        // differ only in the float, the object and the final flag, and each declares vc2 for Java
        // callers.
        @JvmStatic
        @Throws(vc2::class)
        fun createSigner(key: sd2, nonce: qs2): dg = dg(fj2.a(key, nonce, 1.0f, ta0.a, false))

        // The float argument is cg5.c() in client mode and the constant 1.0f otherwise.
        @JvmStatic
        @Throws(vc2::class)
        fun createKeyAgreement(key: bd2, nonce: qs2, clientMode: Boolean): eg =
            eg(fj2.a(key, nonce, if (clientMode) cg5.c() else 1.0f, jj1.a_5, false))

        @JvmStatic
        @Throws(vc2::class)
        fun createHmacSigner(key: sd2, nonce: qs2): gg = gg(fj2.a(key, nonce, 1.0f, ProtectedValueKey.a, false))

        // Unlike the other three, this passes true as the last argument and always uses cg5.c()
        // for the float.
        @JvmStatic
        @Throws(vc2::class)
        fun createCipher(key: sd2, nonce: qs2): kg = kg(fj2.a(key, nonce, cg5.c(), lh3.a, true))

        // Orders null before any non-null value and treats the same reference, including two
        // nulls, as equal. Example: (null, 5) gives -1, (5, null) gives 1 and (null, null) gives
        // 0.
        @JvmStatic
        fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return a.compareTo(b)
        }

        // Binary field arithmetic on 193-bit elements held in 4 longs.

        @JvmStatic
        fun expand193(x: LongArray, z: LongArray) {
            // Splits the 193-bit value into four limbs in radix 2^49. Limb k holds bits 49k to
            // 49k+48, and the top limb takes bits 147 to 192 (46 bits), so it needs no mask. The
            // narrow limbs let each limb product fit in two 49-bit output slots.
            val x0 = x[0]
            val x1 = x[1]
            val x2 = x[2]
            val x3 = x[3]
            z[0] = x0 and 0x1ffffffffffffL
            z[1] = ((x0 ushr 49) xor (x1 shl 15)) and 0x1ffffffffffffL
            z[2] = ((x1 ushr 34) xor (x2 shl 30)) and 0x1ffffffffffffL
            z[3] = (x2 ushr 19) xor (x3 shl 45)
        }

        // Carry-less multiplication of two 49-bit limbs, xored into z at zOff.
        @JvmStatic
        fun multiplyWord193(u: LongArray, x: Long, y: Long, z: LongArray, zOff: Int) {
            // Builds a table where u[k] is the carry-less product of y with k, for k from 1 to 7;
            // u[0] is never written, so callers must pass a zeroed table. Then x is consumed three
            // bits at a time: bits 0 to 5 first, then 15-bit windows at shifts 36, 21 and 6, which
            // cover bits up to 50. Bits pushed past 64 are gathered in hi; a negative shift count
            // uses its low six bits, so ushr -36 equals ushr 28.
            u[1] = y
            val twice = y shl 1
            u[2] = twice
            val thrice = twice xor y
            u[3] = thrice
            u[4] = twice shl 1
            u[5] = u[4] xor y
            u[6] = thrice shl 1
            u[7] = u[6] xor y
            val low = x.toInt()
            var lo = (u[(low ushr 3) and 7] shl 3) xor u[low and 7]
            var hi = 0L
            var shift = 36
            do {
                val bits = (x ushr shift).toInt()
                val g = u[bits and 7] xor (u[(bits ushr 3) and 7] shl 3) xor (u[(bits ushr 6) and 7] shl 6) xor
                    (u[(bits ushr 9) and 7] shl 9) xor (u[(bits ushr 12) and 7] shl 12)
                lo = lo xor (g shl shift)
                hi = hi xor (g ushr -shift)
                shift -= 15
            } while (shift > 0)
            // The product of two 49-bit limbs has at most 97 bits. Its low 49 bits go into slot
            // zOff and the rest, rebuilt from lo and hi, into slot zOff + 1, both by xor so that
            // earlier contents accumulate.
            z[zOff] = z[zOff] xor (0x1ffffffffffffL and lo)
            z[zOff + 1] = z[zOff + 1] xor ((lo ushr 49) xor (hi shl 15))
        }

        // Computes the unreduced 385-bit product in seven words of zz. Limb products are
        // accumulated with xor, so zz must start zeroed, as multiply193 ensures with a fresh
        // array.
        @JvmStatic
        fun multiplyWide193(x: LongArray, y: LongArray, zz: LongArray) {
            val a = LongArray(4)
            val b = LongArray(4)
            expand193(x, a)
            expand193(y, b)
            val u = LongArray(8)
            // Products of matching limbs land at slots 0 to 4, each spanning two slots.
            multiplyWord193(u, a[0], b[0], zz, 0)
            multiplyWord193(u, a[1], b[1], zz, 1)
            multiplyWord193(u, a[2], b[2], zz, 2)
            multiplyWord193(u, a[3], b[3], zz, 3)
            // Addition in this field is xor, so these sweeps fold each product into its
            // neighbours; the products of xored limb pairs added next then supply the cross terms,
            // as in a Karatsuba split, and the same step repeats at the wider level below.
            for (i in 5 downTo 1) {
                zz[i] = zz[i] xor zz[i - 1]
            }
            multiplyWord193(u, a[0] xor a[1], b[0] xor b[1], zz, 1)
            multiplyWord193(u, a[2] xor a[3], b[2] xor b[3], zz, 3)
            for (i in 7 downTo 2) {
                zz[i] = zz[i] xor zz[i - 2]
            }
            val aSum0 = a[0] xor a[2]
            val aSum1 = a[1] xor a[3]
            val bSum0 = b[0] xor b[2]
            val bSum1 = b[1] xor b[3]
            multiplyWord193(u, aSum0 xor aSum1, bSum0 xor bSum1, zz, 3)
            // The combined products of the two halves go to a separate zeroed buffer t and are
            // then xored into slots 2 to 5, the middle of the result.
            val t = LongArray(3)
            multiplyWord193(u, aSum0, bSum0, t, 0)
            multiplyWord193(u, aSum1, bSum1, t, 1)
            val t0 = t[0]
            val t1 = t[1]
            val t2 = t[2]
            val z2 = zz[2] xor t0
            zz[2] = z2
            val z3 = t0 xor t1 xor zz[3]
            zz[3] = z3
            val z4 = t1 xor t2 xor zz[4]
            zz[4] = z4
            val z5 = t2 xor zz[5]
            zz[5] = z5
            val z0 = zz[0]
            val z1 = zz[1]
            val z6 = zz[6]
            val z7 = zz[7]
            // Repacks the radix-2^49 slots into 64-bit words. Slot k starts at bit 49k, so slot 1
            // shifts left 49 into word 0 and continues in word 1 after dropping 15 bits. Word 7 is
            // cleared and word 6 keeps the top bits.
            zz[0] = z0 xor (z1 shl 49)
            zz[1] = (z1 ushr 15) xor (z2 shl 34)
            zz[2] = (z2 ushr 30) xor (z3 shl 19)
            zz[3] = (z3 ushr 45) xor (z4 shl 4) xor (z5 shl 53)
            zz[4] = (z4 ushr 60) xor (z6 shl 38) xor (z5 ushr 11)
            zz[5] = (z6 ushr 26) xor (z7 shl 23)
            zz[6] = z7 ushr 41
            zz[7] = 0L
        }

        // Folds words 4 to 6 of the wide product back into the low 193 bits through constant shift
        // patterns. Only bit 0 of the top word survives in z[3]; anything above bit 192 is carried
        // once more into z[0] and z[1], so the result fits in 193 bits. Entries past index 6 are
        // not read.
        @JvmStatic
        fun reduce193(xx: LongArray, z: LongArray) {
            val x0 = xx[0]
            val x1 = xx[1]
            val x2 = xx[2]
            val x3 = xx[3]
            val x4 = xx[4]
            val x5 = xx[5]
            val x6 = xx[6]
            val t4 = x4 xor (x6 ushr 50)
            val t3 = x3 xor ((x6 ushr 1) xor (x6 shl 14)) xor (x5 ushr 50)
            val carry = t3 ushr 1
            z[0] = x0 xor (t4 shl 63) xor carry xor (carry shl 15)
            z[1] = (carry ushr 49) xor (x1 xor (x5 shl 63) xor ((t4 ushr 1) xor (t4 shl 14)))
            z[2] = x2 xor (x6 shl 63) xor ((x5 ushr 1) xor (x5 shl 14)) xor (t4 ushr 50)
            z[3] = 1L and t3
        }

        // Squaring over GF(2) sends bit i to bit 2i, so bit 192, the only bit of x[3] in a reduced
        // element, lands at bit 384, which is bit 0 of zz[6]; the low three words are handed to
        // j41.z.
        @JvmStatic
        fun squareWide193(x: LongArray, zz: LongArray) {
            j41.z(x, zz, 3)
            zz[6] = x[3] and 1L
        }

        // Squares n times, reusing one scratch buffer. The count is checked only after the first
        // squaring, so an n of 0 or less still squares once.
        @JvmStatic
        fun squareN193(x: LongArray, z: LongArray, n: Int) {
            var remaining = n
            val tt = LongArray(8)
            squareWide193(x, tt)
            while (true) {
                reduce193(tt, z)
                if (--remaining <= 0) {
                    return
                }
                squareWide193(z, tt)
            }
        }

        // Needs a fresh zeroed wide buffer because the wide multiply accumulates with xor; since
        // the inputs are fully read before z is written, z may alias x or y.
        @JvmStatic
        fun multiply193(x: LongArray, y: LongArray, z: LongArray) {
            val tt = LongArray(8)
            multiplyWide193(x, y, tt)
            reduce193(tt, z)
        }

        // Binary field arithmetic on 409-bit elements held in 7 longs.

        @JvmStatic
        fun add409(x: LongArray, y: LongArray, z: LongArray) {
            // Addition in a binary field is word-wise xor; each word is read before it is written,
            // so z may be the same array as x or y.
            z[0] = x[0] xor y[0]
            z[1] = x[1] xor y[1]
            z[2] = x[2] xor y[2]
            z[3] = x[3] xor y[3]
            z[4] = x[4] xor y[4]
            z[5] = x[5] xor y[5]
            val x6 = x[6]
            z[6] = y[6] xor x6
        }

        @JvmStatic
        fun expand409(x: LongArray, z: LongArray) {
            // Splits the 409-bit value into seven limbs in radix 2^59. Limb k holds bits 59k to
            // 59k+58, and the last limb holds bits 354 to 408 (55 bits), so it skips the mask.
            val x0 = x[0]
            val x1 = x[1]
            val x2 = x[2]
            val x3 = x[3]
            val x4 = x[4]
            val x5 = x[5]
            val x6 = x[6]
            z[0] = x0 and 0x7ffffffffffffffL
            z[1] = ((x0 ushr 59) xor (x1 shl 5)) and 0x7ffffffffffffffL
            z[2] = ((x1 ushr 54) xor (x2 shl 10)) and 0x7ffffffffffffffL
            z[3] = ((x2 ushr 49) xor (x3 shl 15)) and 0x7ffffffffffffffL
            z[4] = ((x3 ushr 44) xor (x4 shl 20)) and 0x7ffffffffffffffL
            z[5] = ((x4 ushr 39) xor (x5 shl 25)) and 0x7ffffffffffffffL
            z[6] = (x5 ushr 34) xor (x6 shl 30)
        }

        // Schoolbook product of seven limbs by seven, accumulated into zz with xor, so zz must
        // start zeroed; multiply409 passes a fresh array.
        @JvmStatic
        fun multiplyWide409(x: LongArray, y: LongArray, zz: LongArray) {
            val a = LongArray(7)
            val b = LongArray(7)
            expand409(x, a)
            expand409(y, b)
            for (i in 0 until 7) {
                val bi = b[i]
                // A fresh table for each limb of b keeps u[0] zero; u[k] is the carry-less product
                // of b[i] with k.
                val u = LongArray(8)
                u[1] = bi
                val twice = bi shl 1
                u[2] = twice
                val thrice = twice xor bi
                u[3] = thrice
                u[4] = twice shl 1
                u[5] = u[4] xor bi
                u[6] = thrice shl 1
                u[7] = u[6] xor bi
                for (j in 0 until 7) {
                    val aj = a[j]
                    val low = aj.toInt()
                    var lo = u[low and 7] xor (u[(low ushr 3) and 7] shl 3)
                    // After bits 0 to 5, the loop consumes six bits per step at shifts 54 down to
                    // 6, nine steps in all, covering all 59 bits of the limb; overflow past bit 63
                    // goes to hi.
                    var shift = 54
                    var hi = 0L
                    do {
                        val bits = (aj ushr shift).toInt()
                        val g = u[bits and 7] xor (u[(bits ushr 3) and 7] shl 3)
                        lo = lo xor (g shl shift)
                        hi = hi xor (g ushr -shift)
                        shift -= 6
                    } while (shift > 0)
                    // The product of limbs i and j belongs at slot i + j. Its low 59 bits go there
                    // and the rest to slot i + j + 1, which is at most 13.
                    val k = i + j
                    zz[k] = zz[k] xor (0x7ffffffffffffffL and lo)
                    zz[k + 1] = zz[k + 1] xor ((hi shl 5) xor (lo ushr 59))
                }
            }
            val z0 = zz[0]
            val z1 = zz[1]
            val z2 = zz[2]
            val z3 = zz[3]
            val z4 = zz[4]
            val z5 = zz[5]
            val z6 = zz[6]
            val z7 = zz[7]
            val z8 = zz[8]
            val z9 = zz[9]
            val z10 = zz[10]
            val z11 = zz[11]
            val z12 = zz[12]
            val z13 = zz[13]
            // Repacks each slot k, which starts at bit 59k, into 64-bit words. Slot 13 starts at
            // bit 767, the last bit of word 11, hence the shift by 63 there and the ushr 1 in word
            // 12.
            zz[0] = z0 xor (z1 shl 59)
            zz[1] = (z1 ushr 5) xor (z2 shl 54)
            zz[2] = (z2 ushr 10) xor (z3 shl 49)
            zz[3] = (z3 ushr 15) xor (z4 shl 44)
            zz[4] = (z4 ushr 20) xor (z5 shl 39)
            zz[5] = (z5 ushr 25) xor (z6 shl 34)
            zz[6] = (z6 ushr 30) xor (z7 shl 29)
            zz[7] = (z7 ushr 35) xor (z8 shl 24)
            zz[8] = (z8 ushr 40) xor (z9 shl 19)
            zz[9] = (z9 ushr 45) xor (z10 shl 14)
            zz[10] = (z10 ushr 50) xor (z11 shl 9)
            zz[11] = (z11 ushr 55) xor (z12 shl 4) xor (z13 shl 63)
            zz[12] = (z12 ushr 60) xor (z13 ushr 1)
            zz[13] = 0L
        }

        // Folds words 7 to 12 back into the low 409 bits. z[6] keeps its low 25 bits, ending at
        // bit 408; bits above that are taken as carry and folded into z[0] and z[1]. Word 13 is
        // not read.
        @JvmStatic
        fun reduce409(xx: LongArray, z: LongArray) {
            val x0 = xx[0]
            val x1 = xx[1]
            val x2 = xx[2]
            val x3 = xx[3]
            val x4 = xx[4]
            val x5 = xx[5]
            val x6 = xx[6]
            val x7 = xx[7]
            val x12 = xx[12]
            val t7 = x7 xor (x12 ushr 2)
            val x11 = xx[11]
            val t6 = x6 xor ((x12 ushr 25) xor (x12 shl 62)) xor (x11 ushr 2)
            val x10 = xx[10]
            val x9 = xx[9]
            val x8 = xx[8]
            val carry = t6 ushr 25
            z[0] = x0 xor (t7 shl 39) xor carry
            z[1] = (carry shl 23) xor (x1 xor (x8 shl 39) xor ((t7 ushr 25) xor (t7 shl 62)))
            z[2] = x2 xor (x9 shl 39) xor ((x8 ushr 25) xor (x8 shl 62)) xor (t7 ushr 2)
            z[3] = x3 xor (x10 shl 39) xor ((x9 ushr 25) xor (x9 shl 62)) xor (x8 ushr 2)
            z[4] = x4 xor (x11 shl 39) xor ((x10 ushr 25) xor (x10 shl 62)) xor (x9 ushr 2)
            z[5] = x5 xor (x12 shl 39) xor ((x11 ushr 25) xor (x11 shl 62)) xor (x10 ushr 2)
            z[6] = t6 and 0x1ffffffL
        }

        // Each of the low six words is handed to ok0.p with target index 2i, matching the bit i to
        // bit 2i rule of squaring. A reduced top word has at most 25 bits, so toInt loses none,
        // and the squared top, at most 49 bits, fits in zz[12].
        @JvmStatic
        fun squareWide409(x: LongArray, zz: LongArray) {
            for (i in 0 until 6) {
                ok0.p(zz, i shl 1, x[i])
            }
            zz[12] = ok0.o(x[6].toInt())
        }

        // Squares n times, reusing a 13-word buffer; as with the 193-bit version, an n of 0 or
        // less still squares once.
        @JvmStatic
        fun squareN409(x: LongArray, z: LongArray, n: Int) {
            var remaining = n
            val tt = LongArray(13)
            squareWide409(x, tt)
            while (true) {
                reduce409(tt, z)
                if (--remaining <= 0) {
                    return
                }
                squareWide409(z, tt)
            }
        }

        // A fresh 14-word buffer is needed because multiplyWide409 accumulates with xor and writes
        // up to index 13.
        @JvmStatic
        fun multiply409(x: LongArray, y: LongArray, z: LongArray) {
            val tt = LongArray(14)
            multiplyWide409(x, y, tt)
            reduce409(tt, z)
        }
    }
}
