package com.pridadex.ui.web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.android.web.jsbridge.JSBrowserActivity
import com.android.web.jsbridge.JSBrowserFragment
import com.walletconnect.fv4
import com.walletconnect.gc2
import com.walletconnect.je
import com.walletconnect.k82
import com.walletconnect.lx4
import com.walletconnect.zd5
import org.json.JSONObject

class AviveJSBrowserActivity : JSBrowserActivity() {
    public override fun setupWindow() {
        val intent = getIntent()
        if (intent != null) {
            val url = intent.getStringExtra("url")
            if (url != null) {
                if (lx4.L(url, "full_window_mode=1", false)) {
                    val window = getWindow()
                    if (window != null) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        window.getDecorView()
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window.setStatusBarColor(Color.TRANSPARENT)
                    }
                } else {
                    fv4.b(this, -1)
                }
            }
        }

        val window = getWindow()
        if (window != null) {
            window.setNavigationBarColor(-1)
        }
    }

    public override fun closeWebView(param: JSONObject?, callback: gc2?) {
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

    @k82(name = "getUserInfo")
    fun getUserInfo(param: JSONObject?, callback: gc2?) {
        val currentUser = zd5.f.e()
        val curUser = JSONObject()
        je.d(curUser, "avatar", currentUser.avatar)
        je.d(curUser, "userName", currentUser.name)
        je.d(curUser, "userId", currentUser.id)
        je.d(curUser, "accountType", currentUser.accountType)

        val result = JSONObject()
        je.d(result, "result", curUser)
        callback?.a(result)
    }

    public override fun createFragment(): JSBrowserFragment {
        return AviveJSFragment()
    }

    companion object {
        fun launch(context: Context?, url: String?) {
            if (url.isNullOrEmpty()) return
            val intent = Intent(context, AviveJSBrowserActivity::class.java)
            intent.putExtra("url", url)
            if (context != null) {
                context.startActivity(intent)
            }
        }
    }
}
