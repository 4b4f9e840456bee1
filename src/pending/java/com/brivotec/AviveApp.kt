/*
 * Sets up the app's global singletons when the process starts. Firebase, MMKV storage and the
 * stream provider are set in every process of the app. Everything else runs only in the main
 * process, whose name equals the package name. That part fills global configuration objects in a
 * fixed order: common config, lifecycle callbacks, analytics parameters, time sync, request
 * configuration carrying the signing-certificate hash, the Retrofit client factory, the web
 * bridge, debug flags, and last the push token and push message handling.
 */
package com.brivotec

import analytics.AnalyticsHub
import analyticsparams.CommonConfigProvider
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.util.Log
import apikey.ApiKeyHolder
import appcontext.AppContextHolder
import appinfo.AppInfo
import applifecycle.AviveLifeCallback
import applifecycle.HomeBaseActivity
import baseconfig.CommonConfig
import com.google.android.gms.internal.measurement.f0_2
import com.brivotec.retrofit.timesync.TimeSyncManager
import com.brivotec.setup.http.MainTimeSynchronizerImpl
import com.brivotec.setup.http.OkFactoryProvider
import com.brivotec.setup.http.RequestParamsFactory
import com.brivotec.setup.http.RequestParamsProvider
import com.brivotec.setup.http.RetrofitNetworkProvider
import com.brivotec.setup.http.ServerConfig
import com.brivotec.setup.push.repo.PushTokenRepository
import com.brivotec.ui.web.MainBrowserActivity
import com.tencent.mmkv.MMKV
import firebase.FirebaseInitializer
import hash.SignatureHasher
import httpclient.RetrofitClientFactory
import com.brivotec.setup.http.HttpConfig
import libhandler.LibHandler
import notify.NotificationFactory
import prefs.DebugPrefs
import pushmodule.PushManager
import pushreport.PushClickTracker
import pushreport.PushMessageHandler
import pushreport.PushMessageReporter
import pushtoken.PushTokenManager
import request.NetworkConfig
import request.RequestConfig
import safefragment.SafeGetFragment
import stream.StreamConfig
import streamprovider.StreamConfigProvider
import webbridge.WebBridge
import webdebug.WebViewConfig

class AviveApp : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseInitializer.initialize(this)

        //需要在App的onCreate方法中调用 MMKV.initialize(this)
        MMKV.initialize(this)
        // This is set before the process check, so secondary processes also get a stream provider.
        StreamConfig.provider = StreamConfigProvider()

        // Finds this process's name by matching its pid against the running app processes. If the
        // list is null or has no match, the name keeps its initial value, which cannot equal the
        // package name, so the rest of setup is skipped.
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        activityManager.runningAppProcesses?.let {
            for (i in it.indices) {
                if (Process.myPid() == it[i].pid) {
                    processName = it[i].processName
                    break
                }
            }
        }

        // Other processes of the app return here, so the remaining singletons are configured only
        // in the main process.
        if (processName != this.packageName) {
            return
        }
        //三方库初始化
        CommonConfig.provider = CommonConfig.DefaultProvider()
        // It is assigned before the lifecycle callbacks are registered, so the main-activity class
        // is already set when the first activity callback fires.
        HomeBaseActivity.ACTIVITY_MAIN = MainBrowserActivity::class.java
        registerActivityLifecycleCallbacks(AviveLifeCallback())
        AnalyticsHub.getInstance().commonParams = CommonConfigProvider.INSTANCE
        HttpConfig.GLOBAL_HTTP_SWITCH = false
        TimeSyncManager.INSTANCE.synchronizer = MainTimeSynchronizerImpl(ServerConfig.HOST)

        // hash of the first signing certificate, empty when unavailable
        val signatureHash: String = try {
            val context = HttpConfig.getContext()
            val packageName = context.packageName
            val signatures = context.packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            // Only the first certificate is hashed. A null or empty signature array gives the same
            // fallback as a failed lookup.
            if (signatures != null && signatures.isNotEmpty()) {
                SignatureHasher.hash(signatures[0].toByteArray())
            } else {
                ""
            }
        } catch (e: Exception) {
            // Any exception from the lookup is logged and falls back to the default instead of
            // stopping startup.
            Log.e("", "Unable to find package to obtain hash.", e)
            ""
        }
        ApiKeyHolder.setKey("")
        // The certificate hash reaches the request configuration through AppInfo, next to the
        // parameter provider built from its factory.
        val appInfo = AppInfo(signatureHash)
        val paramsFactory = RequestParamsFactory()
        val paramsProvider = RequestParamsProvider(paramsFactory)
        val requestConfig = RequestConfig.INSTANCE
        requestConfig.paramsProvider = paramsProvider
        requestConfig.appInfo = appInfo
        RetrofitClientFactory.setOkHttpClientFactory(OkFactoryProvider())
        RetrofitClientFactory.setGlobalBaseUrl("")
        NetworkConfig.INSTANCE.networkProvider = RetrofitNetworkProvider()

        // The bridge's existing factory is read and written back as is. Only the initialized flag
        // and the context change.
        val factory = WebBridge.factory
        WebBridge.initialized = true
        WebBridge.context = this
        WebBridge.factory = factory

        // reading the field initializes the class
        val safeGetFragment = SafeGetFragment.INSTANCE
        AppContextHolder.context = applicationContext
        // DebugPrefs.mmkv can be read here because MMKV was initialized at the top of onCreate.
        // This line only ever turns WebView debugging on.
        if (DebugPrefs.mmkv.getBoolean("WEB_VIEW_DEBUG", false)) {
            WebViewConfig.debugEnabled = true
        }
        LibHandler.INSTANCE.delegate = HttpConfig()

        // push token
        val manager = PushTokenManager.MANAGER
        val repository = PushTokenRepository()
        // The token manager's fields are assigned while holding its monitor, so these writes
        // cannot interleave with other code that synchronizes on the same manager.
        synchronized(manager) {
            manager.repository = repository
        }
        // This is double-checked creation. The outer check skips the lock once the reporter
        // exists, and the inner check under the class lock keeps two racing threads from each
        // creating one.
        if (PushMessageReporter.instance == null) {
            synchronized(PushMessageReporter::class.java) {
                if (PushMessageReporter.instance == null) {
                    PushMessageReporter.instance = PushMessageReporter()
                }
            }
        }
        val reporter = PushMessageReporter.instance
        synchronized(manager) {
            manager.reporter = reporter
        }

        // push module init
        val builder = PushManager.Builder()
        PushManager.getInstance().enabled = false
        PushManager.getInstance().notificationFactory = NotificationFactory()
        builder.handlers.add(PushMessageHandler())
        // It uses the same double-checked creation as the reporter above.
        if (PushClickTracker.instance == null) {
            synchronized(PushClickTracker::class.java) {
                if (PushClickTracker.instance == null) {
                    PushClickTracker.instance = PushClickTracker()
                }
            }
        }
        PushManager.getInstance().clickTracker = PushClickTracker.instance
        PushManager.getInstance().executor = f0_2()
        PushManager.getInstance().delay = Math.max(0L, 0L)
        builder.install()
    }
}
