package com.alvalix.common.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The adapters' own preferences ("particle_connect"), holding lists of strings as JSON. They hold
 * the imported accounts' keys and mnemonics, so the file is encrypted under a key of the device's
 * key store.
 */
object PrefUtils {

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = EncryptedSharedPreferences.create(
            context,
            "particle_connect",
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun getList(key: String): List<String> {
        val json = prefs.getString(key, null) ?: return emptyList()
        return Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
    }

    fun putList(key: String, list: List<String>) {
        prefs.edit().putString(key, Gson().toJson(list)).apply()
    }
}
