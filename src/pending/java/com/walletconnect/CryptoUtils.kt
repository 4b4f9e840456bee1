/*
 * Groups stateless helpers in one object: protobuf extension lookups, lenient %s formatting,
 * Kotlin flexible-type bounds, stream and byte-array utilities, XOR and constant-time comparison,
 * and arithmetic on seven little-endian 32-bit limbs reduced modulo the value in primeLimbs. The
 * limb methods change the caller's arrays in place and share one pattern: each limb is read as
 * unsigned through 0xffffffffL, a signed Long carry moves up with shr 32, and a final test against
 * primeLimbs runs decrementLimbs once when the result reaches the modulus. multiplyFieldElements
 * and squareFieldElement make a 14-limb product that reduceWide folds back to seven limbs. The
 * object also serves as a UrlListStore whose load is always empty and whose store does nothing.
 */
package com.walletconnect

import com.walletconnect.GeneratedMessageLite.ExtendableMessage
import com.walletconnect.GeneratedMessageLite.GeneratedExtension
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.max

object CryptoUtils : UrlListStore{
    /**
     * Returns element i of a repeated extension, converted by singularFromFieldSetType, or null
     * when i is not below the list size. An absent field counts as size 0, so every i then gives
     * null. A non-repeated extension fails the require with IllegalArgumentException.
     */
    fun <M : ExtendableMessage<M>> getRepeatedFieldAt(extendable: ExtendableMessage<M>, extension: GeneratedExtension<M, *>, i: Int): Any? {
        extendable.verifyExtensionContainingType(extension)
        val message = extendable.extensions
        val descriptor = extension.descriptor
        require(descriptor.isRepeated) { "getRepeatedField() can only be called on repeated fields." }
        val field = message.getField(descriptor)
        return if (i < if (field == null) 0 else (field as List<*>).size) {
            extendable.verifyExtensionContainingType(extension)
            require(descriptor.isRepeated) { "getRepeatedField() can only be called on repeated fields." }
            val repeated = message.getField(descriptor)?:throw IndexOutOfBoundsException()
            extension.singularFromFieldSetType((repeated as List<*>)[i])
        } else {
            null
        }
    }

