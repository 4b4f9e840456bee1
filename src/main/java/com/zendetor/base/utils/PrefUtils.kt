/*
 * Wraps one private SharedPreferences file in string and boolean reads and writes; init must run
 * first, since prefs is lateinit and any earlier call throws UninitializedPropertyAccessException.
 */
package com.zendetor.base.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's settings file, opened by ParticleNetwork.init.
 */
object PrefUtils {

    private lateinit var prefs: SharedPreferences

    fun init(context: Context, name: String) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun getSettingString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun setSettingString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun getSettingBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun setSettingBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * Removes every key, user_info included, which is how fastLogout ends the session.
     */
    fun clearAll() {
        prefs.edit().clear().apply()
    }
}
