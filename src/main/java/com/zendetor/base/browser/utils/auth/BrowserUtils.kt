/*
 * Opens http and https links in a Custom Tab, or in a plain ACTION_VIEW activity when no Custom
 * Tabs browser is found. loadAuthURI uses loginPkg to pick one of three private launch paths that
 * report back through a result launcher or request code 1, while loadURI launches directly with no
 * result. warmUp binds the first Custom Tabs browser, and the connection callback stores the
 * client and a session that createCustomTab hands to every tab builder. Until that callback fires,
 * or after a disconnect, tabs are built with a null session.
 */
package com.zendetor.base.browser.utils.auth

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zendetor.base.browser.ParticleNetworkBrowser
import com.zendetor.base.utils.getCustomTabsBrowsers
import com.zendetor.base.utils.getDefaultBrowser

/**
 * As a singleton, the client and session below are shared by every caller and activity in the
 * process.
 */
@Keep
object BrowserUtils {
    /**
     * Set only by the connection callback and cleared on disconnect, and a non-null value stops
     * bindCustomTabService from binding again.
     */
    private var mClient: CustomTabsClient? = null
    /**
     * Stays null until the service connects, and createCustomTab passes whatever value is present
     * when it builds.
     */
    private var mSession: CustomTabsSession? = null

