/*
 * Hosts a map web page inside a JS bridge browser fragment, covering it with a placeholder view
 * and a loading dialog while it loads. setupViews shows the dialog, starts a 10-second timeout
 * that ends in onLoadFailed, and registers with EventBus. Either the timeout or the web view
 * callbacks report the load state once through loadReported, and the callbacks cancel the timeout
 * on progress or finish. A finished page enables deep link dispatch 500 ms later. onDestroyView
 * cancels both handlers and unregisters from EventBus.
 */
package com.pridadex.ui.web.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import com.android.web.jsbridge.JSBrowserFragment
import com.meta.avive.R
import com.walletconnect.FirstLaunchTracker
import com.walletconnect.DeepLinkConfig
import com.walletconnect.ActivityTracker
import com.walletconnect.DialogUtils
import com.walletconnect.MapWebFragment
import com.walletconnect.LocationTracker
import com.walletconnect.LoadingDialog2
import de.greenrobot.event.EventBus
import com.simple.mvp.views.LoadingMvpView
import com.walletconnect.WebViewHolder
import com.walletconnect.AnalyticsTracker
import com.walletconnect.WebViewListener
import com.walletconnect.WebLoadCompleteEvent
import com.walletconnect.ClickDispatcher6

class MapBrowserFragment : JSBrowserFragment(), LoadingMvpView {

    var defaultView: View? = null
    /**
     * Delay after setupViews before onLoadFailed runs, unless progress above 90 or a page finish
     * removes the callback first.
     */
    val timeoutMillis: Long = 10000L
    /**
     * Guards analytics so only the first outcome is logged: if the timeout logs "fail", a later
     * page finish logs no "done".
     */
    var loadReported = false
    var loadingDialog: LoadingDialog2? = null
    /**
     * Set only in onPageFinished, so dispatchSavedDeepLink calls from onResume before the first
     * real page load return early.
     */
    var deepLinkReady = false
    val timeoutHandler = Handler(Looper.getMainLooper())
    val deepLinkHandler = Handler(Looper.getMainLooper())
    val deepLinkRunnable = Runnable { dispatchSavedDeepLink() }


    override fun createWebViewHolder(): WebViewHolder {
        return MapWebFragment(activity)
    }

    /**
     * Reuses an existing holder, and attaches it with webViewCallback so page events route back to
     * this fragment.
     */
    override fun initWebView() {
        if (webViewHolder == null) {
            webViewHolder = createWebViewHolder()
        }
        webViewHolder!!.attach(activity, webViewCallback)
        webView = webViewHolder!!.webView
        bridge = webViewHolder!!.bridge
    }

    override fun setupViews(view: View?) {
        defaultView = view?.findViewById<View>(R.id.map_default_view)
        defaultView?.visibility = View.VISIBLE
        // If the parent setup throws, the web view is built here, added full size to
        // content_layout and pointed at url.
        try {
            super.setupViews(view)
        } catch (t: Throwable) {
            t.printStackTrace()
            initWebView()
            val container = view?.findViewById<FrameLayout>(R.id.content_layout)
            webView?.let {
                container?.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                it.loadUrl(url)
            }
        }
        view?.findViewById<View>(R.id.error_view)
        // Posted to the main looper, so the dialog is shown after setupViews returns rather than
        // during it.
        timeoutHandler.post { showLoading() }
        timeoutHandler.postDelayed({ onLoadFailed() }, timeoutMillis)
        EventBus.getDefault().register(this)
    }

    /**
     * Reached from the timeout or from onReceivedError; the blank page it loads hits
     * onPageFinished, which ignores about:blank, so no "done" is logged for it.
     */
    fun onLoadFailed() {
        if (!loadReported) {
            val bundle = Bundle().apply { putString("state", "fail") }
            // 1 until the first real page finish, which sets isFirst to false.
            bundle.putInt("is_first", if (FirstLaunchTracker.getInstance().isFirst) 1 else 0)
            AnalyticsTracker.getInstance().logEvent(bundle, "h5_load_state")
            loadReported = true
        }
        hideLoading()
        if (defaultView != null && webView != null) {
            webView!!.loadUrl("about:blank")
            defaultView!!.setOnClickListener(ClickDispatcher6(this, 2))
        }
    }

