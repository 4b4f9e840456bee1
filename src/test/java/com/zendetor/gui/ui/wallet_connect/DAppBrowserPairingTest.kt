package com.zendetor.gui.ui.wallet_connect

import android.net.Uri
import android.webkit.WebResourceRequest
import com.zendetor.gui.WalletSession
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.ui.browser.DAppBrowserActivity
import com.zendetor.gui.ui.browser.DAppBrowserFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A page in the wallet's DApp browser navigates to a DApp's wc: link (Robolectric's WebView loads no
 * page, so the navigation is handed to the browser's WebViewClient as the WebView would): the browser
 * pairs it, and the proposal opens on the wallet home. Runs in WalletConnect's JVM (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
class DAppBrowserPairingTest : WalletConnectCase() {
    private var browserScreen: ActivityController<DAppBrowserActivity>? = null

    /** The browser closes too: left open, it holds up the next test's proposal. */
    @After
    fun closeBrowser() {
        browserScreen?.pause()?.stop()?.destroy()
    }

    @Test
    fun aWcLinkAPageNavigatesToIsPairedAndItsProposalApproved() {
        val sheet = pairFromHome { _, uri ->
            PNRouter.navigatorDappBrowser("dapp.example")
            browserScreen = Robolectric.buildActivity(DAppBrowserActivity::class.java,
                WalletSession.started(DAppBrowserActivity::class.java.name)).setup()
            val screen = browserScreen!!.get()
            val browser = screen.supportFragmentManager.fragments.filterIsInstance<DAppBrowserFragment>().first().binding.browser
            val navigation = object : WebResourceRequest {
                override fun getUrl() = Uri.parse(uri)
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = true
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            shadowOf(browser).webViewClient.shouldOverrideUrlLoading(browser, navigation)
        }
        assertEquals("eip155:1:$address", accounts(approve(sheet)).getString(0))
    }
}
