package com.pridadex.ui.main.airdrop

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.android.app.muser.domain.User
import com.walletconnect.ApiService
import com.walletconnect.CallbackAdapter
import com.walletconnect.JsonHelper
import com.walletconnect.RequestError
import com.walletconnect.ResponseCallback
import com.walletconnect.jp
import com.walletconnect.qe5
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.backend.AirdropRoutes
import stub.backend.StandInRule
import stub.backend.UserRoutes

@RunWith(RobolectricTestRunner::class)
class AirdropFragmentTest {

    @get:Rule
    val standIn = StandInRule()

    private var userId = 0L

    @Before
    fun signIn() {
        val email = "ann@example.org"
        val params = JSONObject()
        JsonHelper.put(params, "account_id", email)
        JsonHelper.put(params, "account_type", "email")
        JsonHelper.put(params, "scene", "login")
        var sent = false
        qe5().getService()!!.sendCode(ApiService.postJson(params))
            .enqueue(CallbackAdapter(ResponseCallback<Boolean> { _, _ -> sent = true }, jp.a))
        StandInRule.await { sent }
        var user: User? = null
        qe5().login(email, standIn.area(UserRoutes::class.java).sentCode(email),
            ResponseCallback { _: RequestError?, u: User? -> user = u })
        StandInRule.await { user != null }
        userId = user!!.id.toLong()
    }

    private fun open(): AirdropFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AirdropFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        StandInRule.await { fragment.viewModel.detail != null }
        return fragment
    }

    @Test
    fun tabShowsTheBalancesTheServerHolds() {
        val fragment = open()
        val b = fragment.binding!!
        assertEquals("0", b.balanceTicker.text)
        assertEquals("1", b.priceTicker.text)
        // Not started yet: the start button shows instead of the round info.
        assertEquals(View.VISIBLE, b.startButton.visibility)
        assertEquals(View.GONE, b.actionContainer.visibility)
    }

    @Test
    fun startMiningOpensTheAirdrop() {
        val fragment = open()
        fragment.binding!!.startButton.performClick()
        StandInRule.await { fragment.viewModel.detail?.mintStatus == "minting" }
        assertEquals(View.VISIBLE, fragment.binding!!.actionContainer.visibility)
        assertEquals(View.GONE, fragment.binding!!.startButton.visibility)
    }

    @Test
    fun collectAddsTheUnclaimedRoundsToTheBalance() {
        val fragment = open()
        fragment.binding!!.startButton.performClick()
        StandInRule.await { fragment.viewModel.detail?.mintStatus == "minting" }
        standIn.area(AirdropRoutes::class.java).elapse(userId, 2 * AirdropRoutes.ROUND_SECONDS)
        fragment.viewModel.loadTasks(false)
        StandInRule.await { fragment.viewModel.detail?.unCollectRound == 2L }

        fragment.binding!!.titleText.performClick()
        StandInRule.await { fragment.viewModel.detail?.unCollectRound == 0L }
        assertEquals("3", fragment.binding!!.balanceTicker.text)
    }

    @Test
    fun aRiskyStartAsksForACaptchaAndAFailedOneKeepsTheAirdropClosed() {
        standIn.area(AirdropRoutes::class.java).mint(userId).risky = true
        val fragment = open()
        fragment.binding!!.startButton.performClick()
        // The server asks for a captcha; the stand-in captcha fails and its error code goes back.
        StandInRule.await { fragment.viewModel.captchaHelper.a != null }
        fragment.viewModel.loadTasks(false)
        StandInRule.await { fragment.viewModel.detail?.mintStatus != null }
        assertEquals("not_open", fragment.viewModel.detail?.mintStatus)
        assertEquals(View.VISIBLE, fragment.binding!!.startButton.visibility)
    }
}
