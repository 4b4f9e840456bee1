/*
 * Native side of the "browser" bridge: each open method takes the page's JSON parameters and a
 * JsCallback, performs one app action and often answers with an empty result through
 * callbackEmpty. Actions cover screenshots, saving and sharing images, language, toasts, opening
 * screens, links and user cards, storing the user, push tokens, hidden background WebViews and
 * location. Many methods return at once when the bridge is detached. Hidden WebViews live in one
 * lazily built HiddenWebViews keyed by URL. Location work goes through the companion's
 * startLocationService and its single shared LocationTracker.
 */
package com.pridadex.ui.web

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.LocationManager
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.android.common.ui.ui.activity.BaseAppCompatActivity
import com.android.web.jsbridge.support.BrowserBridge
import com.pridadex.ui.main.me.OtherProfileActivity
import com.walletconnect.FileUtils
import com.walletconnect.ShareContent
import com.walletconnect.DebugPrefs
import com.walletconnect.SharePlatformRegistry
import com.walletconnect.PushSdkConfig
import com.walletconnect.StatusBarUtils
import com.walletconnect.JsCallback
import com.walletconnect.ActivityTracker
import com.walletconnect.RetrieveHiddenContentTask
import com.walletconnect.AppContext
import com.walletconnect.JsonHelper
import com.walletconnect.Toaster
import com.walletconnect.HiddenWebViews
import com.walletconnect.WebViewBridge
import com.walletconnect.ToastUtil
import com.walletconnect.PushManager
import com.walletconnect.PushCallbackBinding
import com.walletconnect.WebScreenshotTask
import com.walletconnect.LocationTracker
import com.walletconnect.LocationErrorListener
import com.walletconnect.RetryRunnable
import com.walletconnect.ImageDownloader
import com.walletconnect.DialogUtils
import com.walletconnect.ScreenshotPathCallback
import de.greenrobot.event.EventBus
import com.simple.mvp.views.LoadingMvpView
import com.walletconnect.ApiConfig
import com.walletconnect.ImageSaver
import com.walletconnect.WebViewHolder
import com.walletconnect.LocaleManager
import com.walletconnect.HiddenWebViewClosedEvent
import com.walletconnect.WebLoadCompleteEvent
import com.walletconnect.AppSettings2
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference

open class MainBrowserBridge(name: String, webView: WebView) : BrowserBridge(name, webView) {
    @JvmField
    var hiddenWebViews: HiddenWebViews? = null
    /**
     * Built on first use over the page WebView's parent, which must be a ViewGroup at that moment;
     * later calls reuse the same instance.
     */
    fun getHiddenWebViews(): HiddenWebViews {
        if (hiddenWebViews == null) {
            hiddenWebViews = HiddenWebViews(getWebView().getParent() as ViewGroup)
        }
        return hiddenWebViews!!
    }

    /**
     * Only the URL map is emptied; views already in the container are left in place.
     */
    override fun detach() {
        super.detach()
        if (hiddenWebViews != null) {
            hiddenWebViews!!.byUrl.clear()
        }
    }

    /**
     * Shows loading, then renders the region given by image_coordinate (x, y, w, h, r) on a
     * separate thread into a JPEG in the cache directory, named by the current millisecond.
     * ScreenshotPathCallback receives the outcome. With no image_coordinate, loading is hidden and
     * the callback is never answered.
     */
    public override fun takeScreenShot(param: JSONObject?, callback: JsCallback?) {
        if (isDetached()) {
            return
        }
        showLoading2()
        val dir: File = FileUtils.getCacheDirectory(webViewRef.get()!!.getContext())
        var imageName: String =
            java.lang.System.currentTimeMillis().toString() + ".jpg"
        val saveFile = File(dir, imageName)
        val webView: WebView? = webViewRef.get() as WebView?
        val task = ScreenshotPathCallback(this, callback)

        if (webView != null) {
            val coord = param!!.optJSONObject("image_coordinate")
            if (coord == null) {
                hideLoading()
                return
            }
            // optDouble gives NaN for a missing key, so an absent field reaches the task as
            // Float.NaN.
            val x = coord.optDouble("x").toFloat()
            val y = coord.optDouble("y").toFloat()
            val w = coord.optDouble("w").toFloat()
            val h = coord.optDouble("h").toFloat()
            val r = coord.optDouble("r").toFloat()
            val shot: Thread =
                WebScreenshotTask(WeakReference<WebView>(webView), x, y, w, h, r, saveFile, task)
            shot.setPriority(Thread.MAX_PRIORITY)
            shot.start()
        }
    }