    private fun bindCustomTabService(context: Context, uri: Uri) {
        // Once a connection has delivered a client, later calls do nothing, but calls made before
        // the callback fires still bind again.
        if (mClient != null) return
        val packages = context.getCustomTabsBrowsers()
        if (packages.isEmpty()) return
        // Binds only to the first listed package, and the boolean result of the bind is ignored.
        CustomTabsClient.bindCustomTabsService(
            context,
            packages[0],
            object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(
                    name: ComponentName,
                    client: CustomTabsClient
                ) {
                    mClient = client
                    // warmup and mayLaunchUrl let the browser prepare for the uri of the warmUp
                    // call that made this binding.
                    mClient!!.warmup(0L)
                    mSession = mClient!!.newSession(CustomTabsCallback())
                    mSession?.mayLaunchUrl(uri, null, null)
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    // Clearing both lets the next warmUp bind again and makes later tabs build
                    // without a session.
                    mClient = null
                    mSession = null
                }
            }
        )
    }

    /**
     * initSize is the initial height in pixels of a partial-height tab, which slides in from the
     * bottom and back out, with the close button at the start edge.
     */
    private fun createCustomTab(activity: Activity, initSize: Int): CustomTabsIntent {
        val builder = CustomTabsIntent.Builder(mSession)
            .setInitialActivityHeightPx(initSize)
            .setShowTitle(true)
            .setCloseButtonPosition(CustomTabsIntent.CLOSE_BUTTON_POSITION_START)
            .setStartAnimations(activity, androidx.appcompat.R.anim.abc_slide_in_bottom, 0)
            .setExitAnimations(activity, 0, androidx.appcompat.R.anim.abc_slide_out_bottom)
        return builder.build()
    }

    /**
     * Only http and https URIs are opened; any other scheme is silently ignored. If launching with
     * loginPkg throws, the fallbacks are tried in order: the first other Custom Tabs browser,
     * then a plain ACTION_VIEW.
     */
    private fun loadUrlCustomTabPkg(
        activity: Activity,
        launcherResult: ActivityResultLauncher<Intent>,
        uri: Uri,
        loginPkg: String
    ) {
        // The outer catch also swallows exceptions from the fallback branch, including a failing
        // fallback launch.
        try {
            if (uri.scheme == "http" || uri.scheme == "https") {
                // A non-positive screen height gives a fixed 1800 px. Otherwise it is scaled,
                // for example 2400 * 0.75 = 1800.
                val height = ScreenUtils.getScreenHeight()
                // Falls back to a fixed height when the screen height is unknown
                val initSize = (if (height > 0) height * ParticleNetworkBrowser.percent else 1800).toInt()
                try {
                    val customTab = createCustomTab(activity, initSize)
                    customTab.intent.setPackage(loginPkg)
                    customTab.intent.data = uri
                    launcherResult.launch(customTab.intent)
                } catch (e: Exception) {
                    // Excluding loginPkg keeps the fallback off the browser that just failed, so
                    // with browsers [A, B] and loginPkg A, B is used.
                    val packages = activity.getCustomTabsBrowsers().filter { it != loginPkg }
                    val customTabIntent = if (packages.isEmpty()) {
                        // The plain browser is started with request code 1 instead of
                        // launcherResult, and the return skips the launch below.
                        activity.startActivityForResult(Intent(Intent.ACTION_VIEW, uri), 1)
                        return
                    } else {
                        val customTab = createCustomTab(activity, initSize)
                        customTab.intent.setPackage(packages[0])
                        customTab.intent.data = uri
                        customTab.intent
                    }
                    launcherResult.launch(customTabIntent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles loginPkg "no_customTab" by opening http and https URIs in a plain ACTION_VIEW
     * activity with request code 1, without launcherResult.
     */
    private fun loadUrlNoCustomTab(activity: Activity, uri: Uri) {
        try {
            if (uri.scheme == "http" || uri.scheme == "https") {
                activity.startActivityForResult(Intent(Intent.ACTION_VIEW, uri), 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles loginPkg "unset" by preferring the default browser when it is also a Custom Tabs
     * browser, then the first Custom Tabs browser, then plain ACTION_VIEW, so a default B with [A,
     * B] gives B and a default C with [A, B] gives A.
     */
    private fun loadUrlUnSet(activity: Activity, launcherResult: ActivityResultLauncher<Intent>, uri: Uri) {
        try {
            if (uri.scheme == "http" || uri.scheme == "https") {
                val defaultBrowser = activity.getDefaultBrowser()
                val packages = activity.getCustomTabsBrowsers()
                val height = ScreenUtils.getScreenHeight()
                // Falls back to a fixed height when the screen height is unknown
                val initSize = (if (height > 0) height * ParticleNetworkBrowser.percent else 1800).toInt()
                val customTabIntent = if (packages.contains(defaultBrowser)) {
                    val customTab = createCustomTab(activity, initSize)
                    customTab.intent.setPackage(defaultBrowser)
                    customTab.intent.data = uri
                    customTab.intent
                } else if (packages.isEmpty()) {
                    activity.startActivityForResult(Intent(Intent.ACTION_VIEW, uri), 1)
                    return
                } else {
                    val customTab = createCustomTab(activity, initSize)
                    customTab.intent.setPackage(packages[0])
                    customTab.intent.data = uri
                    customTab.intent
                }
                launcherResult.launch(customTabIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * loginPkg is compared exactly against the two marker strings, and any other value is treated
     * as the package name of the browser to try first.
     */
    fun loadAuthURI(
        activity: Activity,
        launcherResult: ActivityResultLauncher<Intent>,
        uri: Uri,
        loginPkg: String
    ) {
        if (loginPkg == "unset") {
            loadUrlUnSet(activity, launcherResult, uri)
        } else if (loginPkg == "no_customTab") {
            loadUrlNoCustomTab(activity, uri)
        } else {
            loadUrlCustomTabPkg(activity, launcherResult, uri, loginPkg)
        }
    }

    /**
     * Chooses a browser in the same order as the "unset" path but calls launchUrl, so no result
     * comes back, and its plain fallback uses FLAG_ACTIVITY_NEW_TASK with startActivity instead of
     * a request code.
     */
    fun loadURI(activity: Activity, uri: Uri) {
        try {
            if (uri.scheme == "http" || uri.scheme == "https") {
                val defaultBrowser = activity.getDefaultBrowser()
                val packages = activity.getCustomTabsBrowsers()
                LogUtils.d("Browsers", defaultBrowser, packages)
                // This value is not scaled, but falls back to 1800 px like the auth paths.
                val initSize = ScreenUtils.getScreenHeight().let { if (it > 0) it else 1800 }
                if (packages.contains(defaultBrowser)) {
                    val customTab = createCustomTab(activity, initSize)
                    customTab.intent.setPackage(defaultBrowser)
                    customTab.launchUrl(activity, uri)
                } else if (packages.isNotEmpty()) {
                    val customTab = createCustomTab(activity, initSize)
                    customTab.intent.setPackage(packages[0])
                    customTab.launchUrl(activity, uri)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binding is asynchronous, so a load started right after this call may still build its tab
     * without the session.
     */
    fun warmUp(context: Context, uri: Uri) {
        bindCustomTabService(context, uri)
    }
}
