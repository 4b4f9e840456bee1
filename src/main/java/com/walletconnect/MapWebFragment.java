/*
 * Builds and configures a WebView for a map page by overriding the setup hooks of WebViewHolder.
 * It supplies a MapWebView, a MainBrowserBridge registered under "browser", a BrowserChromeClient
 * tied to the hosting activity, and a MapWebViewClient. Both clients forward page events to the
 * holder's listener field, and the client keeps a back reference to this fragment for that
 * purpose. The bridge factory needs the WebView to exist already, so createWebView has to run
 * before createBrowserBridge.
 */
package com.walletconnect;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.android.web.jsbridge.support.BrowserBridge;
import com.pridadex.ui.web.MainBrowserBridge;
import com.pridadex.ui.web.map.MapWebView;

import kotlin.jvm.internal.Intrinsics;

public final class MapWebFragment extends WebViewHolder {
    public final FragmentActivity activity;

    @Override // com.walletconnect.WebViewHolder
    public final void setupWebView(final Context context) {
        super.setupWebView(context);
        WebView webView = this.webView;
        WebSettings webSettings = webView.getSettings();
        // Pinch zoom stays on while the on-screen zoom buttons are hidden, and the page may ask
        // for the device location.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setGeolocationEnabled(true);
        // Pages loaded from file URLs cannot read other file URLs or reach other origins, yet file
        // and content URLs themselves stay loadable.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
    }

    @Override // com.walletconnect.WebViewHolder
    public final void setupChromeClient() {
        Context context = this.context;
        // A new chrome client is built only while a context is set; otherwise whatever
        // chromeClient already holds is installed, and nothing is installed if that is null too.
        if (context != null) {
            final BrowserChromeClient browserChromeClient = new BrowserChromeClient(this.bridge, this.activity);
            // The listener reference is copied at this moment, so assigning a different listener
            // to the holder later does not reach this client.
            browserChromeClient.listener = this.listener;
            this.chromeClient = browserChromeClient;
        }
        JsBridgeChromeClient chromeClient = this.chromeClient;
        if (chromeClient != null) {
            WebView webView = this.webView;
            webView.setWebChromeClient(chromeClient);
        }
    }

    @Override // com.walletconnect.WebViewHolder
    public final BrowserBridge createBrowserBridge() {
        WebView webView = this.webView;
        // Throws if the WebView has not been created yet.
        Intrinsics.checkNotNullExpressionValue(webView, "mWebView");
        return new MainBrowserBridge("browser", webView);
    }

    @Override // com.walletconnect.WebViewHolder
    public final WebView createWebView() {
        // Built from webViewContext rather than context.
        return new MapWebView(this.webViewContext);
    }

    @Override // com.walletconnect.WebViewHolder
    public final void setupWebViewClient(Context context) {
        // The client receives this fragment so it can read the current listener on every callback.
        MapWebViewClient mapWebViewClient = new MapWebViewClient(context, this);
        this.webViewClient = mapWebViewClient;
        WebView webView = this.webView;
        webView.setWebViewClient(mapWebViewClient);
    }

    /**
     * The activity is only used as the host passed to BrowserChromeClient.
     */
    public MapWebFragment(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }
}