    /**
     * Adapts the bridge's loading calls to the LoadingMvpView that ImageSaver expects, and answers
     * the page from the lambda passed to saveImage. A null param gets no answer.
     */
    open fun saveImageToGallery(param: JSONObject?, callback: JsCallback?) {
        if (isDetached()) {
            return
        }
        if (param != null) {
            val view: LoadingMvpView = object : LoadingMvpView {
                override fun showLoading() {
                    showLoading2()
                }

                override fun hideLoading() {
                    // The qualified call reaches the bridge's hideLoading; an unqualified call
                    // here would call this same override again without end.
                    this@MainBrowserBridge.hideLoading()
                }
            }
            ImageSaver().saveImage(
                param.optString("path"), view
            ) { callbackEmpty(callback) }
        }
    }

    /**
     * Any path beginning "http", which includes https, is first downloaded to a cache file, with a
     * PushCallbackBinding built from the text as the download's callback. Any other path is shared
     * straight away through shareFile, with the text as title. The page is answered at once,
     * before any download finishes, and also when param is null.
     */
    open fun shareToTwitter(param: JSONObject?, callback: JsCallback?) {
        if (param != null) {
            val path: String = param.optString("path")
            val content: String = param.optString("content")
            // Case-sensitive, so a path beginning HTTP is treated as local.
            if (path.startsWith("http", false)) {
                //download image to local
                showLoading2()
                val dir: File = FileUtils.getCacheDirectory(AppContext.getContext())
                val downloadImage = File(
                    dir, java.lang.System.currentTimeMillis()
                        .toString() + "_download_to_share.jpg"
                )
                ImageDownloader.getInstance().download(
                    path, downloadImage, PushCallbackBinding(this, content)
                )
            } else {
                shareFile(content, path)
            }
        }
        callbackEmpty(callback)
    }

    /**
     * A missing lang passes an empty string; the page is answered only when param is present.
     */
    open fun changeLang(param: JSONObject?, callback: JsCallback?) {
        if (param != null) {
            val s: String = param.optString("lang")
            LocaleManager.getInstance().setLanguage(s)
            callbackEmpty(callback)
        }
    }

    @Throws(JSONException::class)
    open fun getDebugStatus(param: JSONObject?, callback: JsCallback?) {
        // A debug host override wins; only when it is null or empty is the base URL from ApiConfig
        // used.
        var currentEnv: String? = DebugPrefs.getServerHost()
        if (TextUtils.isEmpty(currentEnv)) {
            currentEnv = ApiConfig.getBaseUrl() //fall back to the default environment
        }
        // debug is true only on an exact match with this one host string.
        val debug: Boolean = currentEnv == "dev.app.example"
        val result = JSONObject()
        result.put("debug", debug)
        invokeCallback(result, callback)
    }

    /**
     * Uses the application context, so a toast shows even with no current activity. long defaults
     * to false, giving a short toast. The callback is never answered.
     */
    override fun toast(param: JSONObject, callback: JsCallback?) {
        if (isDetached()) {
            return
        }
        val isLong: Boolean = param.optBoolean("long", false)
        val msg: String = param.optString("msg")
        val context: Context = AppContext.getContext()
        if (isLong) {
            ToastUtil.show(context, Toast.LENGTH_LONG, msg)
        } else {
            ToastUtil.show(context, Toast.LENGTH_SHORT, msg)
        }
    }

    /**
     * Opens the url in a new AviveJSBrowserActivity from the current activity. An empty or missing
     * url starts nothing, yet the page is still answered.
     */
    override fun openWebView(param: JSONObject?, callback: JsCallback?) {
        if (isDetached()) {
            return
        }
        if (param != null) {
            val url: String = param.optString("url")
            val context = ActivityTracker.getInstance().getCurrentActivity()
            AviveJSBrowserActivity.launch(context, url)
        }
        callbackEmpty(callback)
    }

    /**
     * Hands the url to an ACTION_VIEW intent from the current activity; the page is answered only
     * when param is present.
     */
    open fun openSystemBrowser(param: JSONObject?, callback: JsCallback?) {
        if (param != null) {
            val uri: Uri =
                Uri.parse(param.optString("url"))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            ActivityTracker.getInstance().getCurrentActivity()
                .startActivity(intent)
            callbackEmpty(callback)
        }
    }

    open fun getStatusBarHeight(param: JSONObject?, callback: JsCallback?) {
        if (isDetached()) return
        val context = ActivityTracker.getInstance().getCurrentActivity()
        val statusBarHeight: Int = StatusBarUtils.getStatusBarHeight(context)
        val density: Float = context.getResources().getDisplayMetrics().density
        val value = JSONObject()
        // Converts pixels to dp, rounding half up: 50 px at density 3 is 16.67 dp, and adding 0.5
        // then truncating gives 17.
        JsonHelper.put(value, "height", (statusBarHeight / density + 0.5f).toInt())
        invokeCallback(WebViewBridge.wrapResult(value), callback)
    }

