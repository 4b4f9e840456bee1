/*
 * Collects unrelated helpers in one object that keeps no state between calls. They cover an
 * AuthParam builder, reflection over generic wildcard types, JVM descriptor text, byte escaping,
 * hex digits, HMAC key derivation, hash mixing, and arithmetic on numbers held as six 32-bit
 * words, least significant first. In that arithmetic, products and squares land in a twelve-word
 * scratch array, and reduce folds it back to six words. increment then corrects a leftover carry
 * or a value at or above NEG_MODULUS_LIMBS. Callers own every array passed in.
 */
package com.walletconnect

import com.google.android.gms.internal.measurement.zzje
import com.zendetor.auth.data.UserData
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.DeviceUtils
import com.zendetor.mpc.data.AuthParam
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.security.GeneralSecurityException
import javax.crypto.spec.SecretKeySpec

object AuthParamFactory {
   /**
    * Member extension, so it is callable only with AuthParamFactory in scope. Arguments go by
    * position: token, project UUID, client ID, app UUID, a fixed platform label, device ID, MAC
    * key, then derivationInfo.
    */
   fun AuthParam.Companion.toAuthParam(userData: UserData, derivationInfo: String): AuthParam {
      val particleNetwork = ParticleNetwork
      return AuthParam(
         userData.token,
         particleNetwork.getProjectUUID(),
         particleNetwork.getProjectClientID(),
         particleNetwork.getProjectAppUUID(),
         "android_1.0.1",
         DeviceUtils.getDeviceId(),
         userData.macKey,
         derivationInfo
      )
   }


    /**
     * A wildcard counts only if it shares a declared bound of its type parameter. An Object bound
     * marks it unbounded, any other bound marks it bounded, and everything else counts as
     * explicit. E.g. List<?> gives true, List<String> and List<? extends Number> give false, and
     * Map<?, String> throws. The raw type must be a Class.
     */
    fun hasWildcardTypeArgs(type: ParameterizedType): Boolean {
      var hasObjectWildcard = false
      var hasBoundedWildcard = false
      var hasExplicitArg = false
      (type.rawType as Class<*>).typeParameters.forEachIndexed { index, typeVariable ->
         val actualTypeArg = type.actualTypeArguments[index]
         // the first bound of the type parameter that the wildcard also uses as upper bound
         val bound = if (actualTypeArg is WildcardType) {
            typeVariable.bounds.firstOrNull { it in actualTypeArg.upperBounds }
         } else null
         when {
            bound == null -> hasExplicitArg = true
            bound == Any::class.java -> hasObjectWildcard = true
            else -> hasBoundedWildcard = true
         }
      }
      if (hasObjectWildcard && hasExplicitArg) {
         throw IllegalArgumentException("Either none or all type parameters can be wildcard in $type")
      }
      // && binds first: bounded wildcards need every argument to be a wildcard, while one Object
      // wildcard alone is enough.
      return hasObjectWildcard || hasBoundedWildcard && !hasExplicitArg
   }


