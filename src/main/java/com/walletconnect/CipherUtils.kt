package com.walletconnect

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES with the raw key bytes (the 32-char session keys give AES-256), for the parameters passed to
 * and returned from the auth web pages.
 */
object CipherUtils {

    /**
     * padding chooses PKCS5 padding; without it the data must be a multiple of 16 bytes. Returns
     * null when the cipher rejects the key or the data.
     */
    @JvmStatic
    fun encrypt(data: ByteArray, key: ByteArray, padding: Boolean): ByteArray? {
        return try {
            val cipher = Cipher.getInstance(if (padding) "AES/ECB/PKCS5Padding" else "AES/ECB/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
            cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The reverse of encrypt(padding = true) for Base64 (NO_WRAP) text; null when it does not
     * decrypt.
     */
    @JvmStatic
    fun decrypt(data: String, key: ByteArray): String? {
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
            String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
