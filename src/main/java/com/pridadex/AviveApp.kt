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
import com.walletconnect.bv
import com.walletconnect.c60
import com.walletconnect.ck
import com.walletconnect.cl5
import com.walletconnect.dk3
import com.walletconnect.dn4
import com.walletconnect.e94
import com.walletconnect.er0
import com.walletconnect.ey1
import com.walletconnect.fj0
import com.walletconnect.g44
import com.walletconnect.ip
import com.walletconnect.ix1
import com.walletconnect.j05
import com.walletconnect.PlatformRegistry
import com.walletconnect.le5
import com.walletconnect.ls0
import com.walletconnect.m82
import com.walletconnect.mu2
import com.walletconnect.o71
import com.walletconnect.po3
import com.walletconnect.q84
import com.walletconnect.ri3
import com.walletconnect.rp
import com.walletconnect.tr0
import com.walletconnect.vf0
import com.walletconnect.vj
import com.walletconnect.vl2
import com.walletconnect.w53
import com.walletconnect.wf1
import com.walletconnect.xq4
import com.walletconnect.yx1
import com.walletconnect.z44
import com.walletconnect.zt
import java.io.File
import java.io.RandomAccessFile
import java.util.HashSet

class AviveApp : Application() {

    companion object {
        lateinit var app: AviveApp
    }