    /**
     * The page is answered even for a null param.
     */
    override fun openDeepLink(param: JSONObject?, callback: JsCallback?) {
        if (isDetached()) return
        if (param != null) {
            val link: String = param.optString("link")
            Toaster.openDeepLink(link)
        }
        callbackEmpty(callback)
    }

    open fun openUserCard(param: JSONObject?, callback: JsCallback?) {
        if (isDetached()) {
            return
        }
        if (param != null) {
            // A missing userId opens the card for id 0.
            val userId: Long = param.optLong("userId")
            OtherProfileActivity.Launcher.start(
                ActivityTracker.getInstance().getCurrentActivity(), userId
            )
        }
        callbackEmpty(callback)
    }

    open fun saveUser(param: JSONObject?, callback: JsCallback?) {
        if (param != null) {
            val token: String? = param.optString("token")
            val user = param.optJSONObject("user")
            // The token is copied into the user object before it is stored, so the saved user
            // carries it; a missing token becomes an empty string.
            JsonHelper.put(user, "token", token)
            AppSettings2.instance.saveUser(user)
            callbackEmpty(callback)
        }
    }

    //clear bind
    open fun unBindPushToken(param: JSONObject?, callback: JsCallback?) {
        // Ignores param: unbinds the current user's token with the reason "logout", then resets
        // the upload status, in that order.
        val pushSdk = PushManager.MANAGER
        pushSdk.unbindPushToken(AppSettings2.instance.getCurrentUser().token, "logout")
        pushSdk.resetUploadStatus()
        callbackEmpty(callback)
    }

    open fun bindPushToken(param: JSONObject?, callback: JsCallback?) {
        // Binds only when a valid user is stored; the page is answered either way.
        if (AppSettings2.instance.hasValidUser()) {
            PushSdkConfig.getInstance()
            PushSdkConfig.bindToken("App init")
        }
        callbackEmpty(callback)
    }

    /**
     * Opens each URL at most once, so a URL already in the map is skipped. A new WebViewHolder is
     * attached with the current activity, and its WebView is added to the container at 1 by 1
     * pixel, so it loads without taking visible space.
     */
    open fun openHiddenWebView(param: JSONObject?, callback: JsCallback?) {
        if (isDetached()) {
            return
        }
        val webViews: HiddenWebViews = getHiddenWebViews()
        if (param != null) {
            val url = param.optString("url")
            if (!TextUtils.isEmpty(url)) {
                //not open if already opened
                if (!webViews.byUrl.containsKey(url)) {
                    val holder = WebViewHolder()
                    holder.attach(ActivityTracker.getInstance().getCurrentActivity(), null)
                    val webView: WebView = holder.webView
                    webViews.container.addView(webView, 1, 1)
                    // Registered before loading starts, so a repeat call for the same URL during
                    // the load is skipped.
                    webViews.byUrl.put(url, webView)
                    webView.loadUrl(url)
                }
            }
        }
        callbackEmpty(callback)
    }

    /**
     * When the page sends a result object, a HiddenWebViewClosedEvent carrying it and is_success
     * (false when missing) is posted first, even if no view is open for url. Then the view for
     * url, if any, is removed from the container and the map.
     */
    open fun closeHiddenWebView(param: JSONObject?, callback: JsCallback?) {
        if (isDetached()) return
        if (param != null) {
            val result: JSONObject? = param.optJSONObject("result")
            if (result != null) {
                EventBus.getDefault().post(
                    HiddenWebViewClosedEvent(result, param.optBoolean("is_success"))
                )
            }
        }
        val webViews: HiddenWebViews = getHiddenWebViews()
        if (param != null) {
            val url = param.optString("url")
            if (!TextUtils.isEmpty(url)) {
                if (webViews.byUrl.containsKey(url)) {
                    val webView = webViews.byUrl.get(url)
                    webViews.container.removeView(webView)
                    webViews.byUrl.remove(url)
                }
            }
        }
        callbackEmpty(callback)
    }

    open fun retrieveHiddenContent(param: JSONObject?, callback: JsCallback?) {
        if (isDetached()) return
        // The delay comes in seconds, so 3 becomes 3000 ms. A null param or missing delay posts
        // the task with no delay.
        val delayInSec: Long = if (param != null) param.optLong("delay") else 0
        val delayMillis: Long = delayInSec * 1000
        mainHandler.postDelayed(RetrieveHiddenContentTask(this, param, 1, callback), delayMillis)
    }

