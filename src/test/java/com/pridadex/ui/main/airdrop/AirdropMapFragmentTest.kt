/*
 * Tests AirdropMapFragment added to the content view of a plain AppCompatActivity, with
 * StandInRule supplying the signed-in user and the AirdropRoutes records. Each test must sign in
 * and seed any records or config before host() runs, because host() waits for the presenter's
 * detail to load. After that, the test drives views through the fragment's binding. It then checks
 * view state, started intents, shown dialogs or the user's AirdropRoutes record. The activity
 * field and the static AirdropConfigStore.config are shared state: host() sets the first, and
 * forgetTheConfig resets the second after every test.
 */
package com.pridadex.ui.main.airdrop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebChromeClient
import androidx.appcompat.app.AppCompatActivity
import com.meta.avive.R
import com.pridadex.ui.main.airdrop.domain.AirdropConfig
import com.pridadex.ui.main.airdrop.domain.TaskItem
import com.pridadex.ui.main.airdrop.reward.TaskListFragment
import com.pridadex.ui.main.force.send.GiftPowerFragment
import com.pridadex.ui.main.force.switch_.SwitchPowerFragment
import com.pridadex.ui.main.team.invite.InviteMemberActivity
import com.pridadex.ui.web.map.MapBrowserFragment
import com.walletconnect.AirdropConfigStore
import com.walletconnect.AirdropRoundRecordDialog
import com.walletconnect.DisplayUtils
import com.walletconnect.ItemList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stub.backend.AirdropRoutes
import stub.backend.StandInRule
import java.time.Duration

