package com.walletconnect

import android.content.SharedPreferences

/**
 * The auth SDK's encrypted preferences ("particle_encrypted"), opened by AuthCore on first use.
 */
object SecureStorage {
    lateinit var sharedPreferences: SharedPreferences

    @JvmStatic
    fun getPreference(key: String): String? = sharedPreferences.getString(key, null)

    @JvmStatic
    fun removePreference(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
