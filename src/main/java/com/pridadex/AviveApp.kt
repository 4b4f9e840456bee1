/*
 * Sets up the app's shared services when the Application is created. Firebase starts in every
 * process, and everything else runs only when the process name equals the package name. Inside
 * that block the order matters: key-value storage and utilities come first, then WebView
 * data-directory handling before any WebView is built, then routing, analytics, request
 * configuration, network, push, inflation, sharing and lifecycle callbacks. Most steps write into
 * shared holder singletons that other classes read later. The WebView, signature and push steps
 * catch their own exceptions, so a failure in one of them does not stop the steps after it.
 */
package com.pridadex

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import com.android.app.msdk.MSDK
import com.android.app.pandora.PandoraBox
import com.android.app.webview.CacheWebView
import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.Utils
import com.facebook.FacebookSdk
import com.google.android.app.setup.http.MainTimeSynchronizerImpl
import androidx.appcompat.widget.AppWidgetInterceptorImpl
import androidx.appcompat.widget.InflaterDelegate
import androidx.appcompat.widget.RTLInflaterFactory
import com.google.firebase.FirebaseApp
import com.pridadex.ui.main.MainTabActivity
import com.pridadex.ui.main.airdrop.domain.AirdropConfig
import com.pridadex.ui.splash.SplashActivity
import com.tencent.mmkv.MMKV
import com.walletconnect.ActivityTracker
import com.walletconnect.AirdropConfigStore
import com.walletconnect.AnalyticsTracker
import com.walletconnect.ApiConfig
import com.walletconnect.ApiService
import com.walletconnect.AppContext
import com.walletconnect.AppSettings2
import com.walletconnect.AviveEventLogger
import com.walletconnect.DebugPrefs
import com.walletconnect.DeepLinkRouter
import com.walletconnect.DeviceTimeOffset
import com.walletconnect.DialogUtils
import com.walletconnect.HttpClientFactory
import com.walletconnect.LoadingDialog2
import com.walletconnect.NotificationPusher
import com.walletconnect.PushManager
import com.walletconnect.PushSdkConfig
import com.walletconnect.PushTokenRegistrar
import com.walletconnect.RequestConfig
import com.walletconnect.AppSingleton
import com.walletconnect.SignatureHasher
import com.walletconnect.LibHandler
import com.walletconnect.AppVersionInfo
import com.walletconnect.SharePlatformRegistry
import com.walletconnect.PushClickTracker
import com.walletconnect.DeepLinkDispatcher
import com.walletconnect.RequestParamsFactory
import com.walletconnect.PushImageLoader
import com.walletconnect.ActivityTrackerCallbacks
import com.walletconnect.AppActivityLifecycleCallbacks
import com.walletconnect.RetrofitNetworkProvider
import com.walletconnect.SystemSharePlatform
import com.walletconnect.PlatformRegistry
import com.walletconnect.DefaultConfigProvider
import com.walletconnect.AppPandoraBoxListener
import com.walletconnect.WebViewConfig
import com.walletconnect.StreamConfigProvider
import com.walletconnect.NetworkConfig
import com.walletconnect.PushUploadStrategy
import com.walletconnect.SvgaStartState
import com.walletconnect.StreamConfigHolder
import com.walletconnect.TwitterPlatform
import com.walletconnect.DeepLinkHandlers
import com.walletconnect.PushExecutor
import com.walletconnect.CommonConfigHolder
import com.walletconnect.DefaultCommonConfigProvider
import com.walletconnect.AppSignatureInfo
import com.walletconnect.FragmentHelper
import com.walletconnect.AppConfigHolder
import com.walletconnect.CommonParamsProvider
import com.walletconnect.DeviceChecks
import com.walletconnect.ProtectedValueKey
import java.io.File
import java.io.RandomAccessFile
import java.util.HashSet

/**
 * Application subclass whose onCreate fills the global holders; the Android manifest has to name
 * it for onCreate to run.
 */
class AviveApp : Application() {

