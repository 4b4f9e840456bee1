/*
 * Drives the main web page: it shows a loading dialog during the load, reports a single load
 * outcome to AnalyticsHub, shows an error view on failure and delivers a saved deep link to the
 * page. initViews posts the loading dialog and arms showLoading2 after the timeout. The WebView
 * callback cancels that timeout when the page finishes or progress passes 90. hideLoading
 * schedules applyDeepLink after 500 ms, and onResume retries it, so the link is only pushed once
 * loading has ended.
 */
package com.brivotec.ui.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceResponse
import android.webkit.WebView
import b7.LoadingDialog
import com.meta.avive.R
import com.brivotec.jsbridge.JSBrowserFragment
import com.simple.mvp.views.LoadingMvpView
import g5.JSWebViewController
import g5.WebViewCallback
import h0.AppUtils
import h5.FirstLaunchTracker
import l7.ErrorClickListener
import l7.MainWebChromeClient
import l7.MainWebController
import org.json.JSONObject
import p8.AnalyticsHub
import q6.ActivityTracker
import y4.DeepLinkStore

class MainBrowserFragment : JSBrowserFragment(), LoadingMvpView {
    /**
     * Set once an outcome is logged, so at most one done or fail event is reported per fragment
     * instance.
     */
    var pageLoadReported = false
    var loadingDialog: LoadingDialog? = null
    var errorView: View? = null

    /**
     * Stays false until hideLoading runs, which keeps onResume from injecting a link into a page
     * that is still loading.
     */
    var deepLinkPending = false
    //10秒超时
    val timeoutMillis = 10 * 1000L

    /**
     * Carries only the loading and timeout posts, so clearing it cancels a pending showLoading2
     * without touching the deep-link runnable on uiHandler.
     */
    val timeoutHandler = Handler(Looper.getMainLooper())

    val delayedRunnable = Runnable { applyDeepLink() }

    val uiHandler = Handler(Looper.getMainLooper())
    override fun initController() {
        // Reuses an existing controller and only creates and stores one when none is set.
        val ctl = jsWebViewController ?: createController().also {
            jsWebViewController = it
        }
        ctl.attach(activity, webViewCallback2)
        webView = ctl.webView
        bridge = ctl.bridge
    }

    override fun initViews(root: View) {
        super.initViews(root)
        errorView = root.findViewById(R.id.error_view)

        timeoutHandler.run {
            post {
                showLoading()
            }
            postDelayed({ showLoading2() }, timeoutMillis)
        }
    }

    fun showLoadFailure() {

        if (!pageLoadReported) {
            Bundle().apply {
                putString("state", "fail")
                putInt("is_first", if (FirstLaunchTracker.getInstance().isFirst) 1 else 0)
            }.also {
                AnalyticsHub.getInstance().logEvent(it, "h5_load_state")
            }
            pageLoadReported = true
        }
        dimissLoading()
        errorView?.also { target ->
            webView.loadUrl("about:blank")
            target.visibility = View.VISIBLE
            target.run {
                setOnClickListener(ErrorClickListener(target, this@MainBrowserFragment))
            }
        }
    }

    fun applyDeepLink() {
        if (!deepLinkPending) {
            return
        }
        // With no preference store the chain yields null, and orEmpty turns that into an empty
        // string so the check below ends the call.
        val deepLink = DeepLinkStore.getInstance().prefs?.getString("saved_deeplink", "").orEmpty()

        if (TextUtils.isEmpty(deepLink)) {
            return
        }
        // the link is quoted so that it stays a single JavaScript string literal
        val code = String.format("try{NDB.onHandleDeepLink(%s);}catch(e){}", JSONObject.quote(deepLink))
        webView.evaluateJavascript(code, null)
        // Every entry in that store is cleared after injection, so the same link is not delivered
        // again on the next resume or load.
        DeepLinkStore.getInstance().prefs?.edit()?.clear()?.apply()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both handlers are cleared so that no loading dialog or deep-link injection runs after
        // the view is gone.
        timeoutHandler.removeCallbacksAndMessages(null)
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun showLoading() {
        // Nothing is shown when no activity is current; a dialog that is already showing is
        // dismissed first, so loadingDialog holds only the newest one.
        ActivityTracker.get().current()?.let {
            if (loadingDialog?.isShowing == true) {
                dimissLoading()
            }
            loadingDialog = LoadingDialog(it)
            AppUtils.showDialog(loadingDialog)
        }
    }

    override fun dimissLoading() {
        AppUtils.dismissDialog(loadingDialog)
    }

    val webViewCallback2 = object : WebViewCallback() {
        override fun onPageFinished(view: WebView, url: String) {
            timeoutHandler.removeCallbacksAndMessages(null)
            hideLoading()
            if (!pageLoadReported) {
                val stats = PageStats.Holder.getInstance()
                val key = stats.key
                // The done event is logged only when PageStats has no key or stores 0 for it. For
                // example, a stored 3 suppresses the event and leaves pageLoadReported false, so a
                // later failure can still be reported.
                if ((if (!TextUtils.isEmpty(key)) stats.prefs().getInt(key, 0) else 0) == 0) {
                    Bundle().apply {
                        putString("state", "done")
                        putInt("is_first", if (FirstLaunchTracker.getInstance().isFirst) 1 else 0)
                    }.also {
                        AnalyticsHub.getInstance().logEvent(it, "h5_load_state")
                    }
                    pageLoadReported = true
                }
            }
            dimissLoading()
            // Cleared after every finished page, so is_first is 1 only for an outcome reported
            // before the first finish.
            FirstLaunchTracker.getInstance().isFirst = false
        }

        override fun onLoadFailed() {
            showLoadFailure()
            dimissLoading()
        }

        override fun onHttpError(errorResponse: WebResourceResponse) {
            dimissLoading()
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {

            // From 91 upward the timeout posts are dropped and the dialog is dismissed; the
            // progress bar is updated on every call.
            if (newProgress > 90) {
                timeoutHandler.removeCallbacksAndMessages(null)
                dimissLoading()
            }
            updateProgress(newProgress)
        }

        override fun onTimeout() {
            showLoading2()
        }

    }

    override fun createController(): JSWebViewController {
        return MainWebController(activity)
    }

    override fun onResume() {
        super.onResume()
        applyDeepLink()
    }

    fun onChooseResult(requestCode: Int, resultCode: Int, data: Intent?) {

        val webController = jsWebViewController as MainWebController
        val chromeClient = webController.chromeClient as MainWebChromeClient
        try {
            // Only this chooser's request code is handled, and only while a callback is waiting
            // for it.
            if (requestCode == chromeClient.chooserRequestCode && chromeClient.filePathCallback != null) {
                var results: Array<Uri>? = null
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        val dataString = data.dataString
                        val clipData = data.clipData
                        // Multiple picks arrive as clipData and take precedence over the single
                        // data URI. A cancelled or empty result leaves results null, and the
                        // callback receives that null.
                        if (clipData != null) {
                            results = Array(clipData.itemCount) { i ->
                                clipData.getItemAt(i).uri
                            }
                        } else if (dataString != null) {
                            results = arrayOf(Uri.parse(dataString))
                        }
                    }
                }
                chromeClient.filePathCallback?.onReceiveValue(results)
                // Cleared after one use so that a later result cannot answer the same callback
                // twice.
                chromeClient.filePathCallback = null
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        deepLinkPending = true
        uiHandler.run {
            // Removing the runnable before posting restarts the wait, so repeated calls give a
            // single applyDeepLink 500 ms after the last one.
            removeCallbacks(delayedRunnable)
            postDelayed(delayedRunnable, 500)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