    open fun webLoadComplete(param: JSONObject?, callback: JsCallback?) {
        // Posts WebLoadCompleteEvent for native listeners, then answers the page.
        EventBus.getDefault().post(WebLoadCompleteEvent())
        callbackEmpty(callback)
    }

    /**
     * Needs both fine and coarse location. When both are granted, it starts location and then asks
     * for notification permission. Otherwise, if the current activity is a BaseAppCompatActivity,
     * it asks for both and does the same once every result is granted, answering empty on any
     * denial. Any other activity type gets no request and no answer.
     */
    open fun getGpsInfo(param: JSONObject?, callback: JsCallback?) {
        val requiredPermissions: Array<String> = arrayOf<String>(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val context = ActivityTracker.getInstance().getCurrentActivity()
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startLocationService(callback)
            requestNotificationPermission()
        } else {
            if (context is BaseAppCompatActivity) {
                context.requestPermissions(requiredPermissions) { grantResults ->
                    if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                        startLocationService(callback)
                        requestNotificationPermission()
                    } else {
                        callbackEmpty(callback)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun shareFile(title: String?, path: String?) {
            val activity = ActivityTracker.getInstance().getCurrentActivity()
            val defaultShare = ShareContent(null, title)
            val share =
                if (!TextUtils.isEmpty(path)) ShareContent(File(path!!), title) else defaultShare
            SharePlatformRegistry.instance.share(activity, share)
        }

        @JvmStatic
        fun startLocationService(callback: JsCallback?) {
            if (LocationTracker.instance == null) {
                synchronized(LocationTracker::class.java) {
                    if (LocationTracker.instance == null) {
                        LocationTracker.instance = LocationTracker()
                    }
                }
            }
            val tracker = LocationTracker.instance!!
            LocationTracker.lastStartTime = System.currentTimeMillis()
            tracker.pendingCallback = callback
            val nativeTracker = tracker.systemLocationListener
            val context = AppContext.getContext()
            // Either location permission is enough here, unlike getGpsInfo, which needs both.
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                try {
                    val locationManager =
                        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    nativeTracker.locationManager = locationManager
                    val providers = locationManager.getProviders(true)
                    // prefer GPS, fall back to the network provider
                    val provider: String? = when {
                        providers.contains(LocationManager.GPS_PROVIDER) -> {
                            DialogUtils.log("NativeLocationTracker", "GPS Provider")
                            LocationManager.GPS_PROVIDER
                        }
                        providers.contains(LocationManager.NETWORK_PROVIDER) -> {
                            DialogUtils.log("NativeLocationTracker", "Network Provider")
                            LocationManager.NETWORK_PROVIDER
                        }
                        else -> {
                            DialogUtils.log("NativeLocationTracker", "No Provider")
                            null
                        }
                    }
                    if (provider != null) {
                        nativeTracker.provider = provider
                        // A last known fix, if any, is kept before the fresh request is made.
                        val lastKnownLocation = locationManager.getLastKnownLocation(provider)
                        if (lastKnownLocation != null) {
                            nativeTracker.lastLocation = lastKnownLocation
                        }
                        val criteria = Criteria()
                        criteria.accuracy = Criteria.ACCURACY_FINE
                        // Requests a single update matching fine-accuracy criteria; with no looper
                        // given, it is delivered on the calling thread's looper.
                        locationManager.requestSingleUpdate(criteria, nativeTracker, null)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            nativeTracker.resultListener = tracker
            // the system provider failed first: now the fused provider is asked
            nativeTracker.errorListener = LocationErrorListener {
                DialogUtils.log("MixLocationTracker", "First Failed Time " + (System.currentTimeMillis() - LocationTracker.lastStartTime))
                // Clearing every pending message on the tracker's handler cancels the 10-second
                // retry, so the fallback request is not made twice.
                tracker.mainHandler.removeCallbacksAndMessages(null)
                tracker.requestLocation()
            }
            // Unless something clears the handler within 10 seconds, RetryRunnable then runs with
            // the tracker.
            tracker.mainHandler.postDelayed(RetryRunnable(tracker, 1), 10000L)
        }

        @JvmStatic
        fun requestNotificationPermission() {
            val context = ActivityTracker.getInstance().getCurrentActivity()
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (context is BaseAppCompatActivity) {
                    context.requestPermissions(
                        arrayOf<String>(
                            Manifest.permission.POST_NOTIFICATIONS
                        ), null
                    )
                }
            }
        }
    }
}
