package com.android.web.jsbridge.support;

import android.webkit.WebView;

import com.walletconnect.d24;
import com.walletconnect.gc2;
import com.walletconnect.je;
import com.walletconnect.jr0;
import com.walletconnect.m14;
import com.walletconnect.mc2;
import com.walletconnect.r82;
import com.walletconnect.s82;
import com.walletconnect.y14;

import org.json.JSONObject;

public class NetWorkBridge extends BaseBridge {
    public final s82 httpClient = new s82();

    public void onSocketSend(JSONObject param, gc2 gc) {
        dispatchJsMethod("onSocketSend", param, gc);
        callbackEmpty(gc);
    }

    public void get(final JSONObject param, final gc2 gc) {
        if (isDetached() || isUrlEmpty(param)) {
            return;
        }
        final String url = param.optString("url");
        d24 callback = new d24() {

            @Override
            public void d(y14 error, Object fullResponse) {
                handleResult(NetWorkBridge.this, gc, error, (JSONObject) fullResponse);
            }
        };
        ((r82) httpClient.e())
                .get(url)
                .x(new mc2<>(callback, jr0.e));
    }

    public void post(final JSONObject param, final gc2 gc) {
        if (isDetached() || isUrlEmpty(param)) {
            return;
        }
        final String url = param.optString("url");
        JSONObject params = param.optJSONObject("params");
        d24 callback = new d24() {
            @Override
            public void d(y14 error, Object fullResponse) {
                handleResult(NetWorkBridge.this, gc, error, (JSONObject) fullResponse);
            }
        };
        ((r82) httpClient.e())
                .c(url, m14.d(params))
                .x(new mc2<>(callback, jr0.e));
    }

    public void put(final JSONObject param, final gc2 gc) {
        if (isDetached() || isUrlEmpty(param)) {
            return;
        }
        final String url = param.optString("url");
        JSONObject params = param.optJSONObject("params");
        d24 callback = new d24() {
            @Override
            public void d(y14 error, Object fullResponse) {
                handleResult(NetWorkBridge.this, gc, error, (JSONObject) fullResponse);
            }
        };
        ((r82) httpClient.e())
                .a(url, m14.d(params))
                .x(new mc2<>(callback, jr0.e));
    }

    public void delete(final JSONObject param, final gc2 gc) {
        if (isDetached() || isUrlEmpty(param)) {
            return;
        }
        final String url = param.optString("url");
        d24 callback = new d24() {
            @Override
            public void d(y14 error, Object fullResponse) {
                handleResult(NetWorkBridge.this, gc, error, (JSONObject) fullResponse);
            }
        };
        ((r82) httpClient.e())
                .b(url)
                .x(new mc2<>(callback, jr0.e));
    }

    public NetWorkBridge(final String name, final WebView webView) {
        super(name, webView);
    }

    public static void handleResult(NetWorkBridge bridge, gc2 callback, y14 error, JSONObject response) {
        JSONObject result;
        if (error != null) {
            result = new JSONObject();
            je.d(result, "err_code", error.a);
            je.d(result, "err_msg", error.b);
        } else {
            result = response;
        }
        invokeCallback(result, callback);
    }

}
