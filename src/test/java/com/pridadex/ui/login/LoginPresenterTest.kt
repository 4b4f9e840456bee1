/*
 * Tests LoginPresenter.LoginHelper: logout after a real sign-in, and the toast each request error
 * code produces. signIn sends a code through SendCodePresenter and waits for onCodeSent. It then
 * logs in through LoginPresenter with the code the backend recorded and waits for onLoginSuccess.
 * Before logging out, the test binds a push token and stores two preference keys. This lets it
 * check that the token is unbound, the session is gone on the backend, the user is signed out, and
 * only the device id is kept.
 */
package com.pridadex.ui.login

import com.meta.avive.R
import com.walletconnect.AppSettings2
import com.walletconnect.PushManager
import com.walletconnect.PushTokenRegistrar
import com.walletconnect.RequestError
import com.walletconnect.DefaultPrefs
import com.walletconnect.PushUploadStrategy
import com.walletconnect.SendCodePresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stub.backend.PushRoutes
import stub.backend.StandInRule
import stub.backend.UserRoutes

@RunWith(RobolectricTestRunner::class)
class LoginPresenterTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Mails a code through the screen's send-code presenter and signs in with it. */
    private fun signIn(email: String) {
        var sent = false
        val codes = SendCodePresenter()
        codes.attach(app, object : SendCodePresenter.SendCodeView {
            override fun onCodeSent() {
                sent = true
            }
        })
        codes.sendCode(email)
        StandInRule.await { sent }
        val login = LoginPresenter()
        var user: com.android.app.muser.domain.User? = null
        login.attach(app, object : LoginPresenter.LoginView {
            override fun onLoginSuccess(u: com.android.app.muser.domain.User) {
                user = u
            }

            override fun showLoading() {}
            override fun hideLoading() {}
        })
        login.login(email, standIn.area(UserRoutes::class.java).sentCode(email))
        StandInRule.await { user != null }
    }

    @Test
    fun logoutUnbindsThePushTokenEndsTheSessionAndKeepsOnlyTheDeviceId() {
        signIn("ann@example.org")
        val account = standIn.server.accounts.byEmail("ann@example.org")
        val token = AppSettings2.instance.getCurrentUser().token
        // The push manager gets its token repository and upload strategy before bindPushToken; the
        // await then checks that the backend holds the token for this account.
        PushManager.MANAGER.setTokenRepository(PushTokenRegistrar())
        PushManager.MANAGER.setUploadStrategy(PushUploadStrategy())
        PushManager.MANAGER.bindPushToken("gcm", "device-token")
        StandInRule.await { standIn.area(PushRoutes::class.java).boundToken(account.id, "gcm") != null }
        // USER_DID is what getDeviceId returns after logout, while the other key shows that the
        // rest of the preferences is wiped.
        DefaultPrefs.mmkv.putString("USER_DID", "did-1")
        DefaultPrefs.mmkv.putString("other", "x")

        var done = false
        LoginPresenter.LoginHelper.logout { done = true }
        StandInRule.await { done }

        assertNull(standIn.area(PushRoutes::class.java).boundToken(account.id, "gcm"))
        assertNull(standIn.server.accounts.bySession(token))
        assertFalse(AppSettings2.instance.hasValidUser())
        assertEquals("did-1", DefaultPrefs.getDeviceId())
        assertNull(DefaultPrefs.mmkv.getString("other", null))
    }

    @Test
    fun errorCodesShowTheirMessages() {
        // Each call passes a RequestError to handleError and reads the latest toast; reason
        // defaults to a text that only an unmapped code should show.
        fun shown(code: Int, reason: String = "server says no"): String? {
            LoginPresenter.LoginHelper.handleError(RequestError(code, reason))
            return ShadowToast.getTextOfLatestToast()?.toString()
        }
        assertEquals(app.getString(R.string.invalid_code), shown(300007))
        assertEquals(app.getString(R.string.device_register_limit), shown(300016))
        assertEquals(app.getString(R.string.device_login_more), shown(300023))
        assertEquals(app.getString(R.string.try_again), shown(-1))
        // 300777 has no string of its own, so its reason is shown; 300008 instead shows its own
        // number rather than the reason.
        assertEquals("server says no", shown(300777))
        assertEquals("300008", shown(300008))
    }
}
