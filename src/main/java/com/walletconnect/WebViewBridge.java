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

    public WebViewBridge(String str, WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
        this.injectName = str;
        webView.addJavascriptInterface(new JsInterface(str), "AndroidJsConnector");
    }

    public static JSONObject wrapResult(JSONObject jSONObject) {
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.putOpt("result", jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject2;
    }

    public void detach() {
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

        public JsInterface(String str) {
            this.name = str;
            BridgeRegistry.register(WebViewBridge.this, str);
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
