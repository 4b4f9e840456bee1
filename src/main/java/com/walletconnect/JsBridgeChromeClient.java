package com.walletconnect;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.android.web.jsbridge.support.BrowserBridge;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

public class JsBridgeChromeClient extends WebChromeClientBase {
    public final WebViewBridge fragment;

    public JsBridgeChromeClient(BrowserBridge fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage cm) {
        // Only error-level messages are logged, and only when DialogUtils.logEnabled is set.
        if (cm != null && cm.messageLevel() == ConsoleMessage.MessageLevel.ERROR && DialogUtils.logEnabled) {
            Log.e("", "### js error => source : " + cm.sourceId() + ", line num : " + cm.lineNumber() + ", reason : " + cm.message());
        }
        return super.onConsoleMessage(cm);
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        WebViewBridge fragment = this.fragment;
        // With no live fragment nothing can be invoked, so the prompt is answered with an empty
        // string.
        if (fragment == null || fragment.isDetached()) {
            if (result != null) {
                result.confirm("");
            }
            return true;
        }
        HashMap registered = BridgeRegistry.bridgeMethods;
        String bridgeName;
        String query;
        String port;
        String methodName;
        // expected form: ndb://<bridge>:<callback port>/<method>?<json arguments>
        if (!TextUtils.isEmpty(message) && (message.startsWith("NDB") || message.startsWith("ndb"))) {
            Uri uri = Uri.parse(message);
            bridgeName = uri.getHost();
            query = uri.getQuery();
            port = "" + uri.getPort();
            String path = uri.getPath();
            // Every slash is removed, so a path of /a/b becomes method name ab.
            methodName = TextUtils.isEmpty(path) ? "" : path.replace("/", "");
        } else {
            DialogUtils.log("", "### wrong JSBridge protocol : " + message);
            query = "{}";
            methodName = "";
            port = "";
            bridgeName = "";
        }
        DialogUtils.log("", "### callJavaMethod uri : " + message);
        HashMap bridges = BridgeRegistry.bridgeMethods;
        if (bridges.containsKey(bridgeName)) {
            HashMap methods = (HashMap) bridges.get(bridgeName);
            if (methods != null && methods.size() != 0 && methods.containsKey(methodName)) {
                Method method = (Method) methods.get(methodName);
                DialogUtils.log("", "### callJavaMethod method : " + method);
                if (method != null) {
                    try {
                        DialogUtils.log("", "### invoke java method : " + method.getName() + ", bridge : " + fragment);
                        // A callback is made only for a non-empty port other than the text null;
                        // the method receives the query as a JSONObject plus this callback.
                        JsCallback callback = (!TextUtils.isEmpty(port) && !"null".equalsIgnoreCase(port))
                                ? new JsCallback(fragment.getWebView(), port) : null;
                        // Bad JSON or a failing method throws here and is only printed; the prompt
                        // is still confirmed below.
                        method.invoke(fragment, new JSONObject(query), callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            DialogUtils.log("", "### callJavaMethod not found bridge : " + bridgeName);
        }
        result.confirm(null);
        return true;
    }
}
