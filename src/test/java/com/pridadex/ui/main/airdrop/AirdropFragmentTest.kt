/*
 * Tests the check-in tab of the main screen, AirdropFragment, against the StandInRule backend. It
 * covers header balances, banners, starting mining, collecting rounds and task bonuses, risk
 * refusals, the Twitter task, the rank chip, the map page's saved deep link and the danmaku feed.
 * Before each test a user signs in by sending a code and logging in through UserAccountRepository,
 * and IS_FIRST is set false. After each test the static AirdropConfigStore.config is cleared,
 * since statics outlive a test. open() returns the fragment only once its view model holds the
 * detail, and airdrop() gives the backend routes that tests change between loads.
 */
package com.pridadex.ui.main.airdrop

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.app.muser.domain.User
import com.blankj.utilcode.util.Utils
import com.meta.avive.R
import com.pridadex.ui.main.MainTabActivity
import com.pridadex.ui.main.airdrop.domain.TwitterBindSuccessEvent
import com.pridadex.ui.main.me.OtherProfileActivity
import com.pridadex.ui.web.AviveJSBrowserActivity
import com.walletconnect.AirdropConfigStore
import com.walletconnect.AirdropRoundRecordDialog
import com.walletconnect.ApiService
import com.walletconnect.CallbackAdapter
import com.walletconnect.JsonHelper
import com.walletconnect.RequestError
import com.walletconnect.ResponseCallback
import com.walletconnect.TwitterFollowAction
import com.walletconnect.UiUtils
import com.walletconnect.SuccessParser
import com.walletconnect.DeepLinkConfig
import com.walletconnect.DefaultPrefs
import com.walletconnect.UserAccountRepository
import com.pridadex.ui.main.airdrop.domain.AirdropConfig
import de.greenrobot.event.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.AirdropRoutes
import stub.backend.BannerRoutes
import stub.backend.StandInRule
import stub.backend.TabsRoutes
import stub.backend.UserRoutes
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AirdropFragmentTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * Set in signIn from the logged-in User; the backend's mint state and elapsed time are looked
     * up by it.
     */
    private var userId = 0L
    private var controller: ActivityController<MainTabActivity>? = null

    @Before
    fun signIn() {
        val email = "ann@example.org"
        val params = JSONObject()
        JsonHelper.put(params, "account_id", email)
        JsonHelper.put(params, "account_type", "email")
        JsonHelper.put(params, "scene", "login")
        var sent = false
        // The callback sets sent whatever the error, so the await passes even when the send fails.
        UserAccountRepository().getService()!!.sendCode(ApiService.postJson(params))
            .enqueue(CallbackAdapter(ResponseCallback<Boolean> { _, _ -> sent = true }, SuccessParser.PARSER))
        StandInRule.await { sent }
        var user: User? = null
        UserAccountRepository().login(email, standIn.area(UserRoutes::class.java).sentCode(email),
            ResponseCallback { _: RequestError?, u: User? -> user = u })
        StandInRule.await { user != null }
        userId = user!!.id.toLong()
        DefaultPrefs.mmkv.putBoolean("IS_FIRST", false)
    }

    @After
    fun forgetTheConfig() {
        AirdropConfigStore.config = null
    }

    /** Opens the main tabs as the app's start does; tab 0 is the check-in tab. */
    private fun open(): AirdropFragment {
        controller = Robolectric.buildActivity(MainTabActivity::class.java).setup()
        val fragment = controller!!.get().findFragment(AirdropFragment::class.java)!!
        // Tests read and click views that depend on the detail, so this waits until the view model
        // holds it.
        StandInRule.await { fragment.viewModel.detail != null }
        return fragment
    }

    private fun airdrop() = standIn.area(AirdropRoutes::class.java)

    private fun startMining(fragment: AirdropFragment) {
        fragment.binding!!.startButton.performClick()
        // Waits for the reloaded detail to report minting, not just for the click to be handled.
        StandInRule.await { fragment.viewModel.detail?.mintStatus == "minting" }
    }

    private fun taskRow(fragment: AirdropFragment, index: Int) = fragment.binding!!.listContainer.getChildAt(index)

    /** A deep link waits for the map (what DPLInitializeProvider's store holds). */
    private fun savedDeepLink() = RuntimeEnvironment.getApplication().getSharedPreferences("_deeplink_config", 0).also {
        // Points DeepLinkConfig at this store, so the map page reads the saved link from it and
        // the tests can check whether it was removed.
        DeepLinkConfig.getInstance().preferences = it
        it.edit().putString("saved_deeplink", "exampleapp://openapp?page=message_list").apply()
    }

    /**
     * Takes the next started activity off Robolectric's queue, so each call sees a new intent.
     */
    private fun nextStarted(): Intent = shadowOf(controller!!.get()).nextStartedActivity

    @Test
    fun startPrintsNoStackTraceNorInvalidResourceIds() {
        val out = ByteArrayOutputStream()
        // Both streams go into one buffer and are restored in finally, even if open throws.
        val (stdout, stderr) = System.out to System.err
        System.setOut(PrintStream(out, true))
        System.setErr(PrintStream(out, true))
        try {
            open()
        } finally {
            System.setOut(stdout)
            System.setErr(stderr)
        }
        // The captured output is passed as the assertion message, so a failure shows what was
        // printed.
        assertFalse(out.toString(), out.toString().contains("Invalid ID"))
        assertFalse(out.toString(), out.toString().contains("cmdline"))
        // Utils.getApp must be the very application object that Robolectric runs.
        assertSame(RuntimeEnvironment.getApplication(), Utils.getApp())
    }

    @Test
    fun headerShowsTheBalancesAndTheBannersAndABannerTapOpensItsLink() {
        // The banner ends an hour from now (current seconds + 3600).
        standIn.area(BannerRoutes::class.java).addBanner("home_page", JSONObject()
            .put("title", "Week one").put("banner", JSONObject().put("img", "").put("width", 680).put("height", 104))
            .put("link", "https://example.org/week-one").put("link_type", "inside")
            .put("end_at", System.currentTimeMillis() / 1000 + 3600))
        val fragment = open()
        val b = fragment.binding!!
        // A fresh account shows a balance of 0 and a price of 1.
        assertEquals("0", b.balanceTicker.text)
        assertEquals("1", b.priceTicker.text)
        assertEquals(View.VISIBLE, b.startButton.visibility)
        StandInRule.await { b.bannerPager.visibility == View.VISIBLE && b.bannerPager.childCount > 0 }

        b.bannerPager.getChildAt(0).findViewById<View>(R.id.banner_image)!!.performClick()
        val intent = nextStarted()
        assertEquals(AviveJSBrowserActivity::class.java.name, intent.component!!.className)
        assertEquals("https://example.org/week-one", intent.getStringExtra("url"))
    }

    @Test
    fun startMiningOpensTheAirdrop() {
        val fragment = open()
        startMining(fragment)
        assertEquals(View.VISIBLE, fragment.binding!!.actionContainer.visibility)
        assertEquals(View.GONE, fragment.binding!!.startButton.visibility)
    }

    @Test
    fun collectAddsTheUnclaimedRoundsToTheBalanceAndTheHistoryListsThem() {
        val fragment = open()
        startMining(fragment)
        // Two rounds of backend time pass; loadTasks(false) refreshes the detail until it reports
        // 2 uncollected rounds.
        airdrop().elapse(userId, 2 * AirdropRoutes.ROUND_SECONDS)
        fragment.viewModel.loadTasks(false)
        StandInRule.await { fragment.viewModel.detail?.unCollectRound == 2L }

        // Tapping the title collects: uncollected rounds drop to 0 and the balance becomes 3, that
        // is 2 rounds at 1.5 each, as the history shows.
        fragment.binding!!.titleText.performClick()
        StandInRule.await { fragment.viewModel.detail?.unCollectRound == 0L }
        assertEquals("3", fragment.binding!!.balanceTicker.text)

        // The round history: the rounds collected, newest first.
        fragment.binding!!.headerLayout.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AirdropRoundRecordDialog
        StandInRule.await { dialog.adapter.itemCount == 2 }
        // Newest first: round 2, then round 1.
        assertEquals(listOf(2L, 1L), dialog.adapter.items.map { it.roundNumber })
        assertEquals("1.5", dialog.adapter.items[0].amount)
    }

    @Test
    fun aRiskyStartWhoseCaptchaFailsIsRefusedWithItsReason() {
        // risky is set before open, so the very first start tap already meets the refusal.
        airdrop().mint(userId).risky = true
        val fragment = open()
        fragment.binding!!.startButton.performClick()
        // The server asks for a captcha; the stand-in captcha fails and its error code goes back,
        // which the server refuses.
        StandInRule.await { ShadowToast.getTextOfLatestToast()?.startsWith("captcha failed") == true }
        // A reload shows that the refused start left the status at not_open with the start button
        // visible.
        fragment.viewModel.loadTasks(false)
        StandInRule.await { fragment.viewModel.detail?.mintStatus != null }
        assertEquals("not_open", fragment.viewModel.detail?.mintStatus)
        assertEquals(View.VISIBLE, fragment.binding!!.startButton.visibility)
    }

    @Test
    fun aRefusedCollectShowsItsReasonAndKeepsTheBalance() {
        val fragment = open()
        startMining(fragment)
        // One round passes before risky is set, so there is a round to collect and its collect is
        // refused.
        airdrop().elapse(userId, AirdropRoutes.ROUND_SECONDS)
        airdrop().mint(userId).risky = true
        fragment.viewModel.loadTasks(false)
        StandInRule.await { fragment.viewModel.detail?.unCollectRound == 1L }

        fragment.binding!!.titleText.performClick()
        StandInRule.await { ShadowToast.getTextOfLatestToast()?.startsWith("captcha failed") == true }
        assertEquals("0", fragment.binding!!.balanceTicker.text)
        // The backend keeps 0 collected rounds, matching the unchanged ticker.
        assertEquals(0L, airdrop().mint(userId).collectedRounds)
    }

    @Test
    fun aTaskBonusIsCollectedOnceAndASecondCollectIsRefused() {
        val fragment = open()
        startMining(fragment)
        fragment.foldExpanded = false
        fragment.viewModel.loadTasks(false)
        // An activated get button marks the first task as collectable.
        StandInRule.await { taskRow(fragment, 0)?.findViewById<View>(R.id.get_tv)?.isActivated == true }
        val get = taskRow(fragment, 0).findViewById<View>(R.id.get_tv)!!

        get.performClick()
        // One bonus takes the balance from 0 to 10.
        StandInRule.await { fragment.binding!!.balanceTicker.text == "10" }
        // The same button again: the server refuses, the balance stays.
        get.performClick()
        StandInRule.await { ShadowToast.getTextOfLatestToast() == "bonus not available" }
        // The backend's vv, with trailing zeros stripped, is still 10, so the refused second tap
        // added nothing.
        assertEquals("10", airdrop().mint(userId).vv.stripTrailingZeros().toPlainString())
    }

    @Test
    fun theTwitterTaskOpensItsLinkInTheBrowserAndABindReloadsTheTasks() {
        val fragment = open()
        fragment.foldExpanded = false
        fragment.viewModel.loadTasks(false)
        // Two task rows, the Twitter task being row 1.
        StandInRule.await { fragment.binding!!.listContainer.childCount == 2 }
        taskRow(fragment, 1).findViewById<View>(R.id.jump_twitter)!!.performClick()
        // The jump button opens a TwitterFollowAction dialog, and its follow button starts an
        // ACTION_VIEW intent on the project's page.
        val dialog = ShadowDialog.getLatestDialog() as TwitterFollowAction
        dialog.binding.followTv.performClick()
        val intent = nextStarted()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://twitter.com/ExampleProject", intent.dataString)

        // The user follows; a bind event reloads the tasks, and the follow task can be collected.
        airdrop().mint(userId).twitter[AirdropRoutes.TWITTER_ID] = "ann"
        EventBus.getDefault().post(TwitterBindSuccessEvent())
        StandInRule.await { taskRow(fragment, 1)?.findViewById<View>(R.id.get_tv)?.isActivated == true }
    }

    @Test
    fun theRankChipShowsTheRankAndOpensTheRankingPage() {
        // The config is stored before open, with the ranking chip switched on and its url set.
        val config = standIn.area(TabsRoutes::class.java).config.put("ranking_show", true).put("ranking_url", "https://example.org/rank")
        AirdropConfigStore.config = UiUtils.createDefaultOptions().fromJson(config.toString(), AirdropConfig::class.java)
        val fragment = open()
        startMining(fragment)
        // One second of looper time lets delayed work run before the chip is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        StandInRule.await { fragment.binding!!.infoContainer.visibility == View.VISIBLE }
        // The only user on the backend is ranked #1.
        assertTrue(fragment.binding!!.initialsBadge.text.contains("#1"))

        fragment.binding!!.infoContainer.performClick()
        assertEquals("https://example.org/rank", nextStarted().getStringExtra("url"))
    }

    @Test
    fun theMapPageLoadsAndTakesTheSavedDeepLink() {
        val store = savedDeepLink()
        val map = open().mapFragment!!
        val webView = map.webView!!
        assertEquals("https://127.0.0.1/index.html", map.url)

        // Once the map page finishes, idling 600 ms lets the app pass the saved link to
        // NDB.onHandleDeepLink inside a try/catch and remove it from the store.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://127.0.0.1/index.html")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("javascript:try{NDB.onHandleDeepLink('exampleapp://openapp?page=message_list');}catch(e){}",
            shadowOf(webView).lastLoadedUrl)
        assertFalse(store.contains("saved_deeplink"))
    }

    @Test
    fun anOpenAirdropWithNoTasksShowsAnEmptyTaskList() {
        val fragment = open()
        startMining(fragment)
        // An empty list leaves no rows at all in the container.
        fragment.showTasks(emptyList())
        assertEquals(0, fragment.binding!!.listContainer.childCount)
    }

    @Test
    fun aMapPageThatTimesOutKeepsTheSavedDeepLink() {
        val store = savedDeepLink()
        val map = open().mapFragment!!
        val webView = map.webView!!

        // The timeout shows the placeholder and loads a blank page in the map's place.
        map.onLoadFailed()
        // Only the blank page finishes, so the link is not handed over and stays saved.
        shadowOf(webView).webViewClient.onPageFinished(webView, "about:blank")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(store.contains("saved_deeplink"))
    }

    @Test
    fun theDanmakuFeedShowsTheMessagesOneAfterAnotherAndStopsWithTheTab() {
        // Two messages from sender ids 4242 and 4343.
        airdrop().sendDanmaku(4242, "first")
        airdrop().sendDanmaku(4343, "second")
        val fragment = open()
        val danmaku = fragment.danmakuController
        val layout = fragment.binding!!.danmakuLayout
        val shown = mutableListOf<View>()
        // Records each view added to the layout, so the order the messages appear in can be
        // checked.
        layout.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View) { shown.add(child) }
            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
        // Each check advances the looper 200 ms, letting the feed add its next message.
        StandInRule.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            shown.size >= 2
        }
        assertEquals(listOf("first", "second"), shown.map { (it as TextView).text.toString() })

        // A tap opens the sender's profile.
        shown[1].performClick()
        val intent = nextStarted()
        assertEquals(OtherProfileActivity::class.java.name, intent.component!!.className)
        assertEquals("4343", intent.getStringExtra("USER_ID"))

        // Pausing, stopping and destroying the activity ends the feed: the pool's timeline thread
        // is cleared and the layout is emptied.
        controller!!.pause().stop().destroy()
        assertNull(danmaku.pool.timelineThread)
        assertEquals(0, layout.childCount)
    }
}
