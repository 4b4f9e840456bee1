/*
 * Hosts a web page whose script calls native code through named bridge methods. The window style
 * is chosen from the "url" extra. A close request from the page is honoured only when its url_id
 * matches the one AviveJSFragment stamped on the URL. The page can also ask for the current user,
 * the system share chooser, a user profile or a main-screen tab. The companion starts the screen
 * with that "url" extra and skips empty URLs.
 */
package com.pridadex.ui.web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.android.web.jsbridge.JSBrowserActivity
import com.android.web.jsbridge.JSBrowserFragment
import com.walletconnect.StatusBarUtils
import com.walletconnect.JsCallback
import com.walletconnect.JsonHelper
import com.walletconnect.NamedMethod
import com.walletconnect.AppSettings2
import com.walletconnect.DeepLinkData
import com.walletconnect.DeepLinkHomeHandler
import com.walletconnect.ShareContent
import com.walletconnect.SharePlatformRegistry
import com.pridadex.ui.main.me.OtherProfileActivity
import java.io.File
import org.json.JSONObject

class AviveJSBrowserActivity : JSBrowserActivity() {
    /**
     * A URL containing full_window_mode=1 lays the page under a transparent status bar with dark
     * icons, and any other URL gets a white status bar. With no intent or no url extra, neither
     * happens. The navigation bar is set in every case.
     */
    public override fun setupWindow() {
        val intent = getIntent()
        if (intent != null) {
            val url = intent.getStringExtra("url")
            if (url != null) {
                // A plain, case-sensitive substring test, so full_window_mode=10 also matches.
                if (url.contains("full_window_mode=1", false)) {
                    val window = getWindow()
                    if (window != null) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        window.getDecorView()
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window.setStatusBarColor(Color.TRANSPARENT)
                    }
                } else {
                    StatusBarUtils.setColor(this, Color.WHITE)
                }
            }
        }

        val window = getWindow()
        if (window != null) {
            window.setNavigationBarColor(-1)
        }
    }

    /**
     * Closes unless the page names a different page: {"url_id": 5} while the fragment's urlId is 7
     * is ignored, and the callback is never answered. A null param, a missing url_id or a fragment
     * of another type closes. Because -1 marks an absent id, an id of -1 also closes.
     */
    public override fun closeWebView(param: JSONObject?, callback: JsCallback?) {
        var match = true
        if (param != null && fragment is AviveJSFragment) {
            val jsUrlId = param.optInt("url_id", -1)
            if (jsUrlId != -1) {
                match = jsUrlId == (fragment as AviveJSFragment).urlId
            }
        }
        if (match) {
            super.closeWebView(param, callback)
        }
    }

    @NamedMethod(name = "getUserInfo")
    fun getUserInfo(param: JSONObject?, callback: JsCallback?) {
        // Answers {"result": {avatar, userName, userId, accountType}} from the stored current
        // user.
        val currentUser = AppSettings2.instance.getCurrentUser()
        val curUser = JSONObject()
        JsonHelper.put(curUser, "avatar", currentUser.avatar)
        JsonHelper.put(curUser, "userName", currentUser.name)
        JsonHelper.put(curUser, "userId", currentUser.id)
        JsonHelper.put(curUser, "accountType", currentUser.accountType)

        val result = JSONObject()
        JsonHelper.put(result, "result", curUser)
        callback?.onResult(result)
    }

    /** The page's shares (BaseBridge shareText, shareFile, shareMediaText, shareApk): the system's share chooser. */
    @NamedMethod(name = "shareText")
    fun shareText(param: JSONObject?, callback: JsCallback?) {
        val text = param?.optString("shareText")
        val path = param?.optString("filePath")
        // optString yields an empty string for a missing key, so a missing or empty filePath
        // shares text only. With no platform registered under "Others", nothing is shared, but the
        // callback is still answered.
        SharePlatformRegistry.instance.platforms["Others"]?.share(this, ShareContent(if (path.isNullOrEmpty()) null else File(path), text))
        callback?.onResult(JSONObject())
    }

    @NamedMethod(name = "shareFile")
    fun shareFile(param: JSONObject?, callback: JsCallback?) = shareText(param, callback)

    @NamedMethod(name = "shareMediaText")
    fun shareMediaText(param: JSONObject?, callback: JsCallback?) = shareText(param, callback)

    @NamedMethod(name = "shareApk")
    fun shareApk(param: JSONObject?, callback: JsCallback?) = shareText(param, callback)

    /** BrowserBridge.openProfile: the card of the user userId. */
    @NamedMethod(name = "openProfile")
    fun openProfile(param: JSONObject?, callback: JsCallback?) {
        // A null param or missing userId opens the card for id 0; no callback is answered.
        OtherProfileActivity.Launcher.start(this, param?.optLong("userId") ?: 0L)
    }

    /** BrowserBridge.openTab: the main screen's tab, named as in deep links ("main_team" ...). */
    @NamedMethod(name = "openTab")
    fun openTab(param: JSONObject?, callback: JsCallback?) {
        // A missing tab passes an empty name; no callback is answered.
        DeepLinkHomeHandler.INSTANCE.handleDeepLink(DeepLinkData(param?.optString("tab"), null, null, null))
    }

    public override fun createFragment(): JSBrowserFragment {
        // Supplying AviveJSFragment is what gives closeWebView a urlId to compare.
        return AviveJSFragment()
    }

    companion object Launcher {
        /** the same object, under the name Java callers use */
        @JvmField
        val Companion: Launcher = this

        /** JSBrowserActivity.start's name, for this screen (an instance member: a static would hide it) */
        fun start(context: Context?, url: String?) = launch(context, url)

        @JvmStatic
        fun launch(context: Context?, url: String?) {
            // Null or empty URLs start nothing; a null context builds the intent but never starts
            // it.
            if (url.isNullOrEmpty()) return
            val intent = Intent(context, AviveJSBrowserActivity::class.java)
            intent.putExtra("url", url)
            if (context != null) {
                context.startActivity(intent)
            }
        }
    }
}
