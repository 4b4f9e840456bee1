/*
 * Lets the page send HTTP GET, POST, PUT and DELETE requests. Each verb first checks that the
 * bridge is attached and the url is present; if not, it returns without replying. Otherwise it
 * enqueues an asynchronous call on a shared client and parses the body as raw JSON. Every outcome
 * goes to handleResult, which answers the page either with the parsed response as-is or with an
 * error object.
 */
package com.android.web.jsbridge.support;

import android.webkit.WebView;

import com.walletconnect.ApiService;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.JsCallback;
import com.walletconnect.JsonHelper;
import com.walletconnect.RawJsonParser;
import com.walletconnect.BridgeRestClient;
import com.walletconnect.RequestError;
import com.walletconnect.ResponseCallback;

import org.json.JSONObject;

public class NetWorkBridge extends BaseBridge {
    /**
     * One client per bridge instance, shared by all four verbs.
     */
    public final BridgeRestClient httpClient = new BridgeRestClient();

    /**
     * Forwards to handlers and answers {} at once, whether or not any handler exists.
     */
    public void onSocketSend(JSONObject param, JsCallback jsCallback) {
        dispatchJsMethod("onSocketSend", param, jsCallback);
        callbackEmpty(jsCallback);
    }

    /**
     * A detached bridge or an empty url ends the request with no reply.
     */
    public void get(final JSONObject param, final JsCallback jsCallback) {
        if (isDetached() || isUrlEmpty(param)) {
            return;
        }
        final String url = param.optString("url");
        ResponseCallback<JSONObject> callback = new ResponseCallback<JSONObject>() {

            @Override
            public void onResult(RequestError error, JSONObject fullResponse) {
                handleResult(NetWorkBridge.this, jsCallback, error, fullResponse);
            }
        };
        httpClient.getService()
                .get(url)
                .enqueue(new CallbackAdapter<>(callback, RawJsonParser.PARSER));
    }

    public void post(final JSONObject param, final JsCallback jsCallback) {
        if (isDetached() || isUrlEmpty(param)) {
            return;
        }
        final String url = param.optString("url");
        // "params" is null when it is missing or is not an object. It becomes the JSON body
        // through ApiService.postJson.
        JSONObject params = param.optJSONObject("params");
        ResponseCallback<JSONObject> callback = new ResponseCallback<JSONObject>() {
            @Override
            public void onResult(RequestError error, JSONObject fullResponse) {
                handleResult(NetWorkBridge.this, jsCallback, error, fullResponse);
            }
        };
        httpClient.getService()
                .post(url, ApiService.postJson(params))
                .enqueue(new CallbackAdapter<>(callback, RawJsonParser.PARSER));
    }

    public void put(final JSONObject param, final JsCallback jsCallback) {
        if (isDetached() || isUrlEmpty(param)) {
            return;
        }
        final String url = param.optString("url");
        JSONObject params = param.optJSONObject("params");
        ResponseCallback<JSONObject> callback = new ResponseCallback<JSONObject>() {
            @Override
            public void onResult(RequestError error, JSONObject fullResponse) {
                handleResult(NetWorkBridge.this, jsCallback, error, fullResponse);
            }
        };
        httpClient.getService()
                .put(url, ApiService.postJson(params))
                .enqueue(new CallbackAdapter<>(callback, RawJsonParser.PARSER));
    }

    public void delete(final JSONObject param, final JsCallback jsCallback) {
        if (isDetached() || isUrlEmpty(param)) {
            return;
        }
        final String url = param.optString("url");
        ResponseCallback<JSONObject> callback = new ResponseCallback<JSONObject>() {
            @Override
            public void onResult(RequestError error, JSONObject fullResponse) {
                handleResult(NetWorkBridge.this, jsCallback, error, fullResponse);
            }
        };
        httpClient.getService()
                .delete(url)
                .enqueue(new CallbackAdapter<>(callback, RawJsonParser.PARSER));
    }

    public NetWorkBridge(final String name, final WebView webView) {
        super(name, webView);
    }

    /**
     * On error, replies with the status and reason. For example, a RequestError with statusCode
     * 404 and reason "Not Found" gives {"err_code":404,"err_msg":"Not Found"}.
     */
    public static void handleResult(NetWorkBridge bridge, JsCallback callback, RequestError error, JSONObject response) {
        JSONObject result;
        if (error != null) {
            result = new JSONObject();
            JsonHelper.put(result, "err_code", error.statusCode);
            JsonHelper.put(result, "err_msg", error.reason);
        } else {
            // A successful response is passed on unwrapped, unlike the results that
            // fireFileCallback sends.
            result = response;
        }
        invokeCallback(result, callback);
    }

}
