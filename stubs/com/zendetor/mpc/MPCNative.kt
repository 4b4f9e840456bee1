// Stand-in for the wallet SDK's native MPC library (not in the first commit; see README, stubs/).
package com.zendetor.mpc

import android.util.Base64
import org.json.JSONObject
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the wallet SDK's native MPC library (a device/native piece that can't be had here).
 * The local work is real: password hashing (PBKDF2) and the two key layers around the stored shares
 * (AES-GCM). The MPC protocol calls run against the vendor's MPC service, which is not rebuilt:
 * they answer a ServerError json, as the library does for a failed request, which the callers'
 * MpcResultChecker turns into a ServerException. No key share or signature is ever made up.
 */
object MPCNative {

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
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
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

    @JvmStatic
    fun eddsaKeygen(endpoint: String, authParamJson: String): String = noService()

    @JvmStatic
    fun eddsaSign(endpoint: String, authParamJson: String, messageHex: String, key: String): String = noService()

    @JvmStatic
    fun ecdsaKeygen(endpoint: String, authParamJson: String): String = noService()

    @JvmStatic
    fun ecdsaRefresh(endpoint: String, authParamJson: String, key: String): String = noService()

    @JvmStatic
    fun ecdsaSign(endpoint: String, authParamJson: String, message: String, key: String, unique: Boolean): String = noService()

    @JvmStatic
    fun ecdsaSignTx(endpoint: String, authParamJson: String, tx: String, key: String): String = noService()

    @JvmStatic
    fun ecdsaAddress(key: String): String = noService()

    private fun secretKey(key: String) =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES")

    private fun noService() = error("MPC service not available")

    private fun error(message: String) =
        JSONObject().put("error_code", 50000).put("message", message).toString()
}
