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
import com.walletconnect.a36
import com.walletconnect.an4
import com.walletconnect.bj
import com.walletconnect.dn4
import com.walletconnect.fo3
import com.walletconnect.fv4
import com.walletconnect.gc2
import com.walletconnect.h44
import com.walletconnect.hp3
import com.walletconnect.hx4
import com.walletconnect.ii3
import com.walletconnect.je
import com.walletconnect.jr0
import com.walletconnect.jw1
import com.walletconnect.k92
import com.walletconnect.l45
import com.walletconnect.lo3
import com.walletconnect.no3
import com.walletconnect.nz4
import com.walletconnect.o63
import com.walletconnect.p82
import com.walletconnect.r11
import com.walletconnect.t13
import com.walletconnect.u74
import com.walletconnect.u81
import com.walletconnect.up2
import com.walletconnect.ux1
import com.walletconnect.vj0
import com.walletconnect.vu2
import com.walletconnect.w02
import com.walletconnect.wj
import com.walletconnect.xe3
import com.walletconnect.yk5
import com.walletconnect.zd5
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference

open class MainBrowserBridge(name: String, webView: WebView) : BrowserBridge(name, webView) {
    @JvmField
    var hiddenWebViews: jw1? = null
    fun getHiddenWebViews(): jw1 {
        if (hiddenWebViews == null) {
            hiddenWebViews = jw1(getWebView().getParent() as ViewGroup)
        }
        return hiddenWebViews!!
    }

    override fun detach() {
        super.detach()
        if (hiddenWebViews != null) {
            hiddenWebViews!!.b.clear()
        }
    }

    public override fun takeScreenShot(param: JSONObject?, callback: gc2?) {
        if (isDetached()) {
            return
        }
        showLoading2()
        val dir: File = a36.p(webViewRef.get()!!.getContext())
        var imageName: String =
            java.lang.System.currentTimeMillis().toString() + ".jpg"
        val saveFile = File(dir, imageName)
        val webView: WebView? = webViewRef.get() as WebView?
        val task = u74(this, callback)

        if (webView != null) {
            val coord = param!!.optJSONObject("image_coordinate")
            val x = coord.optDouble("x").toFloat()
            val y = coord.optDouble("y").toFloat()
            val w = coord.optDouble("w").toFloat()
            val h = coord.optDouble("h").toFloat()
            val r = coord.optDouble("r").toFloat()
            val shot: Thread =
                o63(WeakReference<WebView?>(webView), x, y, w, h, r, saveFile, task)
            shot.setPriority(Thread.MAX_PRIORITY)
            shot.start()
        }
    }

    open fun saveImageToGallery(param: JSONObject?, callback: gc2?) {
        if (isDetached()) {
            return
        }
        if (param != null) {
            val view: up2 = object : up2() {
                override fun showLoading() {
                    showLoading2()
                }

                override fun u() {
                    hideLoading()
                }
            }
            w02().a(
                param.optString("path"), view
            ) { fireCallback(callback) }
        }
    }

    open fun shareToTwitter(param: JSONObject?, callback: gc2?) {
        if (param != null) {
            val path: String = param.optString("path")
            val content: String = param.optString("content")
            if (hx4.J(path, "http", false)) {
                //download image to local
                showLoading2()
                val dir: File = a36.p(ii3.k())
                val downloadImage = File(
                    dir, java.lang.System.currentTimeMillis()
                        .toString() + "_download_to_share.jpg"
                )
                p82.b().a(
                    path, downloadImage, no3(this, content)
                )
            } else {
                shareFile2(content, path)
            }
        }
        fireCallback(callback)
    }

    open fun changeLang(param: JSONObject?, callback: gc2?) {
        if (param != null) {
            val s: String = param.optString("lang")
            wj.a().c(s)
            fireCallback(callback)
        }
    }

    @Throws(JSONException::class)
    open fun getDebugStatus(param: JSONObject?, callback: gc2?) {
        var currentEnv: String? = bj.a()
        if (TextUtils.isEmpty(currentEnv)) {
            currentEnv = ux1.a //fall back to the default environment
        }
        val debug: Boolean = currentEnv == "dev.app.example"
        val result = JSONObject()
        result.put("debug", debug)
        invokeCallback(result, callback)
    }

    override fun toast(param: JSONObject, callback: gc2?) {
        if (isDetached()) {
            return
        }
        val isLong: Boolean = param.optBoolean("long", false)
        val msg: String = param.optString("msg")
        val context: Context = ii3.k()
        if (isLong) {
            l45.c(context, Toast.LENGTH_LONG, msg)
        } else {
            l45.c(context, Toast.LENGTH_SHORT, msg)
        }
    }

    override fun openWebView(param: JSONObject?, callback: gc2?) {
        if (isDetached()) {
            return
        }
        if (param != null) {
            val url: String = param.optString("url")
            val context = h44.b().a()
            AviveJSBrowserActivity.launch(context, url)
        }
        fireCallback(callback)
    }

    open fun openSystemBrowser(param: JSONObject?, callback: gc2?) {
        if (param != null) {
            val uri: Uri =
                Uri.parse(param.optString("url"))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            h44.b().a()
                .startActivity(intent)
            fireCallback(callback)
        }
    }

    fun shareFile2(title: String?, path: String?) {
        val activity = h44.b().a()
        val defaultShare = an4(null, title)
        val share =
            if (!TextUtils.isEmpty(path)) an4(File(path!!), title) else defaultShare
        dn4.b.a(activity, share)
    }

