package com.alvalix.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The adapters' own preferences ("particle_connect"), holding lists of strings as JSON.
 */
object PrefUtils {

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("particle_connect", Context.MODE_PRIVATE)
    }

    fun getList(key: String): List<String> {
        val json = prefs.getString(key, null) ?: return emptyList()
        return Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
    }

    fun putList(key: String, list: List<String>) {
        prefs.edit().putString(key, Gson().toJson(list)).apply()
    }
}