    companion object {
        /**
         * Set at the start of onCreate, so any read before the Application is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: AviveApp
    }


    override fun onCreate() {
        super.onCreate()

        // Assigned before anything else so code that the later initializers reach can already use
        // AviveApp.app.
        app = this

        // Runs outside the main-process check, so Firebase is initialized in every process of the
        // app.
        FirebaseApp.initializeApp(this)

        // 以下初始化仅限主进程，其他副进程不再执行
        if (AppVersionInfo.getProcessName(this@AviveApp) == getPackageName()) {

            // MMKV has to be initialized before any MMKV instance is opened, so it comes first in
            // the main-process block.
            MMKV.initialize(this)
            // utilcode (ScreenUtils and the like) reads the Application from here.
            Utils.init(this)
            StreamConfigHolder.provider = StreamConfigProvider()

            // 与WebView compat方案有关
            val airdropConfig: AirdropConfig? = AirdropConfigStore.config
            // A non-null config with isUseWebCompat picks the lock-repair branch, and a null
            // config falls to else. If the flag is set but the API level is below P, the first
            // branch is still taken and does nothing.
            when {
                airdropConfig != null && airdropConfig.isUseWebCompat -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try {
                        // A set, so repeated paths collapse to one entry; HashSet iteration order
                        // is not insertion order, so which existing path is "first" in the loop
                        // below depends on hashing.
                        val webViewDirList: MutableSet<String> = HashSet()
                        val dataDirPath = dataDir.absolutePath
                        val mainProcess = AppVersionInfo.getProcessName(this@AviveApp)
                        val packageName = getPackageName()
                        if (!TextUtils.equals(packageName, mainProcess)) {
                            val suffix = if (TextUtils.isEmpty(mainProcess)) packageName else mainProcess
                            WebView.setDataDirectorySuffix(suffix)
                            webViewDirList.add(dataDirPath + "" + "_" + suffix + "")
                            if (DeviceChecks.isHuawei()) {
                                webViewDirList.add(dataDirPath + "" + "_" + suffix + "")
                            }
                        } else {
                            webViewDirList.add(dataDirPath + "")
                            webViewDirList.add(dataDirPath + "" + "_" + mainProcess + "")
                            if (DeviceChecks.isHuawei()) {
                                webViewDirList.add(dataDirPath + "")
                                webViewDirList.add(dataDirPath + "" + "_" + mainProcess + "")
                            }
                        }
                        // 只处理第一个存在的文件：锁被占用时删除并重建
                        for (path in webViewDirList) {
                            val webviewDir = File(path)
                            if (webviewDir.exists()) {
                                try {
                                    // tryLock returns null when another process holds an
                                    // overlapping lock. If this process already holds one, it
                                    // throws OverlappingFileLockException, which the catch below
                                    // handles the same way as a held lock.
                                    val fileLock = RandomAccessFile(webviewDir, "rw").channel.tryLock()
                                    if (fileLock != null) {
                                        // The lock was free, so it is released at once and the
                                        // file is left as it was.
                                        fileLock.close()
                                    } else {
                                        // The lock is held elsewhere, so the file is deleted and,
                                        // only if deletion worked, recreated as an empty file at
                                        // the same path.
                                        val deleteOldDir = webviewDir.delete()
                                        try {
                                            if (deleteOldDir && !webviewDir.exists()) {
                                                webviewDir.createNewFile()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // Any exception during locking also leads to
                                    // delete-and-recreate, but only when the file still exists and
                                    // the delete succeeds.
                                    if (webviewDir.exists() && webviewDir.delete()) {
                                        try {
                                            if (!webviewDir.exists()) {
                                                webviewDir.createNewFile()
                                            }
                                        } catch (e2: Exception) {
                                            e2.printStackTrace()
                                        }
                                    }
                                }
                                break
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> try {
                    // WebView.setDataDirectorySuffix must be called before the first WebView is
                    // created in a process, which is why this runs before the WebView construction
                    // further down.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // Compares ignoring case; only a process whose name differs from the
                        // package gets a separate suffix.
                        if (!getPackageName().equals(AppVersionInfo.getProcessName(this@AviveApp), ignoreCase = true)) {
                            WebView.setDataDirectorySuffix(AppVersionInfo.getProcessName(this@AviveApp))
                        }
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }

            SplashActivity.onAppCreate()

            AppConfigHolder.INSTANCE.config = DefaultConfigProvider.instance

            // Creates the dispatcher on demand; the instance is then read back rather than kept in
            // a local, so an existing instance is reused.
            if (DeepLinkDispatcher.instance == null) {
                DeepLinkDispatcher.instance = DeepLinkDispatcher()
            }
            val routerHolder = DeepLinkDispatcher.instance
            val router = DeepLinkRouter.instance
            // Locks on the dispatcher so its routes object is created once even if other threads
            // reach it at the same time.
            val actionRouter = synchronized(routerHolder) {
                if (routerHolder.routes == null) {
                    routerHolder.routes = DeepLinkHandlers()
                }
                routerHolder.routes
            }
            val scheme = "openapp"
            if (!TextUtils.isEmpty(scheme)) {
                // Maps the "openapp" scheme to the shared DeepLinkRouter; put replaces any handler
                // already registered for that scheme.
                actionRouter.handlers.put(scheme, router)
            }

            LoadingDialog2.listener = LoadingDialog2.HandlerLoadingListener()

            // MainTabActivity is handed to the tracker before its lifecycle callbacks are
            // registered on the next line.
            ActivityTracker.activityClass = MainTabActivity::class.java
            registerActivityLifecycleCallbacks(ActivityTrackerCallbacks())
            AnalyticsTracker.getInstance().tracker = AviveEventLogger.instance
            // Logging stays off unless the OPEN_LOG flag was stored as true; a missing key reads
            // as false.
            DialogUtils.logEnabled = DebugPrefs.mmkv.getBoolean("OPEN_LOG", false)
            // Double-checked locking: the second null check inside the class lock keeps two
            // threads from both creating an AppSingleton.
            if (AppSingleton.instance == null) {
                synchronized(AppSingleton::class.java) {
                    if (AppSingleton.instance == null) {
                        AppSingleton.instance = AppSingleton()
                    }
                }
            }

            if ("GooglePlay" == "AppsFlyer") {
                AppsFlyerLib.getInstance().setPreinstallAttribution("Snaptube", "Snaptube_Avive", null)
            }
            AppsFlyerLib.getInstance().setDebugLog(false)
            AppsFlyerLib.getInstance().init(MSDK.INSTANCE.decrypt("", ProtectedValueKey.decryptKey("")), null, this)
            AppsFlyerLib.getInstance().start(this)

            CommonConfigHolder.provider = DefaultCommonConfigProvider()

            // The time synchronizer uses the same base URL that ApiService gets below.
            DeviceTimeOffset.INSTANCE.timeSync = MainTimeSynchronizerImpl(ApiConfig.getBaseUrl())

            // Stays empty when the package has no signatures or the lookup throws, and that empty
            // value is still passed to AppSignatureInfo.
            var hash = ""
            try {
                val context2 = AppContext.getContext()
                val packageName2 = context2.packageName // 当前应用的包名
                val packageManager = context2.packageManager

                @SuppressLint("PackageManagerGetSignatures") val packInfo = packageManager
                    .getPackageInfo(packageName2, PackageManager.GET_SIGNATURES)
                val signatures = packInfo.signatures
                if (signatures != null && signatures.size > 0) {
                    // Only the first signing certificate is hashed; any further signatures are
                    // ignored.
                    hash = SignatureHasher.hash(signatures[0].toByteArray())
                }
            } catch (e: Exception) {
                Log.e("", "Unable to find package to obtain hash.", e)
            }
            ProtectedValueKey.decryptKey("")
            val signatureInfo = AppSignatureInfo(hash)
            // The params provider and signature info go into the shared RequestConfig before the
            // network provider is installed below.
            val tokenParamsProvider = CommonParamsProvider(RequestParamsFactory())
            val requestConfig = RequestConfig.INSTANCE
            requestConfig.paramsProvider = tokenParamsProvider
            requestConfig.appInfo = signatureInfo

            ApiService.baseUrl = ApiConfig.getBaseUrl()
            ApiService.retrofitHolder = HttpClientFactory()
            NetworkConfig.instance.networkProvider = RetrofitNetworkProvider()

            // Marks the SVGA state as initialized with this Application and writes back the
            // poolProvider it already had, leaving that provider unchanged.
            val factory = SvgaStartState.poolProvider
            SvgaStartState.initialized = true
            SvgaStartState.application = this
            SvgaStartState.poolProvider = factory

            // 读取静态字段以触发 FragmentHelper 的类初始化
            FragmentHelper.INSTANCE
            AppContext.context = applicationContext
            val webview: android.webkit.WebView
            try {
                // Building a WebView here makes the platform initialize WebView during startup,
                // after the data-directory step above; it is destroyed at once, and any failure is
                // only printed.
                webview = android.webkit.WebView(this)
                webview.destroy()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // WebView 调试
            val openWebViewDebug = DebugPrefs.mmkv.getBoolean("WEB_VIEW_DEBUG", false)
            // The stored flag can only switch debugging on; when it is false,
            // WebViewConfig.debugEnabled keeps whatever value it already had.
            if (openWebViewDebug) {
                WebViewConfig.debugEnabled = true
            }
            LibHandler.INSTANCE.delegate = DialogUtils()

            val currentFactory = SvgaStartState.poolProvider
            SvgaStartState.initialized = true
            SvgaStartState.application = this
            SvgaStartState.poolProvider = currentFactory

            try {
                // Everything in this try feeds the push SDK before builder.install(), so the token
                // repository, upload strategy, image loader, handler, click tracker and executor
                // are all set when it installs. Any Throwable skips the rest of the block,
                // including install.
                val strategy = PushManager.MANAGER

                strategy.setTokenRepository(PushTokenRegistrar())

                if (PushUploadStrategy.instance == null) {
                    synchronized(PushUploadStrategy::class.java) {
                        if (PushUploadStrategy.instance == null) {
                            PushUploadStrategy.instance = PushUploadStrategy()
                        }
                    }
                }
                strategy.setUploadStrategy(PushUploadStrategy.instance)

                // 初始化
                val builder = PushSdkConfig.getInstance()

                PushSdkConfig.getInstance().debugMode = false

                PushSdkConfig.getInstance().imageLoader = PushImageLoader()

                val pusher = NotificationPusher()
                // Handlers are added to a list, so running this setup twice would register a
                // second NotificationPusher.
                builder.handlers.add(pusher)

                if (PushClickTracker.instance == null) {
                    synchronized(PushClickTracker::class.java) {
                        if (PushClickTracker.instance == null) {
                            PushClickTracker.instance = PushClickTracker()
                        }
                    }
                }
                PushSdkConfig.getInstance().clickTracker = PushClickTracker.instance

                PushSdkConfig.getInstance().executor = PushExecutor()

                PushSdkConfig.getInstance().delay = Math.max(0L, 0L)

                builder.install()
                // A token is bound only after install and only when there is a valid signed-in
                // user; otherwise binding is left to later code.
                if (AppSettings2.instance.hasValidUser()) {
                    PushSdkConfig.bindToken("App init")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // The views BaseAppCompatActivity screens inflate: the app's text widgets, and
            // right-to-left pagers under Arabic.
            InflaterDelegate.Builder().addRtlLanguage(InflaterDelegate.ARAB_LANG)
                .setRTLDelegateFactory(RTLInflaterFactory())
                .addUIAppCompatDelegateInterceptor(AppWidgetInterceptorImpl())
                .build()

            // FB SDK
            FacebookSdk.sdkInitialize(this@AviveApp)
            val twitter = TwitterPlatform()
            val registry = SharePlatformRegistry.instance
            // The same TwitterPlatform instance is used for sharing under the "Twitter" key and
            // for sign-in through PlatformRegistry.
            registry.platforms.put("Twitter", twitter)
            // Twitter is also a platform to sign in with (the user module's login screen).
            PlatformRegistry.instance.register(twitter)
            // The system share fallback is added only when no "Others" platform was registered
            // earlier, so an existing one is kept.
            if (!registry.platforms.containsKey("Others")) {
                registry.platforms.put("Others", SystemSharePlatform())
            }

            // Builds PandoraBox with auto-exit enabled and the app's listener attached.
            PandoraBox.Builder().setAutoExit(true).setPandoraBoxListener(AppPandoraBoxListener()).build()
            CacheWebView.setDebug(false)
            DialogUtils.logDebug("###", "@@@ registerWallet: ")
            // Registered after ActivityTrackerCallbacks, and Android calls lifecycle callbacks in
            // registration order, so the tracker sees each activity event first.
            registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks(this))
        }
    }
}