    open fun getStatusBarHeight(param: JSONObject?, callback: gc2?) {
        if (isDetached()) return
        val context = h44.b().a()
        val statusBarHeight: Int = fv4.a(context)
        val density: Float = context.getResources().getDisplayMetrics().density
        val value = JSONObject()
        je.d(value, "height", (statusBarHeight / density + 0.5f).toInt())
        invokeCallback(k92.a(value), callback)
    }

    override fun openDeepLink(param: JSONObject?, callback: gc2?) {
        if (isDetached()) return
        if (param != null) {
            val link: String = param.optString("link")
            jr0.d(link)
        }
        fireCallback(callback)
    }

    open fun openUserCard(param: JSONObject?, callback: gc2?) {
        if (isDetached()) {
            return
        }
        if (param != null) {
            val userId: Long = param.optLong("userId")
            OtherProfileActivity.Launcher.start(
                h44.b().a(), userId
            )
        }
        fireCallback(callback)
    }

    open fun saveUser(param: JSONObject?, callback: gc2?) {
        if (param != null) {
            val token: String? = param.optString("token")
            val user = param.optJSONObject("user")
            je.d(user, "token", token)
            zd5.f.i(user)
            fireCallback(callback)
        }
    }

    //clear bind
    open fun unBindPushToken(param: JSONObject?, callback: gc2?) {
        val pushSdk = lo3.MANAGER
        pushSdk.unbindPushToken(zd5.f.e().token, "logout")
        pushSdk.resetUploadStatus()
        fireCallback(callback)
    }

    open fun bindPushToken(param: JSONObject?, callback: gc2?) {
        if (zd5.f.g()) {
            fo3.a()
            fo3.b("App init")
        }
        fireCallback(callback)
    }

    open fun openHiddenWebView(param: JSONObject?, callback: gc2?) {
        if (isDetached()) {
            return
        }
        val webViews: jw1 = getHiddenWebViews()
        if (param != null) {
            val url = param.optString("url")
            if (!TextUtils.isEmpty(url)) {
                //not open if already opened
                if (!webViews.b.containsKey(url)) {
                    val holder = v82()
                    holder.e(h44.b().a(), null)
                    val webView: WebView = holder.a
                    webViews.a.addView(webView, 1, 1)
                    webViews.b.put(url, webView)
                    webView.loadUrl(url)
                }
            }
        }
        fireCallback(callback)
    }

    open fun closeHiddenWebView(param: JSONObject?, callback: gc2?) {
        if (isDetached()) return
        if (param != null) {
            val result: JSONObject? = param.optJSONObject("result")
            if (result != null) {
                u81.b().e(
                    xe3(result, param.optBoolean("is_success"))
                )
            }
        }
        val webViews: jw1 = getHiddenWebViews()
        if (param != null) {
            val url = param.optString("url")
            if (!TextUtils.isEmpty(url)) {
                if (webViews.b.containsKey(url)) {
                    val webView = webViews.b.get(url)
                    webViews.a.removeView(webView)
                    webViews.b.remove(url)
                }
            }
        }
        fireCallback(callback)
    }

    open fun retrieveHiddenContent(param: JSONObject?, callback: gc2?) {
        if (isDetached()) return
        val delayInSec: Long = if (param != null) param.optLong("delay") else 0
        val delayMillis: Long = delayInSec * 1000
        handler.postDelayed(hp3(this, param, 1, callback), delayMillis)
    }

    open fun webLoadComplete(param: JSONObject?, callback: gc2?) {
        u81.b().e(yk5())
        fireCallback(callback)
    }

    open fun getGpsInfo(param: JSONObject?, callback: gc2?) {
        val requiredPermissions: Array<String> = arrayOf<String>(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val context = h44.b().a()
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
                context.requestPermissions(
                    requiredPermissions, vu2(this, callback)
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun startLocationService(callback: gc2?) {
            if (t13.e == null) {
                synchronized(t13::class.java) {
                    if (t13.e == null) {
                        t13.e = t13()
                    }
                }
            }
            val tracker = t13.e!!
            t13.f = System.currentTimeMillis()
            tracker.c = callback
            val nativeTracker = tracker.b
            val context = ii3.k()
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                try {
                    val locationManager =
                        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    nativeTracker.d = locationManager
                    val providers = locationManager.getProviders(true)
                    // prefer GPS, fall back to the network provider
                    val provider: String? = when {
                        providers.contains(LocationManager.GPS_PROVIDER) -> {
                            r11.l("NativeLocationTracker", "GPS Provider")
                            LocationManager.GPS_PROVIDER
                        }
                        providers.contains(LocationManager.NETWORK_PROVIDER) -> {
                            r11.l("NativeLocationTracker", "Network Provider")
                            LocationManager.NETWORK_PROVIDER
                        }
                        else -> {
                            r11.l("NativeLocationTracker", "No Provider")
                            null
                        }
                    }
                    if (provider != null) {
                        nativeTracker.e = provider
                        val lastKnownLocation = locationManager.getLastKnownLocation(provider)
                        if (lastKnownLocation != null) {
                            nativeTracker.c = lastKnownLocation
                        }
                        val criteria = Criteria()
                        criteria.accuracy = Criteria.ACCURACY_FINE
                        locationManager.requestSingleUpdate(criteria, nativeTracker, null)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            nativeTracker.a = tracker
            nativeTracker.b = vj0(tracker)
            tracker.d.postDelayed(nz4(tracker, 1), 10000L)
        }

        @JvmStatic
        fun requestNotificationPermission() {
            val context = h44.b().a()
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
