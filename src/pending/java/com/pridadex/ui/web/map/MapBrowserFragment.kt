package com.pridadex.ui.web.map

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import com.android.web.jsbridge.JSBrowserFragment
import com.meta.avive.R
import com.walletconnect.dk
import com.walletconnect.fr0
import com.walletconnect.gd0
import com.walletconnect.h44
import com.walletconnect.k50
import com.walletconnect.m9
import com.walletconnect.ot
import com.walletconnect.r11
import com.walletconnect.rv2
import com.walletconnect.t13
import com.walletconnect.tp2
import com.walletconnect.u81
import com.walletconnect.up2
import com.walletconnect.v82
import com.walletconnect.ve
import com.walletconnect.w82
import com.walletconnect.wh1
import com.walletconnect.yk5
import com.walletconnect.yu4

/**
 * Hosts the map web page. It shows the default view until a load result arrives, reports
 * h5_load_state at most once, and replays a saved deep link after the page finishes.
 */
class MapBrowserFragment : JSBrowserFragment(), up2 {

    var defaultView: View? = null
    val timeoutMillis: Long = 10000L
    /**
     * Shared by the done and fail paths so that only the first outcome of this instance is
     * reported.
     */
    var loadReported = false
    var loadingDialog: tp2? = null
    var deepLinkReady = false
    val timeoutHandler = Handler(Looper.getMainLooper())
    val deepLinkHandler = Handler(Looper.getMainLooper())
    val deepLinkRunnable = k50(this, 2)


    override fun createWebViewHolder(): v82 {
        return rv2(activity)
    }

    override fun initWebView() {
        if (webViewHolder == null) {
            webViewHolder = createWebViewHolder()
        }
        webViewHolder!!.e(activity, webViewCallback)
        webView = webViewHolder!!.a
        bridge = webViewHolder!!.d
    }

    override fun setupViews(view: View?) {
        defaultView = view?.findViewById<View>(R.id.map_default_view)
        defaultView?.visibility = View.VISIBLE
        try {
            super.setupViews(view)
        } catch (t: Throwable) {
            t.printStackTrace()
            initWebView()
            val container = view?.findViewById<FrameLayout>(R.id.content_layout)
            webView?.let {
                container?.addView(it, -1, -1)
                it.loadUrl(url)
            }
        }
        view?.findViewById<View>(R.id.error_view)
        timeoutHandler.post(m9(this, 2))
        // Cancelled once progress passes 90 or the page finishes. Otherwise it fires after
        // timeoutMillis (10 s).
        timeoutHandler.postDelayed(gd0(this, 2), timeoutMillis)
        u81.b().i(this)
    }

    fun onLoadFailed() {
        if (!loadReported) {
            val bundle = ot.a("state", "fail")
            bundle.putInt("is_first", if (dk.a().a) 1 else 0)
            ve.a().d(bundle, "h5_load_state")
            loadReported = true
        }
        hideLoading()
        if (defaultView != null && webView != null) {
            webView!!.loadUrl("about:blank")
            defaultView!!.setOnClickListener(yu4(this, 2))
        }
    }

    /**
     * Does nothing until onPageFinished sets deepLinkReady or while no link is stored.
     */
    fun dispatchSavedDeepLink() {
        if (!deepLinkReady) {
            return
        }
        val url = fr0.a().b?.getString("saved_deeplink", "") ?: ""
        if (TextUtils.isEmpty(url)) {
            return
        }
        // 转义后再放进 JS 单引号字符串
        val escaped = url.replace("\\", "\\\\").replace("'", "\\'")
        webView?.loadUrl(String.format("javascript:try{NDB.onHandleDeepLink('%s');}catch(e){}", escaped))
        // clear() wipes every key in these preferences, not only saved_deeplink, so the link is
        // delivered once.
        fr0.a().b?.edit()?.clear()?.apply()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending timeout work so nothing runs against a destroyed view.
        timeoutHandler.removeCallbacksAndMessages(null)
        if (t13.e == null) {
            synchronized(t13::class.java) {
                if (t13.e == null) {
                    t13.e = t13()
                }
            }
        }
        t13.e!!.b()
        deepLinkHandler.removeCallbacksAndMessages(null)
        u81.b().k(this)
    }

    override fun onPageFinished() {
        super.onPageFinished()
        deepLinkReady = true
        // Removing before posting keeps a single pending dispatch, 500 ms after the latest page
        // finish.
        deepLinkHandler.removeCallbacks(deepLinkRunnable)
        deepLinkHandler.postDelayed(deepLinkRunnable, 500L)
    }

    val webViewCallback: w82 = object : w82 {
        override fun b() {
            onPageStarted()
        }

        override fun d(view: WebView, progress: Int) {
            // Above 90 counts as loaded, so the timeout stops and loading is hidden before
            // completion.
            if (progress > 90) {
                timeoutHandler.removeCallbacksAndMessages(null)
                hideLoading()
            }
            updateProgress(progress)
        }

        override fun e(view: WebView, url: String) {
            timeoutHandler.removeCallbacksAndMessages(null)
            onPageFinished()
            if (!loadReported) {
                val bundle = ot.a("state", "done")
                bundle.putInt("is_first", if (dk.a().a) 1 else 0)
                ve.a().d(bundle, "h5_load_state")
                loadReported = true
            }
            hideLoading()
            // This flag is sent as is_first. After the first finished load, later reports send 0.
            dk.a().a = false
        }

        override fun a() {
            onLoadFailed()
            hideLoading()
        }

        override fun c(error: WebResourceResponse) {
            hideLoading()
        }
    }

    fun onEventMainThread(event: yk5) {
        if (defaultView != null) {
            defaultView!!.post(wh1(this, 2))
        }
    }

    override fun onResume() {
        super.onResume()
        dispatchSavedDeepLink()
    }

    override fun showLoading() {
        val activity = h44.b().a()
        if (activity != null) {
            // A dialog that is still showing is dismissed before its reference is replaced.
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                hideLoading()
            }
            loadingDialog = tp2(activity)
            r11.z(loadingDialog)
        }
    }

    override fun hideLoading() {
        r11.y(loadingDialog)
    }
}