    override fun onCreate() {
        super.onCreate()

        app = this

        FirebaseApp.initializeApp(this)

        // 以下初始化仅限主进程，其他副进程不再执行
        if (dk3.getProcessName(this@AviveApp) == getPackageName()) {

            MMKV.initialize(this)
            // utilcode (ScreenUtils and the like) reads the Application from here.
            Utils.init(this)
            ri3.provider = mu2()

            // 与WebView compat方案有关
            val airdropConfig: AirdropConfig? = AirdropConfigStore.config
            when {
                airdropConfig != null && airdropConfig.isUseWebCompat -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try {
                        val webViewDirList: MutableSet<String> = HashSet()
                        val dataDirPath = dataDir.absolutePath
                        val mainProcess = dk3.getProcessName(this@AviveApp)
                        val packageName = getPackageName()
                        if (!TextUtils.equals(packageName, mainProcess)) {
                            val suffix = if (TextUtils.isEmpty(mainProcess)) packageName else mainProcess
                            WebView.setDataDirectorySuffix(suffix)
                            webViewDirList.add(dataDirPath + "" + "_" + suffix + "")
                            if (z44.isHuawei()) {
                                webViewDirList.add(dataDirPath + "" + "_" + suffix + "")
                            }
                        } else {
                            webViewDirList.add(dataDirPath + "")
                            webViewDirList.add(dataDirPath + "" + "_" + mainProcess + "")
                            if (z44.isHuawei()) {
                                webViewDirList.add(dataDirPath + "")
                                webViewDirList.add(dataDirPath + "" + "_" + mainProcess + "")
                            }
                        }
                        // 只处理第一个存在的文件：锁被占用时删除并重建
                        for (path in webViewDirList) {
                            val webviewDir = File(path)
                            if (webviewDir.exists()) {
                                try {
                                    val fileLock = RandomAccessFile(webviewDir, "rw").channel.tryLock()
                                    if (fileLock != null) {
                                        fileLock.close()
                                    } else {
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
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        if (!getPackageName().equals(dk3.getProcessName(this@AviveApp), ignoreCase = true)) {
                            WebView.setDataDirectorySuffix(dk3.getProcessName(this@AviveApp))
                        }
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }

            SplashActivity.onAppCreate()

            xq4.INSTANCE.config = le5.instance

            if (er0.instance == null) {
                er0.instance = er0()
            }
            val routerHolder = er0.instance
            val router = DeepLinkRouter.instance
            val actionRouter = synchronized(routerHolder) {
                if (routerHolder.routes == null) {
                    routerHolder.routes = tr0()
                }
                routerHolder.routes
            }
            val scheme = "openapp"
            if (!TextUtils.isEmpty(scheme)) {
                actionRouter.handlers.put(scheme, router)
            }

            LoadingDialog2.listener = LoadingDialog2.HandlerLoadingListener()

            ActivityTracker.activityClass = MainTabActivity::class.java
            registerActivityLifecycleCallbacks(g44())
            AnalyticsTracker.getInstance().tracker = AviveEventLogger.instance
            DialogUtils.logEnabled = DebugPrefs.mmkv.getBoolean("OPEN_LOG", false)
            if (c60.instance == null) {
                synchronized(c60::class.java) {
                    if (c60.instance == null) {
                        c60.instance = c60()
                    }
                }
            }

            if ("GooglePlay" == "AppsFlyer") {
                AppsFlyerLib.getInstance().setPreinstallAttribution("Snaptube", "Snaptube_Avive", null)
            }
            AppsFlyerLib.getInstance().setDebugLog(false)
            AppsFlyerLib.getInstance().init(MSDK.INSTANCE.decrypt("", zt.decryptKey("")), null, this)
            AppsFlyerLib.getInstance().start(this)

            vj.provider = vl2()

            DeviceTimeOffset.INSTANCE.timeSync = MainTimeSynchronizerImpl(ApiConfig.getBaseUrl())

            var hash = ""
            try {
                val context2 = AppContext.getContext()
                val packageName2 = context2.packageName // 当前应用的包名
                val packageManager = context2.packageManager

                @SuppressLint("PackageManagerGetSignatures") val packInfo = packageManager
                    .getPackageInfo(packageName2, PackageManager.GET_SIGNATURES)
                val signatures = packInfo.signatures
                if (signatures != null && signatures.size > 0) {
                    hash = ck.hash(signatures[0].toByteArray())
                }
            } catch (e: Exception) {
                Log.e("", "Unable to find package to obtain hash.", e)
            }
            zt.decryptKey("")
            val w53 = w53(hash)
            val tokenParamsProvider = yx1(ey1())
            val bvh = bv.INSTANCE
            bvh.paramsProvider = tokenParamsProvider
            bvh.appInfo = w53

            ApiService.baseUrl = ApiConfig.getBaseUrl()
            ApiService.retrofitHolder = HttpClientFactory()
            o71.instance.networkProvider = ix1()

            val factory = q84.poolProvider
            q84.initialized = true
            q84.application = this
            q84.poolProvider = factory

            // 读取静态字段以触发 wf1 的类初始化
            wf1.INSTANCE
            AppContext.context = applicationContext
            val webview: android.webkit.WebView
            try {
                webview = android.webkit.WebView(this)
                webview.destroy()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // WebView 调试
            val openWebViewDebug = DebugPrefs.mmkv.getBoolean("WEB_VIEW_DEBUG", false)
            if (openWebViewDebug) {
                m82.debugEnabled = true
            }
            cl5.INSTANCE.delegate = DialogUtils()

            val currentFactory = q84.poolProvider
            q84.initialized = true
            q84.application = this
            q84.poolProvider = currentFactory

            try {
                val strategy = PushManager.MANAGER

                strategy.setTokenRepository(PushTokenRegistrar())

                if (po3.instance == null) {
                    synchronized(po3::class.java) {
                        if (po3.instance == null) {
                            po3.instance = po3()
                        }
                    }
                }
                strategy.setUploadStrategy(po3.instance)

                // 初始化
                val builder = PushSdkConfig.getInstance()

                PushSdkConfig.getInstance().debugMode = false

                PushSdkConfig.getInstance().imageLoader = fj0()

                val pusher = NotificationPusher()
                builder.handlers.add(pusher)

                if (e94.instance == null) {
                    synchronized(e94::class.java) {
                        if (e94.instance == null) {
                            e94.instance = e94()
                        }
                    }
                }
                PushSdkConfig.getInstance().clickTracker = e94.instance

                PushSdkConfig.getInstance().executor = vf0()

                PushSdkConfig.getInstance().delay = Math.max(0L, 0L)

                builder.install()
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
            val twitter = rp()
            val registry = dn4.instance
            registry.platforms.put("Twitter", twitter)
            // Twitter is also a platform to sign in with (the user module's login screen).
            PlatformRegistry.instance.register(twitter)
            if (!registry.platforms.containsKey("Others")) {
                registry.platforms.put("Others", j05())
            }

            PandoraBox.Builder().setAutoExit(true).setPandoraBoxListener(ls0()).build()
            CacheWebView.setDebug(false)
            DialogUtils.logDebug("###", "@@@ registerWallet: ")
            registerActivityLifecycleCallbacks(ip(this))
        }
    }
}
