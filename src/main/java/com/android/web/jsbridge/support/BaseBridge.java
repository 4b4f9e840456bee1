/*
 * Base of the JavaScript bridge. Each public method that takes a JSONObject and a JsCallback
 * serves one page request. Most forward the request through dispatchJsMethod, which reflectively
 * calls any JsMethodBus receiver method with the same name; some also answer the page at once with
 * {} through callbackEmpty. The rest do native work: screenshots, image downloads, APK copies,
 * toasts, intents, the loading dialog and analytics events. The lifecycle hooks push events into
 * the page with javascript: URLs. The activity is held weakly and set by attach; detach drops
 * pending main-thread posts and dismisses the one shared loading dialog.
 */
package com.android.web.jsbridge.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.walletconnect.FileUtils;
import com.walletconnect.ApkShareListener;
import com.walletconnect.JsCallback;
import com.walletconnect.JsonHelper;
import com.walletconnect.WebViewBridge;
import com.walletconnect.ToastUtil;
import com.walletconnect.JsMethodBus;
import com.walletconnect.FileTask;
import com.walletconnect.ImageDownloader;
import com.walletconnect.DialogUtils;
import com.walletconnect.LoadingDialog2;
import com.walletconnect.AnalyticsTracker;
import com.walletconnect.WebScreenshotTask;
import com.walletconnect.WebScreenshot;
import com.walletconnect.ShareApkCopyTask;
import com.walletconnect.ApkCopyCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class BaseBridge extends WebViewBridge {

    /**
     * Null until attach is called, which makes isActivityGone true so activity-dependent methods
     * return without replying. Weak so the bridge does not keep a finished activity alive.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Moves background results onto the UI thread. Detach clears every pending post, so a
     * screenshot that finishes after detach never reaches the page.
     */
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());

    /**
     * The single dialog that showLoading2 creates and that hideLoading and detach dismiss. It is
     * replaced only when no dialog is currently showing.
     */
    public LoadingDialog2 loadingDialog;

    /**
     * Read once per shareApk call, so setApkComment only affects shares started afterwards.
     */
    public String apkComment = "";

    /**
     * Needs shareText or filePath. It returns with no reply when both are empty or the activity is
     * gone. Otherwise the page hears back only if a handler uses jsCallback.
     */
    public void shareFile(final JSONObject param, final JsCallback jsCallback) {
        String shareText = getParam("shareText", param);
        String filePath = getParam("filePath", param);
        if (TextUtils.isEmpty(shareText) && TextUtils.isEmpty(filePath)) {
            return;
        }
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("shareFile", param, jsCallback);
    }

    /**
     * Captures a region of the page into a cache file named by the current time in milliseconds
     * plus .jpg. The capture runs on a background task, and the reply arrives later through
     * FilePathCallback.
     */
    public void takeScreenShot(final JSONObject param, final JsCallback jsCallback) {
        if (isDetached()) {
            return;
        }
        // The dialog is shown before the coordinates are checked, so the early return below has to
        // hide it again.
        showLoading2();
        File file = new File(FileUtils.getCacheDirectory(webViewRef.get().getContext()),
                System.currentTimeMillis() + ".jpg");
        WebScreenshot.Callback shotCallback = new WebScreenshot.Callback() {
            @Override
            public void onScreenshot(String path) {
                // Posted to the main looper so that hideLoading and the page reply run on the UI
                // thread.
                mainHandler2.post(new FilePathCallback(BaseBridge.this, jsCallback, path));
            }
        };
        WebView webView = webViewRef.get();
        if (webView != null) {
            JSONObject coordinate = param.optJSONObject("image_coordinate");
            // Without image_coordinate the page gets no reply at all.
            if (coordinate == null) {
                hideLoading();
                return;
            }
            // optDouble gives NaN for a missing key, and the cast keeps it as NaN; values are
            // passed on unchecked.
            float x = (float) coordinate.optDouble("x");
            float y = (float) coordinate.optDouble("y");
            float w = (float) coordinate.optDouble("w");
            float h = (float) coordinate.optDouble("h");
            float r = (float) coordinate.optDouble("r");
            // Started as its own thread at maximum priority. It reports back only through
            // shotCallback.
            WebScreenshotTask task = new WebScreenshotTask(new WeakReference(webView), x, y, w, h, r, file, shotCallback);
            task.setPriority(Thread.MAX_PRIORITY);
            task.start();
        }
    }

    public void shareText(final JSONObject param, final JsCallback jsCallback) {
        String shareText = getParam("shareText", param);
        if (TextUtils.isEmpty(shareText)) {
            return;
        }
        if (isActivityGone()) {
            return;
        }
        dispatchJsMethod("shareText", param, jsCallback);
    }

    /**
     * With text only, the request is forwarded unchanged. With imgUrl, the image is first
     * downloaded and the request is forwarded with filePath added, so handlers receive a local
     * file rather than the URL.
     */
    public void shareMediaText(final JSONObject param, final JsCallback jsCallback) {
        if (isActivityGone()) {
            return;
        }
        String txt = getParam("shareText", param);
        String url = getParam("imgUrl", param);
        if (TextUtils.isEmpty(txt) && TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            dispatchJsMethod("shareMediaText", param, jsCallback);
            return;
        }
        if (isActivityGone()) {
            return;
        }
        showLoading2();
        // Named with the current milliseconds plus _shared.jpg in the cache directory, so repeated
        // shares do not overwrite each other.
        File desFile = new File(FileUtils.getCacheDirectory(activityRef.get()), System.currentTimeMillis() + "_shared.jpg");
        ImageDownloader.getInstance().download(url, desFile, new FileTask.Callback() {
            @Override
            public void onComplete(String path) {
                hideLoading();
                // An empty path ends the request with no dispatch and no reply; the dialog is
                // already hidden.
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                // Writes into the caller's param object itself before it is dispatched.
                JsonHelper.put(param, "filePath", path);
                dispatchJsMethod("shareMediaText", param, jsCallback);
            }
        });
    }

    /**
     * 分享Apk
     */
    public void shareApk(final JSONObject param, final JsCallback jsCallback) {
        if (isActivityGone()) {
            return;
        }
        showLoading2();
        Context context = activityRef.get().getApplicationContext();
        final String imgUrl = getParam("imgUrl", param);
        String alt_name = getParam("apkName", param);
        // Name fallback order: the apkName parameter, then the app's label, then "SharedApk" when
        // the lookup threw.
        if (TextUtils.isEmpty(alt_name)) {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = null;
            try {
                info = packageManager.getApplicationInfo(context.getApplicationInfo().packageName, 0);
            } catch (Exception e) {
                // falls back to the default name below
            }
            alt_name = (String) (info != null ? packageManager.getApplicationLabel(info) : "SharedApk");
        }
        // For example, apkName "Demo" gives "Demo.apk".
        String apkName = alt_name + ".apk";
        // Captured now, so the copy uses the comment set at the moment of the call.
        String comment = apkComment;
        ApkCopyCallback callback = new ApkCopyCallback() {
            @Override
            public void onApkCopied(final File file) {
                // Without imgUrl, only the copied file is needed. A null or missing file hides the
                // dialog and ends the request without a reply.
                if (TextUtils.isEmpty(imgUrl)) {
                    hideLoading();
                    if (file == null || !file.exists()) {
                        return;
                    }
                    JsonHelper.put(param, "filePath", file.getAbsolutePath());
                    dispatchJsMethod("shareApk", param, jsCallback);
                    return;
                }
                // With imgUrl, an image is downloaded next, and ApkShareListener receives param,
                // the copied file and the callback; this happens even when file is null. The
                // dialog is not hidden on this path here.
                File desFile = new File(FileUtils.getCacheDirectory(activityRef.get()), System.currentTimeMillis() + "_shared.jpg");
                ImageDownloader.getInstance().download(imgUrl, desFile, new ApkShareListener(BaseBridge.this, param, file, jsCallback));
            }
        };
        if (context != null) {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            String publicSourceDir;
            try {
                // publicSourceDir is the path of the installed APK. Any failure leaves it null.
                publicSourceDir = packageManager.getApplicationInfo(packageName, 0).publicSourceDir;
            } catch (Throwable e) {
                e.printStackTrace();
                publicSourceDir = null;
            }
            // With no source path, the copy is skipped and the callback is told about a null file.
            if (TextUtils.isEmpty(publicSourceDir)) {
                callback.onApkCopied(null);
            } else {
                // The copy runs on a thread named "apk". ShareApkCopyTask gets the source path,
                // the target name and the comment, and calls back with the result.
                Thread thread = new Thread(new ShareApkCopyTask(publicSourceDir, context, apkName, comment, callback), "apk");
                thread.setPriority(Thread.MAX_PRIORITY);
                thread.start();
            }
        }
    }

    /**
     * Forwards to handlers and then answers {} at once. The page's callback therefore fires even
     * when no handler is registered, and the handlers receive the same jsCallback as well.
     */
    public void closeWebView(final JSONObject param, final JsCallback jsCallback) {
        dispatchJsMethod("closeWebView", param, jsCallback);
        callbackEmpty(jsCallback);
    }

    /**
     * Replies even when no dialog could be shown, for example when the bridge is detached.
     */
    public void startLoading(final JSONObject param, final JsCallback jsCallback) {
        showLoading2();
        callbackEmpty(jsCallback);
    }

    /**
     * When detached, this returns without replying.
     */
    public void stopLoading(final JSONObject param, final JsCallback jsCallback) {
        if (isDetached()) {
            return;
        }
        hideLoading();
        callbackEmpty(jsCallback);
    }

    public void openWebView(final JSONObject param, final JsCallback jsCallback) {
        dispatchJsMethod("openWebView", param, jsCallback);
        callbackEmpty(jsCallback);
    }

    /**
     * Never calls jsCallback. "long" set to true picks LENGTH_LONG; otherwise LENGTH_SHORT is
     * used.
     */
    public void toast(final JSONObject param, final JsCallback jsCallback) {
        if (isDetached()) {
            return;
        }
        Context c = getWebView().getContext();
        ToastUtil.show(c, param.optBoolean("long", false) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, param.optString("msg"));
    }

    public void startIntent(final JSONObject param, final JsCallback jsCallback) {
        final Context c;
        if (isDetached()) {
            c = null;
        } else {
            c = getWebView().getContext();
        }
        if (isDetached() || c == null) {
            return;
        }
        // An empty uri is logged and ends the request with no reply. Past this point the finally
        // block always replies, even when parsing or starting the activity fails.
        String uri = param.optString("uri", "");
        if (TextUtils.isEmpty(uri)) {
            Log.e("", "### startIntent -> wrong params !!!");
            return;
        }
        try {
            Uri uri2 = Uri.parse(uri);
            // The method query parameter becomes the intent action and the whole uri becomes its
            // data. For example, method=android.intent.action.VIEW yields a VIEW intent for that
            // uri.
            final String method = uri2.getQueryParameter("method");
            if (!TextUtils.isEmpty(method)) {
                Intent intent = new Intent(method, uri2);
                // As a browser does for a link: only a target that declares it takes links from
                // web pages may answer.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not itself an activity.
                if (!(c instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                c.startActivity(intent);
            } else {
                Log.e("", "### wrong intent : " + uri2.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            callbackEmpty(jsCallback);
        }

    }

    /**
     * Must be called before any method that needs the activity; until then those methods return
     * early.
     */
    public void attach(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * The parent detaches first. Then pending main-thread posts are cleared so no late result
     * touches the dialog or replies, and finally the dialog is dismissed.
     */
    @Override
    public void detach() {
        super.detach();
        mainHandler2.removeCallbacksAndMessages(null);
        DialogUtils.dismiss(loadingDialog);
    }

    public void setApkComment(String comment) {
        this.apkComment = comment;
    }

    public void backEnsure(final JSONObject param, final JsCallback jsCallback) {
        dispatchJsMethod("backEnsure", param, jsCallback);
        callbackEmpty(jsCallback);
    }

    /**
     * The javascript: URL runs in the current page. The try/catch keeps a page without an NDB
     * object from raising an error.
     */
    public void backPressed() {
        if (isDetached()) {
            return;
        }
        getWebView().loadUrl("javascript:try{ NDB.onAndroidGoBack(); }catch(e){}");
    }

    public void onReload() {
        if (isDetached()) {
            return;
        }
        getWebView().loadUrl("javascript:try{console.log('onAndroidResume');NDB.onAndroidReload();}catch(e){}");
    }

    /**
     * Like backPressed, onReload and onStop, this is a no-op once detached.
     */
    public void onResume() {
        if (isDetached()) {
            return;
        }
        getWebView().loadUrl("javascript:try{console.log('onAndroidResume');NDB.onAndroidResume();}catch(e){}");
    }

    public void onStop() {
        if (isDetached()) {
            return;
        }
        getWebView().loadUrl("javascript:try{console.log('onAndroidStop');NDB.onAndroidStop();}catch(e){}");
    }


    public BaseBridge(final String name, final WebView webView) {
        super(name, webView);
    }

    /**
     * Logs an analytics event named by eventName, with eventParams flattened into string values.
     * The page always gets {} back, even when nothing was logged.
     */
    public void sendEvent(final JSONObject param, final JsCallback jsCallback) {
        String eventName = getParam("eventName", param);
        // A null param gives an empty object here, but eventName is then empty too, so nothing is
        // logged.
        JSONObject eventParams = param != null ? param.optJSONObject("eventParams") : new JSONObject();
        if (!TextUtils.isEmpty(eventName)) {
            if (eventParams == null || eventParams.length() <= 0) {
                AnalyticsTracker.getInstance().logEvent(eventName);
            } else {
                Iterator<String> keys = eventParams.keys();
                Bundle bundle = new Bundle();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Each value is turned into a string. For example, {"level":3} becomes
                    // level="3", and a nested object becomes its JSON text.
                    bundle.putString(key, getParam(key, eventParams));
                }
                AnalyticsTracker.getInstance().logEvent(bundle, eventName);
            }
        }
        callbackEmpty(jsCallback);
    }

    /**
     * Sends a bare {}. It is not passed through wrapResult, unlike fireFileCallback.
     */
    public static void callbackEmpty(JsCallback callback) {
        invokeCallback(new JSONObject(), callback);
    }

    /**
     * A null callback is ignored, so callers need not check it first.
     */
    public static void invokeCallback(JSONObject result, JsCallback callback) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Builds {"filePath": path}, or {} when the path is empty, and sends it through wrapResult.
     */
    public static void fireFileCallback(JsCallback callback, String filePath) {
        JSONObject result = new JSONObject();
        if(!TextUtils.isEmpty(filePath)) {
            try {
                result.put("filePath", filePath);
            } catch(Exception exception) {
                exception.printStackTrace();
            }
        }
        invokeCallback(WebViewBridge.wrapResult(result), callback);
    }

        /**
         * Invokes every registered handler for the given js method name.
         */
        public static void dispatchJsMethod(String methodName, JSONObject param, JsCallback callback) {
            // Maps each receiver object to a map from method name to Method. Receivers are visited
            // in HashMap order, which is unspecified.
            HashMap handlers = JsMethodBus.getInstance().methodMap;
            if(handlers.isEmpty()) {
                Log.e("JSAMethodBus", "### no js method");
                return;
            }
            if(!TextUtils.isEmpty(methodName)) {
                for(Object receiver: handlers.keySet()) {
                    // Receivers that have no method of this name are skipped.
                    Method method = (Method) ((Map)handlers.get(receiver)).get(methodName);
                    if(method != null) {
                        // Makes non-public handler methods callable.
                        method.setAccessible(true);
                        try {
                            // The handler must accept a JSONObject and a JsCallback. An exception
                            // thrown inside a handler arrives as an InvocationTargetException and
                            // is only printed, so the loop goes on to the remaining receivers.
                            method.invoke(receiver, param, callback);
                        } catch(IllegalAccessException | InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    /**
     * Returns "" for a null param or a missing key, and the string form of any non-string value.
     */
    public static String getParam(String key, JSONObject param) {
        return param == null ? "" : param.optString(key);
    }

    /**
     * True for a null param, a missing or empty url, or a url that reads "null" in any case.
     * optString renders a JSON null as that text.
     */
    public static boolean isUrlEmpty(JSONObject param) {
        return param == null || (
                (TextUtils.isEmpty(param.optString("url"))) ||
                        ("null".equalsIgnoreCase(param.optString("url")))
        );
    }

    /**
     * True before attach and after the activity has been collected.
     */
    public final boolean isActivityGone() {
        return activityRef == null || activityRef.get() == null;
    }

    /**
     * Does nothing when detached, when there is no activity, or while a dialog is already showing,
     * so repeated calls never stack dialogs.
     */
    public final void showLoading2() {
        if (isDetached() || isActivityGone()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog2(activityRef.get());
        loadingDialog.show();
    }

    public final void hideLoading() {
        DialogUtils.dismiss(loadingDialog);
    }
}