   /**
    * Uses the mapped Java class's internal name, or else computes one with default type mapping,
    * then joins it to the descriptor with a dot: pkg/Foo and bar()V give pkg/Foo.bar()V.
    */
   fun jvmMethodDescriptor(
      classDescriptor: CallableDescriptor,
      jvmDescriptor: String
   ): String {
      val classId = JvmTypeMapper.mapToJavaClassId(classDescriptor.fqNameSafe.toUnsafe())
      val classDesc = classId?.let { JvmClassNameMapper.byClassId(it).internalName }
         ?: InternalNameMapper.computeInternalName(
            classDescriptor,
            TypeMappingDefaults.DEFAULT
         )
      return "$classDesc.$jvmDescriptor"
   }
   // Folds a twelve-word product back into six words modulo the field prime.
   fun reduce(wide: IntArray, r: IntArray) {
      val l = wide[6].toLong() and 0xFFFFFFFFL
      val l2 = wide[7].toLong() and 0xFFFFFFFFL
      val l3 = wide[8].toLong() and 0xFFFFFFFFL
      val l4 = wide[9].toLong() and 0xFFFFFFFFL
      val l5 = wide[10].toLong() and 0xFFFFFFFFL
      val l6 = wide[11].toLong() and 0xFFFFFFFFL

      // High words re-enter the low half as follows: word 0 gains w6+w10, word 1 w7+w11, word 2
      // w6+w8+w10, word 3 w7+w9+w11, word 4 w8+w10, word 5 w9+w11. Each sum fits easily in a Long.
      val upperSum0 = l + l5
      val upperSum1 = l2 + l6
      val upperSum2 = upperSum0 + l3
      val upperSum3 = upperSum1 + l4

      var long = (wide[0].toLong() and 0xFFFFFFFFL) + upperSum0
      val r0 = long.toInt()
      long = (wide[1].toLong() and 0xFFFFFFFFL) + upperSum1 + (long shr 32)
      val r1 = long.toInt()
      r[1] = r1
      long = (wide[2].toLong() and 0xFFFFFFFFL) + upperSum2 + (long shr 32)
      val h2 = long

      long = (wide[3].toLong() and 0xFFFFFFFFL) + upperSum3 + (long shr 32)
      r[3] = long.toInt()

      long = (wide[4].toLong() and 0xFFFFFFFFL) + (upperSum2 - l) + (long shr 32)
      r[4] = long.toInt()

      long = (wide[5].toLong() and 0xFFFFFFFFL) + (upperSum3 - l2) + (long shr 32)
      r[5] = long.toInt()

      // the carry out of the top word is added back at words 0 and 2
      val top = long shr 32
      // E.g. a top carry of 1 adds 1 to words 0 and 2. A carry out of word 0 passes through word 1
      // into word 2, which is why r[2] is written last.
      var word2 = (h2 and 0xFFFFFFFFL) + top
      long = top + (r0.toLong() and 0xFFFFFFFFL)
      r[0] = long.toInt()
      if (long shr 32 != 0L) {
         long = (long shr 32) + (r1.toLong() and 0xFFFFFFFFL)
         r[1] = long.toInt()
         word2 += long shr 32
      }
      r[2] = word2.toInt()

      // A carry left above word 2 is pushed on from word 3 by FieldArithmetic.incrementAt.
      // increment runs if that call returns nonzero, or if the top word is all ones and the value
      // compares at or above NEG_MODULUS_LIMBS.
      if (word2 shr 32 != 0L && FieldArithmetic.incrementAt(6, 3, r) != 0 ||
         r[5] == -1 && FieldArithmetic.isGreaterOrEqual(r, NEG_MODULUS_LIMBS)) {
         increment(r)
      }
   }
   /**
    * Adds 1 at word 0 and 1 at word 2 with carries, the same positions reduce folds the top carry
    * into. A carry past word 2 continues through FieldArithmetic.incrementAt.
    */
   fun increment(x: IntArray) {
      var long = (x[0].toLong() and 0xFFFFFFFFL) + 1L
      x[0] = long.toInt()
      long = long shr 32
      if (long != 0L) {
         long += x[1].toLong() and 0xFFFFFFFFL
         x[1] = long.toInt()
         long = long shr 32
      }
      long += (x[2].toLong() and 0xFFFFFFFFL) + 1L
      x[2] = long.toInt()
      if (long shr 32 != 0L) {
         FieldArithmetic.incrementAt(6, 3, x)
      }
   }
   /**
    * Backslash and both quotes get a backslash prefix, and seven control codes get letter escapes.
    * Other codes below 32 or above 126 become a backslash plus three octal digits, and everything
    * else is copied. The octal digits use only the low eight bits, so 200 and the byte -56 both
    * give \310.
    */
   fun escapeBytes(bytes: zzje): String {
      val builder = StringBuilder(bytes.h())
      for (i in 0 until bytes.h()) {
         when (val byteAt = bytes.c(i).toInt()) {
            '\\'.code -> {
               builder.append("\\\\")
            }

            '\''.code -> {
               builder.append("\\\'")
            }

            '\"'.code -> {
               builder.append("\\\"")
            }

            '\u0007'.code -> {
               builder.append("\\a")
            }

            '\b'.code -> {
               builder.append("\\b")
            }

            '\u000b'.code -> {
               builder.append("\\v")
            }

            '\n'.code -> {
               builder.append("\\n")
            }

            '\t'.code -> {
               builder.append("\\t")
            }

            '\u000c'.code -> {
               builder.append("\\f")
            }

            '\r'.code -> {
               builder.append("\\r")
            }

            else -> {
               if (byteAt >= 32) {
                  if (byteAt > 126) {
                     builder.append('\\')
                     builder.append((48 + ((byteAt ushr 6) and 3)).toChar())
                     builder.append((48 + ((byteAt ushr 3) and 7)).toChar())
                     builder.append((48 + (byteAt and 7)).toChar())
                     continue
                  }
               } else {
                  builder.append('\\')
                  builder.append((48 + ((byteAt ushr 6) and 3)).toChar())
                  builder.append((48 + ((byteAt ushr 3) and 7)).toChar())
                  builder.append((48 + (byteAt and 7)).toChar())
                  continue
               }
               builder.append(byteAt.toChar())
            }
         }
      }

      return builder.toString()
   }
   fun multiply(x: IntArray, y: IntArray, out: IntArray) {
      val tt = IntArray(12)
      FieldArithmetic.multiply(x, y, tt)
      reduce(tt, out)
   }
   /**
    * Subtracts y from x into out. If FieldArithmetic.subtract returns nonzero, 1 is taken from
    * words 0 and 2 with borrows, mirroring increment.
    */
   fun decrement(x: IntArray, y: IntArray, out: IntArray) {
      if (FieldArithmetic.subtract(x, y, out) != 0) {
         var long = (out[0].toLong() and 0xFFFFFFFFL) - 1L
         out[0] = long.toInt()
         long = long shr 32
         if (long != 0L) {
            long += out[1].toLong() and 0xFFFFFFFFL
            out[1] = long.toInt()
            long = long shr 32
         }
         long += (out[2].toLong() and 0xFFFFFFFFL) - 1L
         out[2] = long.toInt()
         if (long shr 32 != 0L) {
            FieldArithmetic.decrementAt(6, 3, out)
         }
      }
   }