    /**
     * Replaces each %s in s, in order, with the next argument, and appends any arguments left over
     * in brackets. For example, ("a %s b", 1, 2) appends "a ", "1", then " b", then " [2]", giving
     * "a 1 b [2]".
     */
    fun formatLenient(s: String, vararg objectParams: Any?): String {
        val objectParams = objectParams as Array<Any?>
        for (index in objectParams.indices) {
            var param = objectParams[index]
            try {
                // A null argument becomes "null" through Kotlin's Any?.toString, so only an
                // argument whose toString throws reaches the catch.
                param = param.toString()
            } catch (e: Exception) {
                val name = param!!.javaClass.name
                val string = name + "@" + Integer.toHexString(System.identityHashCode(param))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $string", e)
                // The failing argument is shown as its class name and identity hash, plus the
                // exception class, instead of ending the whole format.
                param = "<$string threw ${e.javaClass.name}>"
            }
            objectParams[index] = param
        }
        // The 16 characters per argument only set the starting capacity; the builder grows as
        // needed.
        val builder = StringBuilder(s.length + objectParams.size * 16)
        var templateStart = 0
        var i = 0
        while (i < objectParams.size) {
            // Only the template is searched, from just after the last placeholder, so a "%s"
            // inside an argument's text is never substituted.
            val placeholderStart = s.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(s, templateStart, placeholderStart)
            builder.append(objectParams[i])
            templateStart = placeholderStart + 2
            i++
        }
        // The rest of the template is copied verbatim, so surplus placeholders stay: ("%s and %s",
        // "x") gives "x and %s".
        builder.append(s, templateStart, s.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < objectParams.size) {
            builder.append(" [")
            builder.append(objectParams[i])
            i++
            while (i < objectParams.size) {
                builder.append(", ").append(objectParams[i])
                i++
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * A flexible type yields its lower bound, a simple type yields itself, and any other unwrapped
     * form throws UnexpectedTypeException.
     */
    fun lowerBoundOf(type: KotlinType):SimpleType {
        val unwrapped: Unwrapped = type.unwrap()
        return if (unwrapped is FlexibleType) {
            (unwrapped as FlexibleType).lowerBound
        } else if (unwrapped is SimpleType) {
            unwrapped
        } else {
            throw UnexpectedTypeException()
        }
    }

    /**
     * Reads until end of stream and returns everything read; the stream is not closed here.
     */
    fun readAllBytes(stream: InputStream):ByteArray {
        // available() is only an estimate, so it can raise the starting capacity but never lower
        // it below 8192.
        val baos = ByteArrayOutputStream(max(8192, stream.available()))
        var buffer = ByteArray(8192)
        while (true) {
            // read returns -1 only at end of stream; a read of 0 bytes just loops again.
            val read = stream.read(buffer)
            if (read < 0) {
                return baos.toByteArray()
            }
            baos.write(buffer, 0, read)
        }
    }

    /**
     * Returns a string of i '#' characters. Counts 0 and 1 are returned directly after the
     * argument check on i >= 0.
     */
    fun repeatChar(i: Int):String {
        return if (i <= 1) {
            ArgumentChecks.checkArgument(i, "invalid count: %s", i >= 0)
            if (i == 0) "" else "#"
        } else {
            val len = "#".length.toLong() * i
            val len2 = len.toInt()
            if (len2.toLong() != len) {
                throw ArrayIndexOutOfBoundsException("Required array size too large: $len")
            }
            val array = CharArray(len2)
            "#".toCharArray(array, 0, 0, 1)
            // doubles the filled prefix until the rest fits in one copy
            var copied = 1
            // Each copy doubles the filled prefix. For i = 5 the prefix goes from 1 to 2 to 4, and
            // the last arraycopy fills the one remaining char.
            while (copied < len2 - copied) {
                System.arraycopy(array, 0, array, copied, copied)
                copied = copied shl 1
            }
            System.arraycopy(array, 0, array, copied, len2 - copied)
            String(array)
        }
    }

    /**
     * Runs LimbMath.subtract into limbs3; when that returns nonzero, it adds 1 at limb 0 and
     * subtracts 1 at limb 3. Modulo 2^224 this adds the value in primeLimbs to the difference.
     */
    fun incrementIfNeeded(limbs: IntArray, limbs2: IntArray, limbs3: IntArray) {
        if (LimbMath.subtract(
                limbs,
                limbs2,
                limbs3
            ) == 0
        ) return
        var c = (0xffffffffL and limbs3[0].toLong()) + 1
        limbs3[0] = c.toInt()
        c = c shr 32
        // Limbs 1 and 2 only change when limb 0 wrapped; otherwise the carry is 0 and they are
        // skipped.
        if (c != 0L) {
            c += 0xffffffffL and limbs3[1].toLong()
            limbs3[1] = c.toInt()
            c = c shr 32
            c += 0xffffffffL and limbs3[2].toLong()
            limbs3[2] = c.toInt()
            c = c shr 32
        }
        c += (0xffffffffL and limbs3[3].toLong()) - 1
        limbs3[3] = c.toInt()
        // A carry or borrow out of limb 3 is passed to LimbMath.decrementAt, starting at limb 4 of
        // 7.
        if (c shr 32 != 0L) {
            LimbMath.decrementAt(7, 4, limbs3)
        }
    }

    /**
     * Mirrors lowerBoundOf but returns the upper bound of a flexible type.
     */
    fun upperBoundOf(type: KotlinType): SimpleType {
        val unwrapped: Unwrapped = type.unwrap()
        return if (unwrapped is FlexibleType) {
            (unwrapped as FlexibleType).upperBound
        } else if (unwrapped is SimpleType) {
            unwrapped
        } else {
            throw UnexpectedTypeException()
        }
    }

    /**
     * Adds into limbs3 and subtracts the modulus once if the add reported a carry or the sum is at
     * least primeLimbs. Any value at or above the modulus has top limb 0xffffffff, so testing
     * limbs3[6] == -1 first skips the full compare in most cases.
     */
    fun reduceIfNeeded(limbs: IntArray, limbs2: IntArray, limbs3: IntArray) {
        if (LimbMath.add(
                limbs,
                limbs2,
                limbs3
            ) != 0 || limbs3[6] == -1 && LimbMath.greaterOrEqual(
                limbs3, primeLimbs
            )
        ) {
            decrementLimbs(limbs3)
        }
    }

    /**
     * Subtracts 1 at limb 0 and adds 1 at limb 3, which subtracts primeLimbs modulo 2^224. Applied
     * to primeLimbs itself, limb 0 becomes 0 and limb 3 wraps to 0; its carry goes to
     * LimbMath.incrementAt for limbs 4 to 6.
     */
    fun decrementLimbs(limbs: IntArray) {
        var c = (0xffffffffL and limbs[0].toLong()) - 1L
        limbs[0] = c.toInt()
        c = c shr 32
        if (c != 0L) {
            c += (0xffffffffL and limbs[1].toLong())
            limbs[1] = c.toInt()
            c = c shr 32
            c += (0xffffffffL and limbs[2].toLong())
            limbs[2] = c.toInt()
            c = c shr 32
        }
        c += (0xffffffffL and limbs[3].toLong()) + 1L
        limbs[3] = c.toInt()
        if (c shr 32 != 0L) {
            LimbMath.incrementAt(7, 4, limbs)
        }
    }

    /**
     * Casts without checking; a non-flexible type throws ClassCastException.
     */
    fun flexibleTypeOf(type: KotlinType): FlexibleType {
        return type.unwrap() as FlexibleType
    }

    @Throws(GeneralSecurityException::class)
    fun concatBytes(vararg inputs: ByteArray):ByteArray {
        var totalLen = 0
        for (input in inputs) {
            // The comparison is made before adding, so the Int total cannot wrap past
            // Int.MAX_VALUE.
            if (totalLen > Int.MAX_VALUE - input.size) {
                throw GeneralSecurityException("exceeded size limit")
            }
            totalLen += input.size
        }
        val res = ByteArray(totalLen)
        var pos = 0
        for (input in inputs) {
            System.arraycopy(input, 0, res, pos, input.size)
            pos += input.size
        }
        return res
    }

    /**
     * Returns false when either array is null or the lengths differ, so the length is compared in
     * the normal way.
     */
    fun constantTimeEquals(xs: ByteArray?, ys: ByteArray?): Boolean {
        if (xs == null || ys == null) return false
        if (xs.size != ys.size) return false
        var neq = 0

        for (i in xs.indices) {
            // Every byte pair is ORed into neq, so the loop runs the full length instead of
            // stopping at the first difference.
            neq = neq or ((xs[i].toInt()) xor (ys[i].toInt()))
        }

        return neq == 0
    }

    /**
     * Returns the extension value when it is present and null otherwise.
     */
    fun <M : ExtendableMessage<M>, T> getExtensionOrNull(extendable: ExtendableMessage<M>, extension: GeneratedExtension<M, T>): Any? {
        return if (extendable.hasExtension(extension)) {
            extendable.getExtension(extension)
        } else {
            null
        }
    }

    fun isFlexible(type: KotlinType): Boolean {
        return type.unwrap() is FlexibleType
    }

    fun <T> wrapArray(array: Array<T>):ArrayWrapper<T> {
        return ArrayWrapper(array)
    }

    /**
     * Multiplies into a fresh 14-limb buffer, sized from wideModulusLimbs, then reduces that
     * product into limbs3.
     */
    fun multiplyFieldElements(limbs: IntArray, limbs2: IntArray, limbs3: IntArray) {
        val limbs4 = IntArray(wideModulusLimbs.size)
        LimbMath.multiply(limbs, limbs2, limbs4)
        reduceWide(
            limbs4,
            limbs3
        )
    }

    // folds the 14-limb value in limbs into the 7 limbs of limbs2
    fun reduceWide(limbs: IntArray, limbs2: IntArray) {
        // Limbs 10 to 13 are each used twice below, so they are read as unsigned once here.
        val xx10 = 0xffffffffL and limbs[10].toLong()
        val xx11 = 0xffffffffL and limbs[11].toLong()
        val xx12 = 0xffffffffL and limbs[12].toLong()
        val xx13 = 0xffffffffL and limbs[13].toLong()
        // These pair limb k+7 with limb k+11 and are subtracted at limbs 0 to 2, then added back
        // at limbs 3 to 5. This follows from 2^224 ≡ 2^96 − 1 modulo the value in primeLimbs. The
        // 1 taken off t0 puts +1 on limb 0 and −2^96 on limb 3.
        val t0 = (0xffffffffL and limbs[7].toLong()) + xx11 - 1L
        val t1 = (0xffffffffL and limbs[8].toLong()) + xx12
        val t2 = (0xffffffffL and limbs[9].toLong()) + xx13

        // z0 and z3 are kept as Longs rather than stored, because the top carry must still be
        // folded into limbs 0 and 3.
        var prov = (0xffffffffL and limbs[0].toLong()) - t0 + 0L
        val z0 = prov and 0xffffffffL
        prov = (0xffffffffL and limbs[1].toLong()) - t1 + (prov shr 32)
        val z1 = prov.toInt()
        limbs2[1] = z1
        prov = (0xffffffffL and limbs[2].toLong()) - t2 + (prov shr 32)
        val z2 = prov.toInt()
        limbs2[2] = z2
        prov = (0xffffffffL and limbs[3].toLong()) + t0 - xx10 + (prov shr 32)
        var z3 = prov and 0xffffffffL
        prov = (0xffffffffL and limbs[4].toLong()) + t1 - xx11 + (prov shr 32)
        limbs2[4] = prov.toInt()
        prov = (0xffffffffL and limbs[5].toLong()) + t2 - xx12 + (prov shr 32)
        limbs2[5] = prov.toInt()
        prov = (0xffffffffL and limbs[6].toLong()) + xx10 - xx13 + (prov shr 32)
        limbs2[6] = prov.toInt()
        // A carry c out of limb 6 stands for c·2^224 ≡ c·2^96 − c, so it is added at limb 3 and
        // subtracted at limb 0. The extra 1 cancels the bias taken off t0.
        prov = (prov shr 32) + 1L
        z3 += prov
        prov = z0 - prov
        limbs2[0] = prov.toInt()
        prov = prov shr 32
        // A borrow from limb 0 ripples through limbs 1 and 2 into z3. Without one, the values
        // already stored in limbs2[1] and limbs2[2] stand.
        if (prov != 0L) {
            prov += (0xffffffffL and z1.toLong())
            limbs2[1] = prov.toInt()
            prov = (prov shr 32) + (0xffffffffL and z2.toLong())
            limbs2[2] = prov.toInt()
            z3 += prov shr 32
        }
        limbs2[3] = z3.toInt()
        // A carry out of limb 3 goes to incrementAt. If that overflows, or the result is at least
        // primeLimbs, the modulus is subtracted once.
        if (z3 shr 32 != 0L && LimbMath.incrementAt(
                7,
                4,
                limbs2
            ) != 0 || limbs2[6] == -1 && LimbMath.greaterOrEqual(
                limbs2,
                primeLimbs
            )
        ) {
            decrementLimbs(limbs2)
        }
    }

    /**
     * Subtracts i, read as unsigned, at limb 0 and adds it at limb 3. That adds i·(2^96 − 1),
     * which is i·2^224 modulo primeLimbs. With i = 0, c stays 0 and only the final compare against
     * primeLimbs can change limbs.
     */
    fun subtractSmall(i: Int, limbs: IntArray) {
        var c: Long = 0
        if (i != 0) {
            val x = 0xffffffffL and i.toLong()
            c = (0xffffffffL and limbs[0].toLong()) - x + 0L
            limbs[0] = c.toInt()
            c = c shr 32
            if (c != 0L) {
                c += 0xffffffffL and limbs[1].toLong()
                limbs[1] = c.toInt()
                c = c shr 32
                c += 0xffffffffL and limbs[2].toLong()
                limbs[2] = c.toInt()
                c = c shr 32
            }
            c += (0xffffffffL and limbs[3].toLong()) + x
            limbs[3] = c.toInt()
            c = c shr 32
        }
        if (c != 0L && LimbMath.incrementAt(
                7,
                4,
                limbs
            ) != 0 || limbs[6] == -1 && LimbMath.greaterOrEqual(
                limbs,
                primeLimbs
            )
        ) {
            decrementLimbs(limbs)
        }
    }

    /**
     * Squares into a fresh 14-limb buffer and reduces it into limbs2, the same way
     * multiplyFieldElements does.
     */
    fun squareFieldElement(limbs: IntArray, limbs2: IntArray) {
        val limbs4 = IntArray(wideModulusLimbs.size)
        LimbMath.square(limbs, limbs4)
        reduceWide(
            limbs4,
            limbs2
        )
    }

    /**
     * XORs length bytes from both inputs into output using relative get and put, so all three
     * buffer positions advance by length.
     */
    fun xorBuffers(
        output: ByteBuffer,
        input1: ByteBuffer,
        input2: ByteBuffer,
        length: Int
    ) {
        // The check runs before any byte moves, so a failure leaves every buffer position
        // unchanged.
        if (length < 0 || input1.remaining() < length || input2.remaining() < length || output.remaining() < length) {
            throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        }
        for (i in 0 until length) {
            output.put(
                input1.get().toInt().xor(input2.get().toInt()).toByte()
            )
        }
    }

    fun xorRange(x: ByteArray, offset: Int, yOffset: Int, y: ByteArray, length: Int): ByteArray {
        // Writing the check as size − length < offset avoids the Int overflow that offset + length
        // could cause.
        if (length < 0 || x.size - length < offset || y.size - length < yOffset) {
            throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        }
        val res = ByteArray(length)
        for (i in 0 until length) {
            res[i] =
                x[i + offset].toInt().xor(y[i + yOffset].toInt()).toByte()
        }
        return res
    }


    /**
     * Null arguments fail on !!; unequal lengths fail the require with IllegalArgumentException.
     */
    fun xorBytes(x: ByteArray?, y: ByteArray?): ByteArray {
        require(
            x!!.size == y!!.size
        ) {
            "The lengths of x and y should match."
        }
        return xorRange(x, 0, 0, y, x.size)
    }

    /**
     * Throws ArithmeticException with a message such as "overflow: name(a, b)" when condition is
     * false.
     */
    fun checkNoOverflow(condition: Boolean, helperName: String, methodName: Long, otherValue: Long) {
        if (!condition) {
            throw ArithmeticException(
                "overflow: $helperName($methodName, $otherValue)"
            )
        }
    }
    
    /**
     * Always returns EmptyList.INSTANCE, whatever the url.
     */
    override fun loadForUrl(url: Url):List<*> {
        return EmptyList.INSTANCE
    }

    override fun storeForUrl(url: Url, list: List<*>) {
    }

    /**
     * Least significant limb first; each −1 stands for 0xffffffff.
     */
    val primeLimbs = intArrayOf(1, 0, 0, -1, -1, -1, -1)
    /**
     * The methods here read only its length, 14, to size the product buffers.
     */
    val wideModulusLimbs = intArrayOf(1, 0, 0, -2, -1, -1, 0, 2, 0, 0, -2, -1, -1, -1)
    val orderLimbs = intArrayOf(-1, -1, -1, 1, 0, 0, -1, -3, -1, -1, 1)
}
