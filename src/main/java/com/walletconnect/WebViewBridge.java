/*
 * Connects a WebView to native code: the constructor registers a JsInterface under the JavaScript
 * name AndroidJsConnector and holds the view only weakly, so the bridge does not keep it alive.
 * Page script can read the bridge name through getInjectName or call connect, which posts a
 * ReadyNotifier to the main thread. detach undoes the registration, drops queued main-thread work
 * and clears the reference; after that, or once the view is collected, isDetached reports true.
 */
package com.walletconnect;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewBridge {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final String injectName;
    public final WeakReference<WebView> webViewRef;

    public WebViewBridge(String name, WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
        this.injectName = name;
        webView.addJavascriptInterface(new JsInterface(name), "AndroidJsConnector");
    }

    public static JSONObject wrapResult(JSONObject result) {
        JSONObject jSONObject2 = new JSONObject();
        try {
            // putOpt skips the put when result is null, leaving an empty object.
            jSONObject2.putOpt("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject2;
    }

    public void detach() {
        // Removing the interface needs a live view; the handler and reference are still cleared
        // either way.
        if (!isDetached()) {
            getWebView().removeJavascriptInterface("AndroidJsConnector");
        }
        this.mainHandler.removeCallbacksAndMessages(null);
        WeakReference<WebView> weakReference = this.webViewRef;
        if (weakReference != null) {
            weakReference.clear();
        }
    }

    public WebView getWebView() {
        WeakReference<WebView> weakReference = this.webViewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    public boolean isDetached() {
        return getWebView() == null;
    }

    @Deprecated
    public void onReady() {
        this.mainHandler.post(new ReadyNotifier(this, 1));
    }

    public final class JsInterface {
        public final String name;

        public JsInterface(String bridgeName) {
            this.name = bridgeName;
            // Each interface object registers its outer bridge under the name it exposes to
            // script.
            BridgeRegistry.register(WebViewBridge.this, bridgeName);
        }

        @JavascriptInterface
        @Deprecated
        public void connect() {
            WebViewBridge.this.onReady();
        }

        @JavascriptInterface
        public String getInjectName() {
            return this.name;
        }
    }
}