   /**
    * E.g. 'C' and 'c' both give 12; any other character throws.
    */
   fun hexDigitValue(ch: Char): Int {
      return when (ch) {
         in '0'..'9' -> ch - '0'
         in 'a'..'f' -> ch - 'a' + 10
         in 'A'..'F' -> ch - 'A' + 10
         else -> throw IllegalArgumentException("Unexpected hex digit: $ch")
      }
   }
   /**
    * Adds the unsigned i at word 0 and again at word 2, as increment does with 1. For i = 0
    * nothing is added, yet increment still runs on a value whose top word is all ones and that
    * compares at or above NEG_MODULUS_LIMBS.
    */
   fun addSmall(i: Int, x: IntArray) {
      val l = i.toLong() and 0xFFFFFFFFL
      var long = 0L
      if (i != 0) {
         long = (x[0].toLong() and 0xFFFFFFFFL) + l + 0L
         x[0] = long.toInt()
         long = long shr 32
         if (long != 0L) {
            long += x[1].toLong() and 0xFFFFFFFFL
            x[1] = long.toInt()
            long = long shr 32
         }
         long += (x[2].toLong() and 0xFFFFFFFFL) + l
         x[2] = long.toInt()
         long = long shr 32
      }
      if (long != 0L && FieldArithmetic.incrementAt(6, 3, x) != 0 ||
         x[5] == -1 && FieldArithmetic.isGreaterOrEqual(x, NEG_MODULUS_LIMBS)) {
         increment(x)
      }
   }

