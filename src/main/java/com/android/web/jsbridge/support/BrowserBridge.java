/*
 * Adds page actions for posts, profiles, feeds, tags, tabs, chat rooms, media saving and activity
 * launch, on top of the network and base bridge methods. Most actions first check that an activity
 * is attached and, for the open* calls, that the required id is present. If a check fails, the
 * action returns with no reply. Otherwise the request goes through dispatchJsMethod to the
 * JsMethodBus handlers, and actions that call callbackEmpty also answer {} at once. openPage does
 * its own work: it starts an activity named by the page parameter and passes every parameter as a
 * string extra.
 */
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
    public void clickPostImage(final JSONObject param, final JsCallback jsCallback) {
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("clickPostImage", param, jsCallback);
        callbackEmpty(jsCallback);
    }

    public void clickPostAudio(final JSONObject param, final JsCallback jsCallback) {
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("clickPostAudio", param, jsCallback);
        callbackEmpty(jsCallback);
    }

    public void clickPostPhoto(final JSONObject param, final JsCallback jsCallback) {
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("clickPostPhoto", param, jsCallback);
        callbackEmpty(jsCallback);
    }

    public void clickPostBtn(final JSONObject param, final JsCallback jsCallback) {
        dispatchJsMethod("clickPostBtn", param, jsCallback);
        callbackEmpty(jsCallback);
    }

    public void openDeepLink(final JSONObject param, final JsCallback jsCallback) {
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("openDeepLink", param, jsCallback);
        callbackEmpty(jsCallback);
    }

    public void playSvga(JSONObject params, JsCallback jsCallback) {
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("playSvga", params, jsCallback);
    }

    public void openTab(JSONObject params, JsCallback jsCallback) {
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("openTab", params, jsCallback);
        callbackEmpty(jsCallback);
    }

    /**
     * There is no immediate reply here. The page hears back only if a handler invokes jsCallback,
     * and with no handler the callback never fires.
     */
    public void getUserInfo(JSONObject params, JsCallback jsCallback) {
        dispatchJsMethod("getUserInfo", params, jsCallback);
    }

    public void getRoomInfo(JSONObject params, JsCallback jsCallback) {
        dispatchJsMethod("getRoomInfo", params, jsCallback);
    }

    /**
     * Launches an activity named by the page parameter, without going through the handlers.
     */
    public void openPage(JSONObject param, JsCallback jsCallback) {
        if (isDetached() || isActivityGone()) {
            return;
        }
        String page = getParam("page", param);
        // An empty page logs, replies at once and launches nothing.
        if (TextUtils.isEmpty(page)) {
            callbackEmpty(jsCallback);
            Log.e("", "### openPage : page param is null !");
            return;
        }
        try {
            Log.e("", "### open page : " + page);
            // page must be a fully qualified class name. Any failure, such as an unknown class or
            // one that is not an activity, is caught, and the finally block still replies.
            Class clazz = Class.forName(page);
            Intent intent = new Intent(isDetached() ? null : getWebView().getContext(), clazz);
            // Every key becomes an extra, including page itself.
            intent.putExtras(toBundle(param));
            activityRef.get().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            callbackEmpty(jsCallback);
        }
    }

    public void enterChatRoom(JSONObject params, JsCallback jsCallback) {
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("enterChatRoom", params, jsCallback);
        callbackEmpty(jsCallback);
    }

    public void openFamilyPage(JSONObject params, JsCallback jsCallback) {
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("openFamilyPage", params, jsCallback);
    }

    public void mediaToLocal(JSONObject params, JsCallback jsCallback) {
        dispatchJsMethod("mediaToLocal", params, jsCallback);
    }

    public void base64ToLocal(JSONObject params, JsCallback jsCallback) {
        dispatchJsMethod("base64ToLocal", params, jsCallback);
    }

    public BrowserBridge(final String name, final WebView webView) {
        super(name, webView);
    }

    /**
     * A missing tagId or a gone activity ends the request without a reply. openProfile, openFeed
     * and openComment check userId and feedId in the same way.
     */
    public void openTagDetail(final JSONObject param, final JsCallback jsCallback) {
        if (TextUtils.isEmpty(getParam("tagId", param)) || isActivityGone()) {
            return;
        }
        dispatchJsMethod("openTagDetail", param, jsCallback);
        callbackEmpty(jsCallback);
    }

    public void openProfile(final JSONObject param, final JsCallback jsCallback) {
        if (TextUtils.isEmpty(getParam("userId", param)) || isActivityGone()) {
            return;
        }
        dispatchJsMethod("openProfile", param, jsCallback);
        callbackEmpty(jsCallback);
    }

    public void openFeed(final JSONObject param, final JsCallback jsCallback) {
        if (TextUtils.isEmpty(getParam("feedId", param)) || isActivityGone()) {
            return;
        }
        dispatchJsMethod("openFeed", param, jsCallback);
        callbackEmpty(jsCallback);
    }

    public void openComment(final JSONObject param, final JsCallback jsCallback) {
        if (TextUtils.isEmpty(getParam("feedId", param)) || isActivityGone()) {
            return;
        }
        dispatchJsMethod("openComment", param, jsCallback);
        callbackEmpty(jsCallback);
    }

    /**
     * Every value is stored as its toString form. For example, {"page":"a.B","id":5} gives
     * page="a.B" and id="5"; a nested object becomes its JSON text and a JSON null becomes "null".
     * param must not be null, which openPage ensures because a non-empty page means param exists.
     */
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