/** The map variant of the check-in tab, hosted the way a host adds it: into an activity's content. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class AirdropMapFragmentTest {

    /**
     * Gives each test signIn() and the area() records that the fragment's data loads are checked
     * against.
     */
    @get:Rule
    val standIn = StandInRule()

    /**
     * Assigned only in host(), so intent checks through shadowOf(activity) must come after host().
     */
    private lateinit var activity: AppCompatActivity

    @After
    fun forgetTheConfig() {
        // The config is static and outlives a test, so links set by the recruit test would
        // otherwise leak into later tests.
        AirdropConfigStore.config = null
    }

    private fun host(): AirdropMapFragment {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val map = AirdropMapFragment()
        // commitNow attaches the fragment synchronously, so its view and binding exist when this
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, map).commitNow()
        // Without this wait, early assertions such as the coin count of "0" could read views the
        // first load has not filled yet.
        StandInRule.await { map.presenter.detail != null }
        return map
    }

    private fun airdrop() = standIn.area(AirdropRoutes::class.java)

    @Test
    fun theTabsAndTheMapOpenAndTheMapGrowsOffTheFirstTab() {
        standIn.signIn("ann@example.org")
        val map = host()
        val web = map.childFragmentManager.findFragmentById(R.id.fragment_container) as MapBrowserFragment
        assertEquals("https://127.0.0.1/index.html", web.url)
        val tabs = map.binding.tabLayout
        assertEquals("Rewards", tabs.getTabAt(0)!!.text)
        // A lambda, so each call reads the container's current layout params rather than a value
        // captured once.
        val height = { map.binding.fragmentContainer.layoutParams.height }
        // The container height expected while the first tab is selected: 250 dp converted to
        // pixels for the w360dp-h800dp config.
        val small = DisplayUtils.dpToPx(250f)

        tabs.getTabAt(1)!!.select()
        StandInRule.await { (map.tabFragments[1] as SwitchPowerFragment).view != null }
        // Runs posted main-looper work for 400 ms, so the container has resized before its height
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(map.binding.rootView.measuredHeight, height())
        // The second tab makes the map container as tall as the root view's measured height, which
        // is above the 250 dp height.
        assertTrue(height() > small)

        tabs.getTabAt(2)!!.select()
        StandInRule.await { (map.tabFragments[2] as GiftPowerFragment).view != null }
        assertEquals(2, map.binding.viewPager.currentItem)
        tabs.getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Going back to the first tab shrinks the container to 250 dp again.
        assertEquals(small, height())
    }

    @Test
    fun aFileInputOfTheMapPageGetsTheFileTheUserPicks() {
        standIn.signIn("ann@example.org")
        val map = host()
        val web = map.childFragmentManager.findFragmentById(R.id.fragment_container) as MapBrowserFragment
        val picked = Uri.parse("content://media/external/images/1")
        var files: Array<Uri>? = null
        // Calls the chrome client directly with a callback that stores the picked URIs; the params
        // return a GET_CONTENT image intent from createIntent.
        web.webViewHolder.chromeClient.onShowFileChooser(web.webView, { files = it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        })
        // The chooser is started for a result from the host activity, so the result is fed back to
        // that activity.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
        // RESULT_OK with one data URI reaches the callback as a one-element array.
        assertEquals(listOf(picked), files?.toList())
    }

    @Test
    fun startingShowsTheRoundAndTheRecordOpensTheRoundHistory() {
        val ann = standIn.signIn("ann@example.org")
        val map = host()
        val b = map.binding
        assertEquals("0", b.coinVNum.text.toString())
        assertEquals(View.GONE, b.prizeWrapper.visibility)

        // Starting a round shows the prize area and hides both the start button and the record
        // link.
        b.startButton.performClick()
        StandInRule.await { b.prizeWrapper.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.startButton.visibility)
        assertEquals(View.GONE, b.recordWrapper.visibility)

        // Moves the user's round forward by a whole round length; loadTasks(false) then reloads,
        // and the record link appears.
        airdrop().elapse(ann.id, AirdropRoutes.ROUND_SECONDS)
        map.presenter.loadTasks(false)
        StandInRule.await { b.recordWrapper.visibility == View.VISIBLE }
        b.recordWrapper.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is AirdropRoundRecordDialog)
    }

    @Test
    fun theRewardListShowsTheStandInsRewardsAndCollectsOne() {
        val ann = standIn.signIn("ann@example.org")
        // Seeds a round started now, in epoch seconds, before hosting, so the first load already
        // sees it.
        airdrop().mint(ann.id).startedAt = System.currentTimeMillis() / 1000
        val map = host()
        val rewards = map.tabFragments[0] as TaskListFragment
        // Reads the reward list adapter's items on every call, so waits see reloaded lists.
        val items = { (rewards.recyclerView.j.innerAdapter as ItemList<*, *>).items.map { it as TaskItem } }
        StandInRule.await { items().size == 2 }
        StandInRule.await { rewards.recyclerView.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("Start your first airdrop", "Follow us on Twitter"), items().map { it.title })
        val get = rewards.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.get_tv)!!
        // An activated get view marks a reward that can be collected.
        assertTrue(get.isActivated)

        get.performClick()
        // Collecting adds 10 coins, and the user's record then holds START_TASK among its bonuses.
        StandInRule.await { map.binding.coinVNum.text.toString() == "10" }
        assertTrue(airdrop().mint(ann.id).bonuses.contains(AirdropRoutes.START_TASK))
        // The list loads again: the collected reward is no longer open.
        StandInRule.await { !items()[0].canCollect }
    }

    @Test
    fun recruitOpensTheInviteScreenAndTheLinkButtonsOpenTheConfiguredLinks() {
        standIn.signIn("ann@example.org")
        // Set before host() so the fragment reads these links when its banners are set up.
        AirdropConfigStore.config = AirdropConfig().apply {
            twitterLink = "https://example.org/x"
            telegramLink = "https://example.org/tg"
        }
        val map = host()
        // Each call takes the next started intent off the activity's queue, so each click is
        // checked before the next one.
        val started = { shadowOf(activity).nextStartedActivity }

        map.binding.recruitButton.performClick()
        assertEquals(InviteMemberActivity::class.java.name, started().component!!.className)
        map.binding.bannerTwIv.performClick()
        assertEquals("https://example.org/x", started().getStringExtra("url"))
        map.binding.bannerTgIv.performClick()
        assertEquals("https://example.org/tg", started().getStringExtra("url"))
    }
}
