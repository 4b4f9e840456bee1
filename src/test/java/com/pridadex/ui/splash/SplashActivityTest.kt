/*
 * Tests where the splash screen sends the user: to login without a saved session, to the main tabs
 * with any deep link passed on, or through a cached banner with a countdown first. It also checks
 * what the app's own start registered: the home screen class, the openapp deep-link route and a
 * push handler. Before each launch, sessions and banners are written straight into the stores the
 * splash reads.
 */
package com.pridadex.ui.splash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.meta.avive.R
import com.pridadex.AviveApp
import com.pridadex.ui.login.LoginActivity
import com.pridadex.ui.main.MainTabActivity
import com.walletconnect.ActivityTracker
import com.walletconnect.AppSettings2
import com.walletconnect.DeepLinkRouter
import com.walletconnect.NotificationPusher
import com.walletconnect.PushSdkConfig
import com.walletconnect.DeepLinkDispatcher
import com.walletconnect.SplashImageConfig
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stub.backend.StandInRule

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @get:Rule
    val standIn = StandInRule()

    private fun launch(intent: Intent? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Without an intent, the package's launcher intent is used, as a tap on the app icon would
        // start it.
        val start = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, start).setup().get()
    }

    private fun signIn() {
        // A user record saved directly is enough for the splash to treat the app as signed in.
        AppSettings2.instance.saveUser(JSONObject().put("id", "1").put("token", "t").put("account_type", "email"))
    }

    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Writes one banner into the splash image store as a JSON array. Its show_time is 3 and its
     * end_at is in epoch seconds, so the caller decides whether the banner is current.
     */
    private fun cacheBanner(id: String, endAt: Long) {
        val banner = JSONObject().put("id", id).put("link", "exampleapp://openapp?page=main_event")
            .put("show_time", 3).put("end_at", endAt)
            .put("banner", JSONObject().put("img", "https://img.example/$id.png"))
        SplashImageConfig.getInstance().prefs.putString("splash_images", JSONArray().put(banner).toString())
    }

    @Test
    fun theAppStartsAndTheLauncherOpensLoginWithoutASession() {
        assertTrue(RuntimeEnvironment.getApplication() is AviveApp)
        // The main process's start ran: home screen, the openapp deep-link route, push handlers.
        assertEquals(MainTabActivity::class.java, ActivityTracker.activityClass)
        assertSame(DeepLinkRouter.instance, DeepLinkDispatcher.instance.routes.handlers["openapp"])
        assertTrue(PushSdkConfig.getInstance().handlers.any { it is NotificationPusher })
        val splash = launch()
        assertEquals(SplashActivity::class.java, splash.javaClass)
        assertEquals(LoginActivity::class.java.name, next(splash).component!!.className)
        // The splash finishes after handing over, so back does not return to it.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aSignedInUserGoesToTheMainTabsWithTheDeepLink() {
        signIn()
        val link = Uri.parse("exampleapp://openapp?page=main_team")
        val splash = launch(Intent(Intent.ACTION_VIEW, link))
        val next = next(splash)
        assertEquals(MainTabActivity::class.java.name, next.component!!.className)
        // The link reaches the main tabs unchanged, as the intent's data.
        assertEquals(link, next.data)
    }

    @Test
    fun aCachedBannerShowsOnceWithItsCountdownAndATapOpensItsLink() {
        signIn()
        cacheBanner("b1", System.currentTimeMillis() / 1000 + 3600)
        val splash = launch()
        val skip = splash.findViewById<TextView>(R.id.skip_tv)!!
        assertEquals(View.VISIBLE, skip.visibility)
        // The skip label is formatted with 3, the banner's show_time.
        assertEquals(splash.getString(R.string.skip_open_app_show, 3), skip.text.toString())
        // While the banner shows, nothing has been started yet.
        assertNull(shadowOf(splash).nextStartedActivity)

        splash.findViewById<View>(R.id.splash_iv)!!.performClick()
        val next = next(splash)
        assertEquals(MainTabActivity::class.java.name, next.component!!.className)
        assertEquals(Uri.parse("exampleapp://openapp?page=main_event"), next.data)

        // Shown once: the next start goes straight on.
        assertEquals(MainTabActivity::class.java.name, next(launch()).component!!.className)
    }

    @Test
    fun theCountdownGoesOnByItself() {
        // No session is saved here, so when the countdown ends the splash goes to login.
        cacheBanner("b2", System.currentTimeMillis() / 1000 + 3600)
        val splash = launch()
        assertNull(shadowOf(splash).nextStartedActivity)
        // Advancing the main looper by the banner's three seconds ends the countdown without a
        // tap.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(LoginActivity::class.java.name, next(splash).component!!.className)
    }

    @Test
    fun anExpiredBannerIsNotShown() {
        // The end_at time lies a minute in the past, so the banner is skipped and login starts at
        // once.
        cacheBanner("old", System.currentTimeMillis() / 1000 - 60)
        val splash = launch()
        assertEquals(LoginActivity::class.java.name, next(splash).component!!.className)
    }
}
