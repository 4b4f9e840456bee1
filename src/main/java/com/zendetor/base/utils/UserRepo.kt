/*
 * Reads the user record stored as JSON under USER_INFO in PrefUtils, either as a SimpleUserInfo
 * object or as JSON text with two fields removed. Both getters reread preferences on every access
 * and return null when the record is missing, empty or unreadable.
 */
package com.zendetor.base.utils

import com.zendetor.base.model.SimpleUserInfo
import com.blankj.utilcode.util.GsonUtils

import org.json.JSONObject

object UserRepo {

    const val USER_INFO = "user_info"
    const val LOGIN_OUTPUT = "login_output"

    val logSimpleUserInfo: SimpleUserInfo?
        get() = PrefUtils.getSettingString(USER_INFO, null)?.takeIf { it.isNotEmpty() }?.let {
            try {
                GsonUtils.fromJson(it, SimpleUserInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    val logUserInfo: String?
        get() {
            val jsonUserInfo = PrefUtils.getSettingString(USER_INFO, null)
            if (jsonUserInfo.isNullOrEmpty()) return null
            try {
                val jsonObject = JSONObject(jsonUserInfo)
                val token: String = jsonObject.optString("token")
                // optString returns an empty string for a missing key, so a key is removed only
                // when it holds a non-empty value.
                if (token.isNotEmpty()) {
                    jsonObject.remove("token")
                }
                val thirdpartyUserInfo: String = jsonObject.optString("thirdparty_user_info")
                if (thirdpartyUserInfo.isNotEmpty()) {
                    jsonObject.remove("thirdparty_user_info")
                }

                return jsonObject.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
}