    fun dispatchSavedDeepLink() {
        if (!deepLinkReady) {
            return
        }
        // A missing preferences object or key yields "", so nothing is sent.
        val url = DeepLinkConfig.getInstance().preferences?.getString("saved_deeplink", "") ?: ""
        if (TextUtils.isEmpty(url)) {
            return
        }
        // 转义后再放进 JS 单引号字符串
        val escaped = url.replace("\\", "\\\\").replace("'", "\\'")
        // The call is wrapped in try/catch inside the page, so a script error there is swallowed.
        webView?.loadUrl(String.format("javascript:try{NDB.onHandleDeepLink('%s');}catch(e){}", escaped))
        // Clears every entry in these preferences, not only saved_deeplink, so the link is sent at
        // most once.
        DeepLinkConfig.getInstance().preferences?.edit()?.clear()?.apply()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending timeout so onLoadFailed cannot run after the view is gone.
        timeoutHandler.removeCallbacksAndMessages(null)
        // Double-checked lazy creation, so destroy is called on an instance even if none existed
        // yet.
        if (LocationTracker.instance == null) {
            synchronized(LocationTracker::class.java) {
                if (LocationTracker.instance == null) {
                    LocationTracker.instance = LocationTracker()
                }
            }
        }
        LocationTracker.instance!!.destroy()
        deepLinkHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    override fun onPageFinished() {
        super.onPageFinished()
        deepLinkReady = true
        // Removing first means repeated finishes leave one pending dispatch, 500 ms after the
        // latest.
        deepLinkHandler.removeCallbacks(deepLinkRunnable)
        deepLinkHandler.postDelayed(deepLinkRunnable, 500L)
    }

    val webViewCallback: WebViewListener = object : WebViewListener {
        override fun onPageStarted() {
            this@MapBrowserFragment.onPageStarted()
        }

        override fun onProgressChanged(view: WebView, progress: Int) {
            // Progress 91 counts as loaded and cancels the timeout; 90 does not. The bar is
            // updated either way.
            if (progress > 90) {
                timeoutHandler.removeCallbacksAndMessages(null)
                hideLoading()
            }
            updateProgress(progress)
        }

        override fun onPageFinished(view: WebView, url: String) {
            // The timeout is cancelled even for about:blank, which then returns without reporting.
            timeoutHandler.removeCallbacksAndMessages(null)
            if (url == "about:blank") {
                return
            }
            this@MapBrowserFragment.onPageFinished()
            if (!loadReported) {
                val bundle = Bundle().apply { putString("state", "done") }
                bundle.putInt("is_first", if (FirstLaunchTracker.getInstance().isFirst) 1 else 0)
                AnalyticsTracker.getInstance().logEvent(bundle, "h5_load_state")
                loadReported = true
            }
            hideLoading()
            FirstLaunchTracker.getInstance().isFirst = false
        }

        // onLoadFailed already hides the dialog; the second call repeats the dismiss.
        override fun onReceivedError() {
            onLoadFailed()
            hideLoading()
        }

        override fun onReceivedHttpError(error: WebResourceResponse) {
            hideLoading()
        }
    }

    /**
     * EventBus delivers to methods with this name on the main thread; registration happens in
     * setupViews.
     */
    fun onEventMainThread(event: WebLoadCompleteEvent) {
        if (defaultView != null) {
            defaultView!!.post {
                // fades the placeholder out over 1000 ms, then takes it away
                val view = defaultView
                view?.animate()?.alpha(0.0f)?.setDuration(1000L)?.setListener(HideOnAnimationEndListener(view))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dispatchSavedDeepLink()
    }

    /**
     * Shows nothing when no current activity is known; a dialog that is still showing is dismissed
     * before its reference is replaced.
     */
    override fun showLoading() {
        val activity = ActivityTracker.getInstance().getCurrentActivity()
        if (activity != null) {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                hideLoading()
            }
            loadingDialog = LoadingDialog2(activity)
            DialogUtils.show(loadingDialog)
        }
    }

    override fun hideLoading() {
        DialogUtils.dismiss(loadingDialog)
    }

    companion object {
        /** read by ClickDispatcher6's map case (loads this class) */
        const val PLACEHOLDER = 0
    }

    /** takes the faded placeholder away */
    class HideOnAnimationEndListener(val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }
    }
}
