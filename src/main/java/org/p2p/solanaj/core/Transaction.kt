package org.p2p.solanaj.core

import com.zendetor.base.utils.Base58Utils
import org.p2p.solanaj.utils.TweetNaclFast
import java.io.ByteArrayOutputStream

/**
 * Project stand-in for the solanaj fork (not served): a Solana transaction in its wire form
 * (compact-u16 count, 64-byte signatures, then the message, legacy or versioned), as the auth SDK
 * signs it: parse, take the message to sign, put a signer's signature in place, serialize.
 */
class Transaction private constructor(private val signatures: MutableList<ByteArray>, private val message: Message) :
    SolanaTransaction {

    /** The wire form in Base58, missing signatures left empty (a wallet app signs it). */
    override fun encode(): String = Base58Utils.encode(serialize(SerializeConfig(false, false)))

    fun compileMessage(): Message = message

    /** Puts signature in the slot of publicKey among the message's required signers. */
    fun addSignature(publicKey: PublicKey, signature: ByteArray) {
        val index = message.signerKeys().indexOfFirst { it.toBase58() == publicKey.toBase58() }
        require(index >= 0) { "unknown signer $publicKey" }
        while (signatures.size < message.numRequiredSignatures) signatures.add(ByteArray(SIGNATURE_LENGTH))
        signatures[index] = signature
    }

    fun serialize(config: SerializeConfig): ByteArray {
        val signers = message.signerKeys()
        signatures.forEachIndexed { i, signature ->
            val missing = signature.all { it == 0.toByte() }
            if (config.requireAllSignatures && missing) throw IllegalStateException("missing signature for ${signers[i]}")
            if (config.verifySignatures && !missing &&
                !TweetNaclFast.Signature(Base58Utils.decode(signers[i].toBase58()), ByteArray(0)).detached_verify(message.serialize(), signature)
            ) {
                throw IllegalStateException("invalid signature for ${signers[i]}")
            }
        }
        val out = ByteArrayOutputStream()
        out.write(ShortVec.encode(signatures.size))
        signatures.forEach { out.write(it) }
        out.write(message.serialize())
        return out.toByteArray()
    }

    /** The message part: its bytes, and its header and account keys as far as signing needs them. */
    class Message internal constructor(private val bytes: ByteArray) {
        val numRequiredSignatures: Int
        private val accountKeys: List<PublicKey>

        init {
            // A versioned message starts with 0x80 | version; a legacy one with its header.
            var offset = if (bytes[0].toInt() and 0x80 != 0) 1 else 0
            numRequiredSignatures = bytes[offset].toInt() and 0xff
            offset += 3
            val (count, size) = ShortVec.decode(bytes, offset)
            offset += size
            accountKeys = (0 until count).map { PublicKey(bytes.copyOfRange(offset + it * 32, offset + (it + 1) * 32)) }
        }

        fun signerKeys(): List<PublicKey> = accountKeys.take(numRequiredSignatures)

        fun serialize(): ByteArray = bytes.copyOf()
    }

    private object ShortVec {
        fun encode(value: Int): ByteArray {
            val out = ByteArrayOutputStream()
            var rest = value
            while (true) {
                var elem = rest and 0x7f
                rest = rest ushr 7
                if (rest == 0) {
                    out.write(elem)
                    return out.toByteArray()
                }
                elem = elem or 0x80
                out.write(elem)
            }
        }

        /** The value at offset and the number of bytes it takes. */
        fun decode(bytes: ByteArray, offset: Int): Pair<Int, Int> {
            var value = 0
            var size = 0
            while (true) {
                val elem = bytes[offset + size].toInt() and 0xff
                value = value or ((elem and 0x7f) shl (size * 7))
                size++
                if (elem and 0x80 == 0) return value to size
            }
        }
    }

    companion object {
        private const val SIGNATURE_LENGTH = 64

        @JvmStatic
        fun from(bytes: ByteArray): Transaction {
            val (count, size) = ShortVec.decode(bytes, 0)
            var offset = size
            val signatures = (0 until count).map {
                bytes.copyOfRange(offset + it * SIGNATURE_LENGTH, offset + (it + 1) * SIGNATURE_LENGTH)
            }.toMutableList()
            offset += count * SIGNATURE_LENGTH
            return Transaction(signatures, Message(bytes.copyOfRange(offset, bytes.size)))
        }
    }
}
