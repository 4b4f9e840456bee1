/*
 * Adds HTTP requests to the bridge. get, delete, post and put take url from the request, and post
 * and put also take params. They run through one JSHttpRepository owned by the bridge and send the
 * response back through sendHttpResult. A detached bridge or an invalid url ends the call with no
 * reply.
 */
package com.brivotec.jsbridge.support;

import a5.JsCallback;

import android.webkit.WebView;

import com.brivotec.jsbridge.http.JSHttpRepository;

import d0.JsonHelper;

import i6.HttpError;

import k6.HttpCallback;

import org.json.JSONObject;

public class NetWorkBridge extends BaseBridge {
    /**
     * One repository per bridge instance, shared by all four request methods.
     */
    public final JSHttpRepository httpRepository = new JSHttpRepository();

    public NetWorkBridge(String bridgeName, WebView webView) {
        super(bridgeName, webView);
    }

    public void delete(final JSONObject data, final JsCallback callback) {
        if (isDetached() || isUrlInvalid(data)) {
            return;
        }
        String url = data.optString("url");
        // The response is cast to JSONObject and sent unchanged unless the repository reports an
        // error.
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public void onResponse(HttpError error, Object response) {
                sendHttpResult(NetWorkBridge.this, callback, error, (JSONObject) response);
            }
        };

        httpRepository.delete(url, httpCallback);
    }

    public void get(final JSONObject data, final JsCallback callback) {
        if (isDetached() || isUrlInvalid(data)) {
            return;
        }
        String url = data.optString("url");
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public void onResponse(HttpError error, Object response) {
                sendHttpResult(NetWorkBridge.this, callback, error, (JSONObject) response);
            }
        };
        // get, like delete, sends only the url; any params in data are ignored.
        httpRepository.get(url, httpCallback);
    }

    /**
     * Forwarded to the bus and answered with {} straight away, with no detach check.
     */
    public void onSocketSend(JSONObject data, JsCallback callback) {
        dispatchToBus("onSocketSend", data, callback);
        sendEmptyResult(callback);
    }

    public void post(final JSONObject data, final JsCallback callback) {
        if (isDetached() || isUrlInvalid(data)) {
            return;
        }
        String url = data.optString("url");
        // A missing or non-object params yields null from optJSONObject and is passed to the
        // repository as is.
        JSONObject params = data.optJSONObject("params");
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public void onResponse(HttpError error, Object response) {
                sendHttpResult(NetWorkBridge.this, callback, error, (JSONObject) response);
            }
        };
        httpRepository.post(url, params, httpCallback);
    }

    public void put(final JSONObject data, final JsCallback callback) {
        if (isDetached() || isUrlInvalid(data)) {
            return;
        }
        String url = data.optString("url");
        JSONObject params = data.optJSONObject("params");
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public void onResponse(HttpError error, Object response) {
                sendHttpResult(NetWorkBridge.this, callback, error, (JSONObject) response);
            }
        };
        httpRepository.put(url, params, httpCallback);
    }

    /**
     * On error the response is replaced by an object holding err_code and err_msg from the
     * HttpError. For example code 404 with message Not Found gives err_code 404 and err_msg Not
     * Found. Without an error the response is sent unchanged.
     */
    public static void sendHttpResult(NetWorkBridge networkBridge, JsCallback callback, HttpError error, JSONObject result) {
        if (error != null) {
            result = new JSONObject();
            JsonHelper.put(result, "err_code", error.code);
            JsonHelper.put(result, "err_msg", error.message);
        }
        sendResult(result, callback);
    }

}
