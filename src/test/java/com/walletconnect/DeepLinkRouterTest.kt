package com.walletconnect

import android.content.Intent
import android.net.Uri
import com.pridadex.ui.login.LoginActivity
import com.pridadex.ui.web.AviveJSBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {

    /** Routes a link the way MainTabActivity.handleDeepLink does, with some screen in front. */
    private fun route(link: String): Intent? {
        val front = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        er0.b.a(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        return shadowOf(front).nextStartedActivity
    }

    @Test
    fun pagesOfTheOpenappLinkOpenTheirScreens() {
        val web = route("exampleapp://openapp?page=web_view&data=" + Uri.encode("https://m.service.example/a?b=1"))!!
        assertEquals(AviveJSBrowserActivity::class.java.name, web.component!!.className)
        assertEquals("https://m.service.example/a?b=1", web.getStringExtra("url"))

        val browser = route("exampleapp://openapp?page=open_phone_browser&data=" + Uri.encode("https://example.org/x"))!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://example.org/x"), browser.data)
    }

    @Test
    fun linksWithoutAKnownPageOrForAnotherHostAreIgnored() {
        assertNull(route("exampleapp://openapp?page=nowhere"))
        assertNull(route("exampleapp://openapp"))
        assertNull(route("exampleapp://elsewhere?page=web_view&data=x"))
        assertFalse(DeepLinkRouter.isDeepLinkIntent(Intent(Intent.ACTION_SEND, Uri.parse("exampleapp://openapp"))))
    }

}
