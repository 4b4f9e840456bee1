package com.walletconnect

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.google.android.material.tabs.TabLayout
import com.meta.avive.R
import com.pridadex.message.MessageDetailActivity
import com.pridadex.ui.login.LoginActivity
import com.pridadex.ui.main.MainTabActivity
import com.pridadex.ui.main.TabsTestSupport
import com.pridadex.ui.main.force.ForceFragment
import com.pridadex.ui.web.AviveJSBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.StandInRule
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {

    @get:Rule
    val standIn = StandInRule()

    /** Routes a link the way MainTabActivity.handleDeepLink does, with some screen in front. */
    private fun route(link: String): Intent? {
        val front = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        DeepLinkDispatcher.instance.dispatch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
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
    fun messageListOpensTheMessagesOnItsTypeAndAnAppLinksTargetIsRouted() {
        val messages = route("exampleapp://openapp?page=message_list&tab=activity_assistant")!!
        assertEquals(MessageDetailActivity::class.java.name, messages.component!!.className)
        assertEquals("activity_assistant", messages.getStringExtra("KEY_MESSAGE_TYPE"))

        val front = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val appLink = Intent(Intent.ACTION_VIEW, Uri.parse("https://fb.me/abc"))
            .putExtra("al_applink_data", Bundle().apply { putString("target_url", "exampleapp://openapp?page=message_list&tab=system_notification") })
        DeepLinkDispatcher.instance.dispatch(appLink)
        assertEquals("system_notification", shadowOf(front).nextStartedActivity.getStringExtra("KEY_MESSAGE_TYPE"))
    }

    @Test
    fun homePagesSelectTheirTabOfTheMainScreenAndDeleteappAsksToUninstall() {
        TabsTestSupport.signIn(standIn, "ann@example.org")
        DefaultPrefs.mmkv.putBoolean("IS_FIRST", false)
        val controller = Robolectric.buildActivity(MainTabActivity::class.java).setup()
        val main = controller.get()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)!!
        for ((page, index) in listOf("main_team" to 1, "main_event" to 3, "main_profile" to 4, "airdrop" to 0, "profile" to 4)) {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://openapp?page=$page")))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, index, tabs.selectedTabPosition)
            assertEquals(MainTabActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }

        // the tools tab hands the link on to its own pages
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://openapp?page=main_tool&subtab=gift_box")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(2, tabs.selectedTabPosition)
        val toolTabs = main.findFragment(ForceFragment::class.java)!!.tabLayout!!
        assertEquals(main.getString(R.string.gift_box), toolTabs.getTabAt(toolTabs.selectedTabPosition)!!.text)

        shadowOf(main).clearNextStartedActivities()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("avive://deleteapp")))
        val uninstall = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:" + main.packageName, uninstall.dataString)
    }

    @Test
    fun linksWithoutAKnownPageOrForAnotherHostAreIgnored() {
        assertNull(route("exampleapp://openapp?page=nowhere"))
        assertNull(route("exampleapp://openapp"))
        assertNull(route("exampleapp://elsewhere?page=web_view&data=x"))
        assertFalse(DeepLinkRouter.isDeepLinkIntent(Intent(Intent.ACTION_SEND, Uri.parse("exampleapp://openapp"))))
    }

}
