/*
 * Extends the network bridge with navigation and content calls. openPage starts an activity from a
 * class name, passing every request field as a string extra. The other handlers check a required
 * id or a live activity, then forward the request under its own name through dispatchToBus. Most
 * reply with an empty result right after dispatching. base64ToLocal, getRoomInfo, getUserInfo,
 * mediaToLocal, openFamilyPage and playSvga send no reply themselves and pass the callback on to
 * the bus targets.
 */
package com.brivotec.jsbridge.support;

import a5.JsCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.util.Iterator;

import org.json.JSONObject;

public class BrowserBridge extends NetWorkBridge {
    public BrowserBridge(String bridgeName, WebView webView) {
        super(bridgeName, webView);
    }

    /**
     * Copies every top-level value as its toString text, so numbers become their decimal form and
     * nested objects or arrays become JSON strings; for example {"id":5} gives id="5". jsonObject
     * must not be null.
     */
    public static Bundle toBundle(JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object o = jsonObject.opt(key);
            bundle.putString(key, o.toString());
        }
        return bundle;
    }

    /**
     * page must be a fully qualified class name that Class.forName can load, and all of data, page
     * included, goes into the extras. Detached or activity-gone calls return with no reply.
     */
    public void openPage(JSONObject data, JsCallback callback) {
        if (isDetached() || isActivityGone()) {
            return;
        }
        // open new page.
        String page = getStringParam("page", data);
        // An empty page replies at once and logs, so the page's callback still completes.
        if (TextUtils.isEmpty(page)) {
            sendEmptyResult(callback);
            Log.e("", "### openPage : page param is null !");
            return;
        }
        Intent intent;
        try {
            Log.e("", "### open page : " + page);
            Context context = isDetached() ? null : getWebView().getContext();
            intent = new Intent(context, Class.forName(page));
            Bundle bundle = toBundle(data);
            intent.putExtras(bundle);

            // Started from the held activity, so no new-task flag is needed.
            activityRef.get().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Replies even when the class is unknown or the start fails; those errors are only
            // printed.
            sendEmptyResult(callback);
        }
    }

    public void base64ToLocal(JSONObject data, JsCallback callback) {
        dispatchToBus("base64ToLocal", data, callback);
    }

    public void clickPostAudio(JSONObject data, JsCallback callback) {
        if (isActivityGone()) {
            return;
        }
        dispatchToBus("clickPostAudio", data, callback);
        sendEmptyResult(callback);
    }

    public void clickPostBtn(JSONObject data, JsCallback callback) {
        dispatchToBus("clickPostBtn", data, callback);
        sendEmptyResult(callback);
    }

    public void clickPostImage(JSONObject data, JsCallback callback) {
        if (isActivityGone()) {
            return;
        }
        dispatchToBus("clickPostImage", data, callback);
        sendEmptyResult(callback);
    }

    public void clickPostPhoto(JSONObject data, JsCallback callback) {
        if (isActivityGone()) {
            return;
        }
        dispatchToBus("clickPostPhoto", data, callback);
        sendEmptyResult(callback);
    }

    public void enterChatRoom(JSONObject data, JsCallback callback) {
        if (isActivityGone()) {
            return;
        }
        dispatchToBus("enterChatRoom", data, callback);
        sendEmptyResult(callback);
    }

    public void getRoomInfo(JSONObject data, JsCallback callback) {
        dispatchToBus("getRoomInfo", data, callback);
    }

    public void getUserInfo(JSONObject data, JsCallback callback) {
        dispatchToBus("getUserInfo", data, callback);
    }

    public void mediaToLocal(JSONObject data, JsCallback callback) {
        dispatchToBus("mediaToLocal", data, callback);
    }

    /**
     * Needs a non-empty feedId and a live activity; otherwise it neither dispatches nor replies.
     */
    public void openComment(JSONObject data, JsCallback callback) {
        String feedId = getStringParam("feedId", data);
        if (!TextUtils.isEmpty(feedId) && !isActivityGone()) {
            dispatchToBus("openComment", data, callback);
            sendEmptyResult(callback);
        }
    }

    public void openDeepLink(JSONObject data, JsCallback callback) {
        if (isActivityGone()) {
            return;
        }
        dispatchToBus("openDeepLink", data, callback);
        sendEmptyResult(callback);
    }
    public void openFamilyPage(JSONObject data, JsCallback callback) {
        if (isActivityGone()) {
            return;
        }
        dispatchToBus("openFamilyPage", data, callback);
    }

    public void openFeed(JSONObject data, JsCallback callback) {
        String feedId = getStringParam("feedId", data);
        // Same rule as openComment: without feedId nothing is dispatched or answered.
        if (!TextUtils.isEmpty(feedId) && !isActivityGone()) {
            dispatchToBus("openFeed", data, callback);
            sendEmptyResult(callback);
        }
    }

    public void openProfile(JSONObject data, JsCallback callback) {
        String userId = getStringParam("userId", data);
        // A missing userId ends the call silently with no reply.
        if (!TextUtils.isEmpty(userId) && !isActivityGone()) {
            dispatchToBus("openProfile", data, callback);
            sendEmptyResult(callback);
        }
    }

    public void openTab(JSONObject data, JsCallback callback) {
        if (isActivityGone()) {
            return;
        }
        dispatchToBus("openTab", data, callback);
        sendEmptyResult(callback);
    }

    public void openTagDetail(JSONObject data, JsCallback callback) {
        String tagId = getStringParam("tagId", data);
        // Dispatches only with a non-empty tagId and a live activity.
        if (!TextUtils.isEmpty(tagId) && !isActivityGone()) {
            dispatchToBus("openTagDetail", data, callback);
            sendEmptyResult(callback);
        }
    }

    public void playSvga(JSONObject data, JsCallback callback) {
        if (isActivityGone()) {
            return;
        }
        dispatchToBus("playSvga", data, callback);
    }

}