   @JvmField
   val NEG_MODULUS_LIMBS = intArrayOf(-1, -1, -2, -1, -1, -1)
   @JvmField
   val ROOT_LIMBS = intArrayOf(1, 0, 2, 0, 1, 0, -2, -1, -3, -1, -1, -1)
   @JvmField
   val NEG_ROOT_LIMBS = intArrayOf(-1, -1, -3, -1, -2, -1, 1, 0, 2)

   @JvmField
   val HEX_DIGITS = charArrayOf(
      '0', '1', '2', '3', '4', '5',
      '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
   )
   /**
    * Swaps each wildcard for its first upper bound and recurses into all arguments, so Map<String,
    * List<?>> becomes Map<String, List<Object>>. Types that are not parameterized come back
    * unchanged.
    */
   fun resolveWildcards(type: Type): Type {
      if (type is ParameterizedType) {
         val actualType = type.actualTypeArguments
            .map { typeArg ->
               when (typeArg) {
                  is WildcardType -> typeArg.upperBounds[0]
                  else -> typeArg
               }
            }
            .map { typeArg -> resolveWildcards(typeArg) }
            .toTypedArray()

         return TypeToken.getParameterized(type.rawType, *actualType).type
      }
      return type
   }
   fun square(x: IntArray, r: IntArray) {
      val tt = IntArray(12)
      FieldArithmetic.square(x, tt)
      reduce(tt, r)
   }
   /**
    * Squares and reduces i times, with r feeding the next square, so r ends as x^(2^i); i = 3
    * gives x^8. At least one squaring always runs, so i <= 0 acts as 1.
    */
   fun pow(x: IntArray, r: IntArray, i: Int) {
      val tt = IntArray(12)
      FieldArithmetic.square(x, tt)
      var i = i
      while (true) {
         reduce(tt, r)
         if (--i <= 0) {
            return
         }
         FieldArithmetic.square(r, tt)
      }
   }
   // HMAC-based extract-then-expand; an empty salt stands for a zero key of MAC length.
   fun hkdfExpand(algorithm: String, size: Int, ikm: ByteArray, salt: ByteArray, info: ByteArray): ByteArray {
      val mac = MacProvider.MAC.getInstance(algorithm)
      // The counter is sent as one byte, which caps output at 255 blocks: 8160 bytes for a 32-byte
      // MAC.
      if (size > 255 * mac.getMacLength()) {
         throw GeneralSecurityException("size too large")
      }
      if (salt.size == 0) {
         mac.init(SecretKeySpec(ByteArray(mac.getMacLength()), algorithm))
      } else {
         mac.init(SecretKeySpec(salt, algorithm))
      }
      val prk = mac.doFinal(ikm)

      val result = ByteArray(size)
      var ctr = 1
      var pos = 0
      mac.init(SecretKeySpec(prk, algorithm))
      var digest = ByteArray(0)
      // Each block MACs the previous block, info and the counter, starting from an empty block.
      // Size 40 with a 32-byte MAC copies block one whole and 8 bytes of block two; size 0
      // computes one block and copies nothing.
      while (true) {
         mac.update(digest)
         mac.update(info)
         mac.update(ctr.toByte())
         digest = mac.doFinal()
         if (pos + digest.size >= size) {
            break
         }
         System.arraycopy(digest, 0, result, pos, digest.size)
         pos += digest.size
         ctr++
      }
      System.arraycopy(digest, 0, result, pos, size - pos)
      return result
   }

   fun hashOf(o: Any?): Int {
      return murmurMix(o?.hashCode() ?: 0)
   }
   /**
    * Multiplies, rotates left 15 bits, then multiplies again. toInt keeps the low 32 bits of each
    * Long product, so the multiplies wrap like Int ones. hashOf sends null through as 0, which
    * stays 0.
    */
   fun murmurMix(i: Int): Int {
      val k = (i * -862048943L).toInt()
      val kk = (k shl 15) or (k ushr (32 - 15))
      val kkm = (kk * 461845907L).toInt()
      return kkm
   }
}
