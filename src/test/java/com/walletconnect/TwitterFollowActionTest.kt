/*
 * Checks that submitting a Twitter username in the follow dialog binds it on the backend and
 * reports success. signIn first asks the backend to mail a login code, waits for that call, then
 * logs in with the code UserRoutes recorded and returns the new user's id. The test shows the
 * dialog for a task holding AirdropRoutes.TWITTER_ID, counts TwitterBindSuccessEvent posts through
 * an EventBus subscriber, and clicks submit once with an empty name and once after typing one. It
 * passes when one bind event arrives, the mint record for the user maps the task's Twitter id to
 * the typed name, and the dialog has closed.
 */
package com.walletconnect

import androidx.fragment.app.FragmentActivity
import com.android.app.muser.domain.User
import com.pridadex.ui.main.airdrop.domain.TaskItem
import com.pridadex.ui.main.airdrop.domain.TwitterBindSuccessEvent
import de.greenrobot.event.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.backend.AirdropRoutes
import stub.backend.StandInRule
import stub.backend.UserRoutes

@RunWith(RobolectricTestRunner::class)
class TwitterFollowActionTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * The login needs a code that was mailed first, so the send call must complete before login is
     * called.
     */
    private fun signIn(email: String): Long {
        val params = JSONObject().put("account_id", email).put("account_type", "email").put("scene", "login")
        var sent = false
        // The callback sets the flag whether or not the send succeeded; an error shows up later as
        // a missing code or a failed login.
        UserAccountRepository().getService()!!.sendCode(ApiService.postJson(params))
            .enqueue(CallbackAdapter(ResponseCallback<Boolean> { _, _ -> sent = true }, SuccessParser.PARSER))
        StandInRule.await { sent }
        var user: User? = null
        // The code is read back from what UserRoutes recorded for this address, the same value a
        // user would receive by mail.
        UserAccountRepository().login(email, standIn.area(UserRoutes::class.java).sentCode(email),
            ResponseCallback { _: RequestError?, u: User? -> user = u })
        StandInRule.await { user != null }
        // The awaited user must be non-null here, so a failed login never returns and the await is
        // left to time out.
        return user!!.id.toLong()
    }

    /**
     * This EventBus finds the handler by its method name, so onEventMainThread must keep that
     * exact name to receive TwitterBindSuccessEvent.
     */
    class Events {
        var bound = 0
        fun onEventMainThread(event: TwitterBindSuccessEvent) {
            bound++
        }
    }

    @Test
    fun theSentUsernameBindsTheFollowTaskAndReloadsTheTasks() {
        val userId = signIn("ann@example.org")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The task's Twitter id is the key that the backend's mint record uses for the bound name.
        val task = TaskItem().apply { twitterId = AirdropRoutes.TWITTER_ID; twitterLink = "https://twitter.com/ExampleProject" }
        val dialog = TwitterFollowAction(activity, task)
        dialog.show()
        val events = Events()
        EventBus.getDefault().register(events)
        try {
            // Nothing is sent without a username.
            dialog.binding.submitTv.performClick()
            dialog.binding.etTwitterName.setText("ann_tw")
            dialog.binding.submitTv.performClick()
            // Waits until one bind event has been counted; the first, empty-name click is the one
            // expected to send nothing.
            StandInRule.await { events.bound == 1 }
        } finally {
            // Unregistering in finally keeps the subscriber off the shared default bus even if the
            // wait fails.
            EventBus.getDefault().unregister(events)
        }
        // The mint record is looked up by the signed-in user's id, which ties the bound name to
        // that account.
        assertEquals("ann_tw", standIn.area(AirdropRoutes::class.java).mint(userId).twitter[AirdropRoutes.TWITTER_ID])
        assertFalse(dialog.isShowing)
    }
}
