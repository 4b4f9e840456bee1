/*
 * Handles bridge calls from the WebView that bind or unbind push, save the signed-in user, store
 * the UI language and open a URL in an external app. Each method replies through sendEmptyResult.
 * The exception is saveUser, changeLang and openSystemBrowser, which skip everything, the reply
 * included, when given a null JSON object.
 */
package com.brivotec.ui.web

import a5.BridgeCallback
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import com.brivotec.jsbridge.support.BrowserBridge
import d0.JsonHelper
import n8.PrefsHolder
import org.json.JSONObject
import q5.PushManager
import q6.ActivityTracker
import q7.UserSessionHolder
import z5.PushChannel

open class MainBrowserBridge(name: String, webView: WebView) : BrowserBridge(name, webView) {

    open fun bindPushToken(jsonObject: JSONObject?, callback: BridgeCallback?) {
        // Push is bound only for a valid session, but the reply is sent either way.
        val isValidSession = UserSessionHolder.instance.currentUser().isValid
        if (isValidSession) {
            PushManager.getInstance().bindToken("App init")
        }
        sendEmptyResult(callback)
    }

    open fun unBindPushToken(jsonObject: JSONObject?, callback: BridgeCallback?) {
        val channel = PushChannel.MANAGER
        // The channel is told of the logout with the current user id first; only then is it marked
        // disconnected and its retry count reset to zero.
        channel.send(UserSessionHolder.instance.currentUserId(), "logout", null)
        channel.connected = false
        channel.retryCount = 0
        sendEmptyResult(callback)
    }

    open fun saveUser(jsonObject: JSONObject?, callback: BridgeCallback?) {
        jsonObject?.also {
            Log.e("saveUser", it.toString())
            val usrJson = it.optJSONObject("user")
            // The top-level token is copied into the nested user object, so the saved user carries
            // it.
            JsonHelper.put(usrJson, "token", jsonObject.optString("token"))
            UserSessionHolder.instance.saveUser(usrJson)
                sendEmptyResult(callback)
        }
    }

    //切换语言
    open fun changeLang(jsonObject: JSONObject?, callback: BridgeCallback?) {
        jsonObject?.also {
            val lang = jsonObject.optString("lang")
            // With no preference store the language is not saved, but the reply still goes out.
            PrefsHolder.getInstance().prefs?.let{
                it.edit().putString("ui_language", lang).apply()
            }
            sendEmptyResult(callback)
        }

    }

    open fun openSystemBrowser(jsonObject: JSONObject?, callback: BridgeCallback?) {
        jsonObject?.apply {
            val uri = Uri.parse(optString("url"))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val activity = ActivityTracker.get().current()
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e("openSystemBrowser", e.toString())
            }
            sendEmptyResult(callback)
        }

    }
}
