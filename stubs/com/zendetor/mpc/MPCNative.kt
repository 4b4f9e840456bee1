// Stand-in for the wallet SDK's native MPC library (no source or registry has it; see README, stubs/).
package com.zendetor.mpc

import android.util.Base64
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.Sign
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the wallet SDK's native MPC library (a device/native piece that can't be had here).
 * The vendor's MPC service is not rebuilt: the key work is done on this machine, for real. Key
 * generation makes a new key here and keeps it in two shares, the form the SDK stores: an ECDSA
 * (secp256k1) key d = master + child (mod n), an EdDSA (ed25519) seed = share one XOR share two.
 * Each share also holds the public key, from which the address comes; signing joins the shares and
 * signs; refresh re-splits the same key into new shares. The endpoint and auth arguments name the
 * vendor's service; it signs only once the auth service takes the request's payment token (the sign
 * screen's payment password hash: its /security/payments/verify, AuthCoreRoutes), whose refusal it
 * answers as its error. A malformed key or input answers the library's error json
 * (error_code, message), which the callers' MpcResultChecker throws as a ServerException.
 */
object MPCNative {

    private val random = SecureRandom()
    private val n: BigInteger = Sign.CURVE_PARAMS.n

    /** Lower-case hex of PBKDF2-HMAC-SHA256(password, salt), 32 bytes. */
    @JvmStatic
    fun hashPassword(password: String, salt: String): String {
        val spec = PBEKeySpec(password.toCharArray(), salt.toByteArray(), 10000, 256)
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        return hash.joinToString("") { "%02x".format(it) }
    }

    /** Base64 of iv + AES-GCM ciphertext of data, under SHA-256 of key. */
    @JvmStatic
    fun encrypt(data: String, key: String): String {
        val iv = ByteArray(12).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), GCMParameterSpec(128, iv))
        return Base64.encodeToString(iv + cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    }

    /** The reverse of encrypt; a wrong key or damaged data answers an error. */
    @JvmStatic
    fun decrypt(data: String, key: String): String {
        return try {
            val bytes = Base64.decode(data, Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), GCMParameterSpec(128, bytes, 0, 12))
            String(cipher.doFinal(bytes, 12, bytes.size - 12))
        } catch (e: Exception) {
            error("decrypt failed")
        }
    }

    /** A new ed25519 key: EdDsaData json (id, key_agg with the public key "apk", key_pair). */
    @JvmStatic
    fun eddsaKeygen(endpoint: String, authParamJson: String): String {
        val seed = ByteArray(32).also { random.nextBytes(it) }
        val one = ByteArray(32).also { random.nextBytes(it) }
        return eddsaData(UUID.randomUUID().toString(), one, ByteArray(32) { (seed[it].toInt() xor one[it].toInt()).toByte() })
    }

    /** The ed25519 signature of the bytes of messageHex: EdDSA json {"R": {"bytes_str"}, "s"}, hex. */
    @JvmStatic
    fun eddsaSign(endpoint: String, authParamJson: String, messageHex: String, key: String): String = paymentRefused(endpoint, authParamJson) ?: guard {
        val data = JSONObject(key)
        val one = hex(JSONObject(data.getString("key_agg")).getString("share"))
        val two = hex(JSONObject(data.getString("key_pair")).getString("share"))
        val signer = Ed25519Signer()
        signer.init(true, Ed25519PrivateKeyParameters(ByteArray(32) { (one[it].toInt() xor two[it].toInt()).toByte() }, 0))
        val message = hex(messageHex)
        signer.update(message, 0, message.size)
        val signature = signer.generateSignature()
        JSONObject()
            .put("R", JSONObject().put("bytes_str", hex(signature.copyOfRange(0, 32))))
            .put("s", hex(signature.copyOfRange(32, 64)))
            .toString()
    }

    /** A new secp256k1 key: EcdsaData json (id, master_key, child_key), each share json. */
    @JvmStatic
    fun ecdsaKeygen(endpoint: String, authParamJson: String): String {
        var master: BigInteger
        var child: BigInteger
        do {
            master = BigInteger(256, random).mod(n)
            child = BigInteger(256, random).mod(n)
        } while (master.signum() == 0 || master.add(child).mod(n).signum() == 0)
        return ecdsaData(UUID.randomUUID().toString(), master, child)
    }

    /** The same key in new shares (master + r, child - r), with the same id. */
    @JvmStatic
    fun ecdsaRefresh(endpoint: String, authParamJson: String, key: String): String = guard {
        val data = JSONObject(key)
        val r = BigInteger(256, random).mod(n)
        ecdsaData(data.getString("id"), share(data, "master_key").add(r).mod(n), share(data, "child_key").subtract(r).mod(n))
    }

    /**
     * Signs message with the key: a 32-byte payload (hex) is a hash the caller made (typed data, a
     * Tron txID) and is signed as it is; any other payload is a message (hex, or text), signed as an
     * Ethereum personal message. Answers Signature json {r, s (hex, 64 digits), recid}.
     */
    @JvmStatic
    fun ecdsaSign(endpoint: String, authParamJson: String, message: String, key: String, unique: Boolean): String = paymentRefused(endpoint, authParamJson) ?: guard {
        val bytes = if (Numeric.containsHexPrefix(message) || message.matches(Regex("([0-9a-fA-F]{2})+"))) {
            Numeric.hexStringToByteArray(message)
        } else {
            message.toByteArray()
        }
        val hash = if (bytes.size == 32) bytes else Sign.getEthereumMessageHash(bytes)
        val signature = sign(hash, key)
        JSONObject()
            .put("r", hex(signature.r))
            .put("s", hex(signature.s))
            .put("recid", signature.v[0] - 27)
            .toString()
    }

    /**
     * Signs an EVM transaction given as json (chainId, nonce, gasLimit, to, value, data; type 0x2
     * with maxPriorityFeePerGas and maxFeePerGas, else gasPrice): an EIP-1559 transaction over its
     * typed encoding, a legacy one over its EIP-155 encoding. Answers SigTx json {r, s, v (the
     * recovery id, hex), nonce}.
     */
    @JvmStatic
    fun ecdsaSignTx(endpoint: String, authParamJson: String, tx: String, key: String): String = paymentRefused(endpoint, authParamJson) ?: guard {
        val json = JSONObject(tx)
        val chainId = Numeric.toBigInt(json.getString("chainId")).toLong()
        val nonce = json.optString("nonce").ifEmpty { "0x0" }
        val value = json.optString("value").ifEmpty { "0x0" }
        val data = json.optString("data").ifEmpty { "0x" }
        val raw = if (json.optString("type") == "0x2") {
            RawTransaction.createTransaction(
                chainId, Numeric.toBigInt(nonce), Numeric.toBigInt(json.getString("gasLimit")), json.getString("to"),
                Numeric.toBigInt(value), data, Numeric.toBigInt(json.getString("maxPriorityFeePerGas")),
                Numeric.toBigInt(json.getString("maxFeePerGas"))
            )
        } else {
            RawTransaction.createTransaction(
                Numeric.toBigInt(nonce), Numeric.toBigInt(json.getString("gasPrice")), Numeric.toBigInt(json.getString("gasLimit")),
                json.getString("to"), Numeric.toBigInt(value), data
            )
        }
        val encoded = if (raw.type.isEip1559) TransactionEncoder.encode(raw) else TransactionEncoder.encode(raw, chainId)
        val signature = sign(Hash.sha3(encoded), key)
        JSONObject()
            .put("r", hex(signature.r))
            .put("s", hex(signature.s))
            .put("v", Integer.toHexString(signature.v[0] - 27))
            .put("nonce", nonce)
            .toString()
    }

    /** The EVM address (0x, lower case) of the public key a share (master_key json) holds. */
    @JvmStatic
    fun ecdsaAddress(key: String): String = guard {
        Numeric.prependHexPrefix(Keys.getAddress(Numeric.toBigInt(JSONObject(key).getString("public_key"))))
    }

    private fun ecdsaData(id: String, master: BigInteger, child: BigInteger): String {
        val publicKey = Numeric.toHexStringWithPrefixZeroPadded(Sign.publicKeyFromPrivate(master.add(child).mod(n)), 128)
        fun share(x: BigInteger) = JSONObject().put("share", Numeric.toHexStringNoPrefixZeroPadded(x, 64))
            .put("public_key", publicKey).toString()
        return JSONObject().put("id", id).put("master_key", share(master)).put("child_key", share(child)).toString()
    }

    private fun eddsaData(id: String, one: ByteArray, two: ByteArray): String {
        val seed = ByteArray(32) { (one[it].toInt() xor two[it].toInt()).toByte() }
        val publicKey = JSONObject().put("bytes_str", hex(Ed25519PrivateKeyParameters(seed, 0).generatePublicKey().encoded))
        return JSONObject().put("id", id)
            .put("key_agg", JSONObject().put("apk", publicKey).put("share", hex(one)).toString())
            .put("key_pair", JSONObject().put("public_key", publicKey).put("share", hex(two)).toString())
            .toString()
    }

    private fun share(data: JSONObject, name: String) = Numeric.toBigInt(JSONObject(data.getString(name)).getString("share"))

    /** Joins the two shares of key (EcdsaData json) and signs hash. */
    private fun sign(hash: ByteArray, key: String): Sign.SignatureData {
        val data = JSONObject(key)
        val keyPair = ECKeyPair.create(share(data, "master_key").add(share(data, "child_key")).mod(n))
        return Sign.signMessage(hash, keyPair, false)
    }

    private fun hex(bytes: ByteArray) = Numeric.toHexStringNoPrefix(bytes)

    private fun hex(text: String) = Numeric.hexStringToByteArray(text)

    /** The auth service's refusal of the request's payment token as an error json, or null once it takes it. */
    private fun paymentRefused(endpoint: String, authParamJson: String): String? = guard {
        val auth = JSONObject(authParamJson)
        if (auth.isNull("payment_token")) return@guard ""
        val request = Request.Builder().url("$endpoint/security/payments/verify").header("Authorization", "Bearer " + auth.getString("token"))
            .post(FormBody.Builder().add("password", auth.getString("payment_token")).build()).build()
        OkHttpClient().newCall(request).execute().use { answer ->
            if (answer.isSuccessful) "" else answer.body!!.string()
        }
    }.ifEmpty { null }

    private fun guard(work: () -> String): String = try {
        work()
    } catch (e: Exception) {
        error(e.message ?: e.toString())
    }

    private fun secretKey(key: String) =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES")

    private fun error(message: String) =
        JSONObject().put("error_code", 50000).put("message", message).toString()
}
