package com.walletconnect

import android.webkit.WebView
import com.zennerio.browser.data.RequestData
import org.json.JSONObject

/**
 * Hands a JSON-RPC response to the DApp page: calls postResponse on the page's provider object
 * (window[network]). Posted to the WebView, whose UI thread it must run on.
 */
class PostResponseRunnable(
    private val webView: WebView,
    private val requestData: RequestData,
    private val response: String
) : Runnable {
    override fun run() {
        val script = "window[" + JSONObject.quote(requestData.network) + "].postResponse(" + JSONObject.quote(response) + ")"
        webView.evaluateJavascript(script) {}
    }
}
