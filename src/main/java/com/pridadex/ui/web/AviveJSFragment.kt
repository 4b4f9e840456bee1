/*
 * Stamps its page URL with a url_id query parameter and keeps that id in urlId for
 * AviveJSBrowserActivity.closeWebView to compare. It gives its WebView a MainBrowserBridge named
 * "browser".
 */
package com.pridadex.ui.web

import com.android.web.jsbridge.JSBrowserFragment
import com.android.web.jsbridge.support.BrowserBridge
import com.walletconnect.BindingAdapters
import com.walletconnect.WebViewHolder

class AviveJSFragment : JSBrowserFragment() {
    @JvmField
    var urlId: Int = 0
    public override fun resolveUrl(rawUrl: String?): String {
        var rawUrl = rawUrl
        if (url == null) {
            val arguments = getArguments()
            url = arguments?.getString("url")
        }

        val builder = BindingAdapters.appendQueryParams(url)
        if (builder != null) {
            // The id is the hash of the URL before the suffix is added. If appendQueryParams
            // returns null, the URL is returned unchanged and urlId keeps its previous value.
            urlId = url.hashCode()
            rawUrl = builder.append("&url_id=").append(urlId).toString()

            url = rawUrl
        }
        return url ?: ""
    }

    public override fun createWebViewHolder(): WebViewHolder {
        return BrowserBridgeFactory()
    }

    class BrowserBridgeFactory : WebViewHolder() {
        public override fun createBrowserBridge(): BrowserBridge {
            return MainBrowserBridge("browser", this.webView)
        }
    }
}
