package com.android.web.jsbridge.support;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.walletconnect.JsCallback;

import java.util.Iterator;

import org.json.JSONObject;

public class BrowserBridge extends NetWorkBridge {
    public void clickPostImage(final JSONObject param, final JsCallback gc) {
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("clickPostImage", param, gc);
        callbackEmpty(gc);
    }

    public void clickPostAudio(final JSONObject param, final JsCallback gc) {
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("clickPostAudio", param, gc);
        callbackEmpty(gc);
    }

    public void clickPostPhoto(final JSONObject param, final JsCallback gc) {
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("clickPostPhoto", param, gc);
        callbackEmpty(gc);
    }

    public void clickPostBtn(final JSONObject param, final JsCallback gc) {
        dispatchJsMethod("clickPostBtn", param, gc);
        callbackEmpty(gc);
    }

    public void openDeepLink(final JSONObject param, final JsCallback gc) {
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("openDeepLink", param, gc);
        callbackEmpty(gc);
    }

    public void playSvga(JSONObject params, JsCallback gc) {
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("playSvga", params, gc);
    }

    public void openTab(JSONObject params, JsCallback gc) {
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("openTab", params, gc);
        callbackEmpty(gc);
    }

    public void getUserInfo(JSONObject params, JsCallback gc) {
        dispatchJsMethod("getUserInfo", params, gc);
    }

    public void getRoomInfo(JSONObject params, JsCallback gc) {
        dispatchJsMethod("getRoomInfo", params, gc);
    }

    public void openPage(JSONObject param, JsCallback gc) {
        if (isDetached() || isActivityGone()) {
            return;
        }
        String page = getParam("page", param);
        if (TextUtils.isEmpty(page)) {
            callbackEmpty(gc);
            Log.e("", "### openPage : page param is null !");
            return;
        }
        try {
            Log.e("", "### open page : " + page);
            Class clazz = Class.forName(page);
            Intent intent = new Intent(isDetached() ? null : getWebView().getContext(), clazz);
            intent.putExtras(toBundle(param));
            activityRef.get().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            callbackEmpty(gc);
        }
    }

    public void enterChatRoom(JSONObject params, JsCallback gc) {
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("enterChatRoom", params, gc);
        callbackEmpty(gc);
    }

    public void openFamilyPage(JSONObject params, JsCallback gc) {
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("openFamilyPage", params, gc);
    }

    public void mediaToLocal(JSONObject params, JsCallback gc) {
        dispatchJsMethod("mediaToLocal", params, gc);
    }

    public void base64ToLocal(JSONObject params, JsCallback gc) {
        dispatchJsMethod("base64ToLocal", params, gc);
    }

    public BrowserBridge(final String name, final WebView webView) {
        super(name, webView);
    }

    public void openTagDetail(final JSONObject param, final JsCallback gc) {
        if (TextUtils.isEmpty(getParam("tagId", param)) || isActivityGone()) {
            return;
        }
        dispatchJsMethod("openTagDetail", param, gc);
        callbackEmpty(gc);
    }

    public void openProfile(final JSONObject param, final JsCallback gc) {
        if (TextUtils.isEmpty(getParam("userId", param)) || isActivityGone()) {
            return;
        }
        dispatchJsMethod("openProfile", param, gc);
        callbackEmpty(gc);
    }

    public void openFeed(final JSONObject param, final JsCallback gc) {
        if (TextUtils.isEmpty(getParam("feedId", param)) || isActivityGone()) {
            return;
        }
        dispatchJsMethod("openFeed", param, gc);
        callbackEmpty(gc);
    }

    public void openComment(final JSONObject param, final JsCallback gc) {
        if (TextUtils.isEmpty(getParam("feedId", param)) || isActivityGone()) {
            return;
        }
        dispatchJsMethod("openComment", param, gc);
        callbackEmpty(gc);
    }

    public static Bundle toBundle(final JSONObject param) {
        Bundle bundle = new Bundle();
        Iterator<String> keys = param.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String val = param.opt(key).toString();
            bundle.putString(key, val);
        }
        return bundle;
    }

}
