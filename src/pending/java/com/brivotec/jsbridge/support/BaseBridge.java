/*
 * Implements the native side of a JavaScript bridge for a WebView. Methods that take a JSONObject
 * and a JsCallback serve requests from the page. Some act locally: the loading dialog, toasts,
 * analytics, intents, screenshots, and APK and image sharing. Others forward the request by name
 * through dispatchToBus to methods registered on JsMethodBus. Replies go back through sendResult,
 * which builds a javascript:NDB.onFinish call and posts it on the callback's handler. The activity
 * is held only weakly after attach, and several handlers return without replying once the bridge
 * is detached or the activity is gone. Lifecycle hooks push NDB events into the page with loadUrl.
 */
package com.brivotec.jsbridge.support;

import a5.JsBridgeBase;
import a5.JsCallback;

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

import b7.LoadingDialog;

import c5.ImageSaver;

import d0.JsonHelper;

import e5.ApkShareListener;
import e5.JsMethodBus;

import f5.ScreenShotTask;
import f5.ScreenShots;

import f8.FileUtils;
import f8.ToastUtils;

import h0.DialogUtils;

import p8.AnalyticsHub;

import u6.ApkFileCallback;
import u6.ApkFileTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseBridge extends JsBridgeBase {
    /**
     * Bound to the main looper; detach removes every callback and message queued on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until the first showLoading; dismissed through DialogUtils by detach, stopLoading and
     * the share callbacks.
     */
    public LoadingDialog loadingDialog;
    /**
     * Null until attach is called; isActivityGone treats both a null reference and a cleared one
     * as gone.
     */
    public WeakReference<Activity> activityRef;
    public String apkComment;// apk注释
    public BaseBridge(String bridgeName, WebView webView) {
        super(bridgeName, webView);
        // Starts empty, so shareApk hands ApkFileTask a non-null comment even when setApkComment
        // was never called.
        apkComment = "";
    }

    public void setApkComment(String comment) {
        this.apkComment = comment;
    }

    /**
     * Replies with {} so the page's pending callback completes even when there is no data to
     * return.
     */
    public static void sendEmptyResult(JsCallback callback) {
        sendResult(new JSONObject(), callback);
    }

    /**
     * Null params give an empty string, and optString also gives one for a missing key, so callers
     * only need TextUtils.isEmpty.
     */
    public static String getStringParam(String key, JSONObject params) {
        return params != null ? params.optString(key) : "";
    }

    /**
     * Rejects null params, a missing or empty url, and the literal text null in any case; for
     * example {"url":"NULL"} counts as invalid.
     */
    public static boolean isUrlInvalid(JSONObject params) {
        return params == null || TextUtils.isEmpty(params.optString("url"))
                || "null".equalsIgnoreCase(params.optString("url"));
    }

    public void attach(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Forwards to the bus first, then replies with an empty result whether or not any target
     * handled the call.
     */
    public void backEnsure(final JSONObject params, final JsCallback callback) {
        dispatchToBus("backEnsure", params, callback);
        sendEmptyResult(callback);
    }

    public void backPressed() {
        if (isDetached()) {
            return;
        }

        // The try/catch keeps a page that defines no NDB.onAndroidGoBack from raising a script
        // error.
        getWebView().loadUrl("javascript:try{ NDB.onAndroidGoBack(); }catch(e){}");
    }

    public void closeWebView(final JSONObject params, final JsCallback callback) {
        dispatchToBus("closeWebView", params, callback);
        sendEmptyResult(callback);
    }

    /**
     * Each eventParams value is copied into the Bundle as text via optString, so {"level":3}
     * becomes level="3". A missing eventParams object logs the bare event. Null params give an
     * empty eventName, so nothing is logged. The empty reply is sent in every case.
     */
    public void sendEvent(final JSONObject params, final JsCallback callback) {
        String eventName = getStringParam("eventName", params);
        JSONObject eventParams = params != null ? params.optJSONObject("eventParams") : new JSONObject();
        if (!TextUtils.isEmpty(eventName)) {
            if (eventParams != null && eventParams.length() > 0) {
                Iterator<String> keys = eventParams.keys();
                Bundle params1 = new Bundle();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params1.putString(key, getStringParam(key, eventParams));
                }
                // 将参数上报打点
                AnalyticsHub.instance().logEventWithParams(params1, eventName);
            } else {
                // 没有参数直接打点
                AnalyticsHub.instance().logEvent(eventName);
            }
        }
        sendEmptyResult(callback);
    }

    public final boolean isActivityGone() {
        return activityRef == null || activityRef.get() == null;
    }

    // detach
    @Override
    public void detach() {
        // The parent detaches first. Then queued main-thread work is dropped and the dialog is
        // dismissed, so neither outlives the page.
        super.detach();
        mainHandler.removeCallbacksAndMessages(null);
        DialogUtils.dismiss(loadingDialog);
    }

    public final void showLoading() {
        // Does nothing after detach or once the activity is gone.
        if (isDetached() || isActivityGone()) {
            return;
        }
        // create Dialog if need
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog(activityRef.get());
            loadingDialog.show();
        }
    }

    // onReload
    public void onReload() {
        if (isDetached()) {
            return;
        }
        // Calls NDB.onAndroidReload inside try/catch, so a page without NDB does not throw.
        getWebView().loadUrl("javascript:try{console.log('onAndroidResume');NDB.onAndroidReload();}catch(e){}");
    }

    // onResume
    public void onResume() {
        if (isDetached()) {
            return;
        }

        getWebView().loadUrl("javascript:try{console.log('onAndroidResume');NDB.onAndroidResume();}catch(e){}");
    }

    // onStop
    public void onStop() {
        if (isDetached()) {
            return;
        }
        // Same pattern as onResume, calling NDB.onAndroidStop.
        getWebView().loadUrl("javascript:try{console.log('onAndroidStop');NDB.onAndroidStop();}catch(e){}");
    }

    public void openWebView(JSONObject params, JsCallback callback) {
        dispatchToBus("openWebView", params, callback);
        sendEmptyResult(callback);
    }

    /**
     * Makes a shareable copy of the installed APK on a background thread. Then it either saves
     * imgUrl first and hands both files to ApkShareListener, or dispatches shareApk with filePath
     * added to params. When the activity is gone it returns silently, and this method never
     * replies itself.
     */
    public void shareApk(final JSONObject params, final JsCallback callback) {
        if (isActivityGone()) {
            return;
        }
        showLoading();
        final String imgUrl = getStringParam("imgUrl", params);
        final Context context = activityRef.get().getApplicationContext();

        String apkName = getStringParam("apkName", params);
        // Without apkName the app label is used, and SharedApk is kept if the package lookup
        // throws.
        if (TextUtils.isEmpty(apkName)) {
            apkName = "SharedApk";
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = packageManager.getApplicationInfo(context.getApplicationInfo().packageName, 0);
            }catch (Exception ignored) {}
            if (applicationInfo != null) {
                apkName = (String) packageManager.getApplicationLabel(applicationInfo);
            }
        }
        final String fileName = androidx.appcompat.graphics.drawable.a_2.g(apkName, ".apk");
        // Captured now, so a setApkComment made while the task runs does not change this share.
        final String comment = apkComment;

        ApkFileCallback apkFileCallback = new ApkFileCallback() {
            @Override
            public void onApkReady(File apkFile) {
                // shared icon if need
                if (!TextUtils.isEmpty(imgUrl)) {
                    // The image is saved to the cache dir under a millisecond-timestamped name
                    // ending in _shared.jpg.
                    File dir = new File(FileUtils.cacheDir(activityRef.get()),
                            System.currentTimeMillis() + "_shared.jpg");
                    ImageSaver imageSaver;
                    // Lazily creates the shared ImageSaver.instance under the class lock, so
                    // concurrent callers end up with one instance.
                    synchronized (ImageSaver.class) {
                        if (ImageSaver.instance == null) {
                            ImageSaver.instance = new ImageSaver();
                        }
                        imageSaver = ImageSaver.instance;
                    }
                    imageSaver.save(imgUrl, dir, new ApkShareListener(BaseBridge.this, params, apkFile, callback));
                } else {
                    // With no image the dialog closes here; a null or missing apkFile ends the
                    // share with no dispatch and no reply.
                    DialogUtils.dismiss(loadingDialog);
                    if (apkFile != null && apkFile.exists()) {
                        JsonHelper.put(params, "filePath", apkFile.getAbsolutePath());
                        dispatchToBus("shareApk", params, callback);
                    }
                }
            }
        };

        String apkFilePath = null;
        if (context != null) {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                // publicSourceDir is the path of the installed APK file that ApkFileTask reads
                // from.
                apkFilePath = applicationInfo.publicSourceDir;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // If the source path cannot be read, the callback runs at once with null. With imgUrl
            // set, the image is still saved and ApkShareListener gets a null file.
            if (TextUtils.isEmpty(apkFilePath)) {
                apkFileCallback.onApkReady(null);
                return;
            }

            String finalApkFilePath = apkFilePath;
            // ApkFileTask gets the source path, the target file name, the captured comment and
            // apkFileCallback, and runs on a new max-priority thread named apk.
            Thread thread = new Thread(new ApkFileTask(finalApkFilePath, context, fileName, comment, apkFileCallback), "apk");
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();
        }
    }

    public void shareFile(final JSONObject params, final JsCallback callback) {
        String shareText = getStringParam("shareText", params);
        String filePath = getStringParam("filePath", params);
        // Needs text or a file path and a live activity. No reply is sent here; the callback is
        // passed on to the bus handlers.
        if ((!TextUtils.isEmpty(shareText) || !TextUtils.isEmpty(filePath)) && !isActivityGone()) {
            dispatchToBus("shareFile", params, callback);
        }
    }

    /**
     * A text-only share dispatches straight away. With imgUrl, the image is first saved into the
     * cache and shareMediaText is dispatched with filePath set to the saved path.
     */
    public void shareMediaText(final JSONObject params, final JsCallback callback) {
        if (isActivityGone()) {
            return;
        }
        final String shareText = getStringParam("shareText", params);
        final String imgUrl = getStringParam("imgUrl", params);

        // 文字，图片，都为空，就认为分享失败
        if (TextUtils.isEmpty(shareText) && TextUtils.isEmpty(imgUrl)) {
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            dispatchToBus("shareMediaText", params, callback);
            return;
        }
        if (isActivityGone()) {
            return;
        }
        showLoading();

        File dir = new File(FileUtils.cacheDir(activityRef.get()), System.currentTimeMillis() + "_shared.jpg");
        ImageSaver imageSaver;
        synchronized (ImageSaver.class) {
            if (ImageSaver.instance == null) {
                ImageSaver.instance = new ImageSaver();
            }
            imageSaver = ImageSaver.instance;
        }
        imageSaver.save(imgUrl, dir, new ImageSaver.Callback() {
            @Override
            public void onSaved(String path) {
                DialogUtils.dismiss(loadingDialog);
                // An empty path from the saver closes the dialog and drops the share with no
                // reply.
                if (!TextUtils.isEmpty(path)) {
                    JsonHelper.put(params, "filePath", path);
                    dispatchToBus("shareMediaText", params, callback);
                }
            }
        });
    }

    public void shareText(final JSONObject params, final JsCallback callback) {
        String shareText = getStringParam("shareText", params);
        if (!TextUtils.isEmpty(shareText) && !isActivityGone()) {
            dispatchToBus("shareText", params, callback);
        }
    }

    /**
     * Builds javascript:NDB.onFinish('<id>', <json>); for example id cb7 with {} gives
     * javascript:NDB.onFinish('cb7', {});. It posts on callback.handler only when the WebView is
     * still referenced and the id is neither empty nor the text null. String.valueOf turns a null
     * result into the JSON literal null.
     */
    public static void sendResult(JSONObject result, JsCallback callback) {
        if (callback != null) {
            String json = String.valueOf(result);
            String callbackId = callback.callbackId;
            String format = String.format("javascript:NDB.onFinish('%s', %s);", callbackId, json);
            WeakReference<WebView> webViewRef = callback.webViewRef;
            if (webViewRef != null && webViewRef.get() != null) {
                WebView webView = webViewRef.get();
                if (webView != null && !TextUtils.isEmpty(callbackId) && !"null".equalsIgnoreCase(callbackId)) {
                    callback.handler.post(new androidx.core.content.res.a_2(2, webView, format));
                }
            }
        }
    }

    public void startIntent(final JSONObject data, final JsCallback callback) {
        Context context = isDetached() ? null : getWebView().getContext();
        if (isDetached() || context == null) {
            return;
        }
        String url = data.optString("uri", "");
        if (TextUtils.isEmpty(url)) {
            Log.e("", "### startIntent -> wrong params !!!");
        } else {
            try {
                Uri uri = Uri.parse(url);
                String method = uri.getQueryParameter("method");
                if (!TextUtils.isEmpty(method)) {
                    Intent intent = new Intent(method, uri);
                    // As a browser does for a link: only a target that declares it takes links
                    // from web pages may answer.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // startActivity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                    context.startActivity(intent);
                } else {
                    Log.e("", "### wrong intent : " + uri.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                sendEmptyResult(callback);
            }
        }
    }

    /**
     * Captures the WebView region given by image_coordinate (x, y, w, h and r as floats) into a
     * timestamped jpg in the cache dir, using a ScreenShotTask thread. No reply is sent from this
     * method.
     */
    public void takeScreenShot(final JSONObject data, final JsCallback callback) {
        if (isDetached()) {
            return;
        }
        showLoading();

        File dir = new File(FileUtils.cacheDir(webViewRef.get().getContext()), System.currentTimeMillis() + ".jpg");
        WebView webView = webViewRef.get();
        ScreenShots.Listener listener = new ScreenShots.Listener() {
        };
        if (webView == null) {
            return;
        }
        JSONObject coordinate = data.optJSONObject("image_coordinate");
        // Without image_coordinate the dialog closes and nothing is captured.
        if (coordinate == null) {
            DialogUtils.dismiss(loadingDialog);
            return;
        }
        // optDouble gives NaN for a missing field, so absent coordinates reach the task as NaN.
        float x = (float) coordinate.optDouble("x");
        float y = (float) coordinate.optDouble("y");
        float w = (float) coordinate.optDouble("w");
        float h = (float) coordinate.optDouble("h");
        float r = (float) coordinate.optDouble("r");

        // execute task.
        Thread thread = new ScreenShotTask(new WeakReference<>(webView), x , y , w , h, r, dir, listener);
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }

    /**
     * Looks the name up in every registered target's map and reflectively invokes each match with
     * (params, callback), so one call may reach several targets or none. An empty registry or an
     * empty name calls nothing. Access and invocation errors are printed and the loop continues.
     */
    public static void dispatchToBus(String method, JSONObject params, JsCallback callback) {
        HashMap<Object, Map<String, Method>> methodsByTarget = JsMethodBus.instance().methodsByTarget;
        if (methodsByTarget.isEmpty()) {
            Log.e("JSAMethodBus", "没有提供可调用的参数");
            return;
        }
        if (TextUtils.isEmpty(method)) {
            return;
        }
        for (Object target : methodsByTarget.keySet()) {
            Map<String, Method> methodsMap = methodsByTarget.get(target);
            Method targetMethod = methodsMap.get(method);
            if (targetMethod != null) {
                // Lets registered methods be invoked even when they are not public.
                targetMethod.setAccessible(true);
                try {
                    targetMethod.invoke(target, params, callback);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void startLoading(final JSONObject data, final JsCallback callback) {
        // showLoading does the detach and activity checks itself; the empty reply is sent either
        // way.
        showLoading();
        sendEmptyResult(callback);
    }

    public void stopLoading(final JSONObject data, final JsCallback callback) {
        // After detach it returns without dismissing or replying.
        if (isDetached()) {
            return;
        }
        // 停止Loading
        DialogUtils.dismiss(loadingDialog);
        sendEmptyResult(callback);
    }

    public void toast(JSONObject data, JsCallback callback) {
        if (isDetached()) {
            return;
        }

        // Setting long to true selects LENGTH_LONG, anything else LENGTH_SHORT. A missing msg
        // shows empty text, and no reply is sent.
        int duration = data.optBoolean("long", false) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Context context = getWebView().getContext();
        ToastUtils.show(context,
                duration,
                data.optString("msg"));
    }

    /**
     * Replies {"result":{"filePath":path}}, or {"result":{}} when path is empty; for example path
     * a.jpg gives {"result":{"filePath":"a.jpg"}}.
     */
    public static void fireFileCallback(JsCallback callback, String path) {
        JSONObject data = new JSONObject();
        if (!TextUtils.isEmpty(path)) {
            try {
                data.put("filePath", path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        JSONObject result = new JSONObject();
        try {
            result.putOpt("result", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendResult(result, callback);
    }

}
