/*
 * Drives the login and register screens through their views against the StandInRule backend.
 * signIn types the email, taps send, and waits until the backend holds a code for that email and
 * the send button is disabled. It then types a code derived from the mailed one and an optional
 * invite code, and taps login. The tests check the started activity, the session in AppSettings2,
 * toasts, the two policy links, and the inviter the backend records.
 */
package com.pridadex.ui.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import com.meta.avive.R
import com.pridadex.ui.main.MainTabActivity
import com.pridadex.ui.web.AviveJSBrowserActivity
import com.walletconnect.AppSettings2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.StandInRule
import stub.backend.UserRoutes

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * Generic over LoginActivity so that RegisterActivity, driven through the same views, fits
     * too; code maps the mailed code to the one typed, which lets a test enter a wrong code.
     */
    private fun <T : LoginActivity> signIn(type: Class<T>, email: String, code: (String) -> String, invite: String? = null): T {
        val activity = Robolectric.buildActivity(type).setup().get()
        activity.findViewById<EditText>(R.id.account_et)!!.setText(email)
        activity.findViewById<TextView>(R.id.send_code_tv)!!.performClick()
        // sentCode gives null until the backend holds a code for this email.
        StandInRule.await { standIn.area(UserRoutes::class.java).sentCode(email) != null }
        // The code went out: the button counts down until another may be sent.
        StandInRule.await { !activity.findViewById<TextView>(R.id.send_code_tv)!!.isEnabled }
        activity.findViewById<EditText>(R.id.otp_et)!!.setText(code(standIn.area(UserRoutes::class.java).sentCode(email)))
        if (invite != null) activity.findViewById<EditText>(R.id.invite_code_et)!!.setText(invite)
        activity.findViewById<TextView>(R.id.login_tv)!!.performClick()
        return activity
    }

    @Test
    fun theMailedCodeSignsInAndOpensTheMainTabs() {
        val activity = signIn(LoginActivity::class.java, "ann@example.org", { it })
        StandInRule.await { activity.isFinishing }
        assertEquals(MainTabActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(AppSettings2.instance.hasValidUser())
        assertEquals("ann@example.org", AppSettings2.instance.getCurrentUser().email)
    }

    @Test
    fun aWrongCodeShowsInvalidCodeAndStaysSignedOut() {
        // The typed code always differs from the mailed one: 111111 if the mail held 000000,
        // otherwise 000000.
        val activity = signIn(LoginActivity::class.java, "bob@example.org", { if (it == "000000") "111111" else "000000" })
        StandInRule.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.invalid_code), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertFalse(AppSettings2.instance.hasValidUser())
    }

    @Test
    fun anInvalidEmailIsRefusedBeforeAnyRequest() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.account_et)!!.setText("not-an-email")
        activity.findViewById<EditText>(R.id.otp_et)!!.setText("123456")
        // There is no send tap, and the toast is read without waiting, so the email check must
        // happen before any request is made.
        activity.findViewById<TextView>(R.id.login_tv)!!.performClick()
        assertEquals(activity.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theTermsAndPrivacyLinksOpenTheInAppBrowser() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val policy = activity.findViewById<TextView>(R.id.policy_tv)!!
        val text = policy.text as Spanned
        // Sorted by start offset, so the first link is terms and the second is privacy, in the
        // order asserted below.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(2, links.size)
        // Each click starts an activity; nextStartedActivity removes that intent from
        // Robolectric's queue, so every click is matched with its own intent.
        val opened = links.map { it.onClick(policy); shadowOf(activity).nextStartedActivity }
        assertEquals(listOf(AviveJSBrowserActivity::class.java.name), opened.map { it.component!!.className }.distinct())
        assertEquals(listOf("https://m.portal.example/terms", "https://m.portal.example/privacy"), opened.map { it.getStringExtra("url") })
    }

    @Test
    fun registerWithAnInviteCodeBindsTheInviter() {
        // An inviter signs up first; the newcomer signs up with the inviter's code.
        val inviter = signIn(LoginActivity::class.java, "ann@example.org", { it })
        StandInRule.await { inviter.isFinishing }
        val inviteCode = standIn.server.accounts.byEmail("ann@example.org").inviteCode
        // The inviter's settings are cleared and a new AppSettings2 is installed before the
        // newcomer registers.
        AppSettings2.instance.clear()
        AppSettings2.instance = AppSettings2()

        val register = signIn(RegisterActivity::class.java, "cid@example.org", { it }, inviteCode)
        StandInRule.await { register.isFinishing }
        assertEquals(MainTabActivity::class.java.name, shadowOf(register).nextStartedActivity.component!!.className)
        // The backend stores the inviter on the new account; its email matching proves the invite
        // code bound the two accounts.
        assertEquals("ann@example.org", standIn.server.accounts.byEmail("cid@example.org").inviter.email)
    }

}
