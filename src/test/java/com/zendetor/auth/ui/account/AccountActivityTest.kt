/*
 * Exercises the account page that AccountActivity loads in a WebView, using a session saved the
 * way a connect saves it. store() initialises the SDK on Ethereum, clears AuthCore listeners and
 * saves a parsed user, and endSession removes it after each test. page() fetches the object the
 * WebView registered as its particleAuth JavaScript interface, which is the activity, so tests
 * call postRequest and onResult directly instead of running page scripts. The first test follows
 * the master-password link to the page, checks its encrypted URL parameters, answers a user_info
 * request and applies an update_user_info request. The second test checks that no session blocks
 * opening the page, and that an encrypted invalid-token error from the page finishes it and ends
 * the session.
 */
package com.zendetor.auth.ui.account

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.walletconnect.AccountUpdatedEvent
import com.walletconnect.AuthCore
import com.walletconnect.CipherUtils
import com.walletconnect.FragmentSetMasterpwdBinding
import com.walletconnect.SecureStorage
import com.walletconnect.SessionStore
import com.zendetor.auth.data.MasterPwdType
import com.zendetor.auth.data.UserData
import com.zendetor.auth.ui.masterpwd.MasterPwdActivity
import com.zendetor.auth.ui.masterpwd.fragment.SetMasterPwdFragment
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.WalletSession
import network.particle.chains.ChainInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.backend.StandInRule
import java.net.HttpURLConnection
import java.net.URL

/**
 * The account page (AccountActivity) on the auth pages' host, with an AuthCore session stored as a
 * connect stores it. Robolectric's WebView runs no JavaScript: the page's calls to its particleAuth
 * interface are made as the page makes them.
 */
@RunWith(RobolectricTestRunner::class)
class AccountActivityTest {
    /**
     * StandInRule serves the backend and the page host for the duration of each test.
     */
    @get:Rule
    val standIn = StandInRule()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun store(): UserData {
        ParticleNetwork.init(app, chainInfo = ChainInfo.Ethereum)
        // Clearing the listeners drops any registered in an earlier test, so only listeners added
        // during this test can react to session changes.
        AuthCore.listeners.clear()
        // The user holds one EVM wallet with encrypted key data, a cognito result and a security
        // account where only the master password is set; later assertions look at each of these
        // parts.
        val user = GsonUtils.fromJson(
            """{"uuid":"u-7","token":"t-7","mac_key":"m","email":"ann@example.org","wallets":[{"uuid":"w-1",""" +
                """"chain_name":"evm_chain","public_address":"0xa1","encrypted_data":"share","encrypted_kms_data_key":"kms"}],""" +
                """"cognito_result":{"region":"r","identity_id":"i"},""" +
                """"security_account":{"has_set_payment_password":false,"has_set_master_password":true}}""",
            UserData::class.java
        )
        // The session is saved through SessionStore, the same store AuthCore reads, so the page
        // and AuthCore.openSecuritySettings find this user.
        SessionStore.saveUserData(user)
        return user
    }

    /**
     * The cast works because the activity registers itself as the particleAuth interface; calling
     * its methods stands for the page calling them from JavaScript.
     */
    private fun page(screen: AccountActivity) = shadowOf(screen.binding.webView).getJavascriptInterface("particleAuth") as AccountActivity

    @After
    fun endSession() {
        // Removing the stored user and resetting the session uuid keeps one test's session out of
        // the next.
        SecureStorage.removePreference("userInfo")
        SessionStore.uuid = null
    }

    @Test
    fun theMasterPasswordLinkOpensTheAccountPageWhichReadsAndUpdatesTheUser() {
        val user = store()
        // The master-password screen is opened in set mode so its sheet shows the tips text with
        // the link.
        val masterPwd = Robolectric.buildActivity(MasterPwdActivity::class.java,
            Intent(app, MasterPwdActivity::class.java).putExtra("type", MasterPwdType.SetPwd)).setup().get()
        // Idling the main looper lets the sheet fragment be added before it is looked up by its
        // tag.
        ShadowLooper.idleMainLooper()
        val sheet = masterPwd.supportFragmentManager.findFragmentByTag("setMasterPwd") as SetMasterPwdFragment
        val tips = (sheet.binding as FragmentSetMasterpwdBinding).tvTips
        (tips.text as Spanned).getSpans(0, tips.text.length, ClickableSpan::class.java).single().onClick(tips)
        val screen = Robolectric.buildActivity(AccountActivity::class.java, WalletSession.started(AccountActivity::class.java.name)).setup().get()
        val web = shadowOf(screen.binding.webView)

        // The page on the auth pages' host, with the project in its params, encrypted with the key that follows them.
        val url = Uri.parse(web.lastLoadedUrl)
        // The page is loaded from the auth pages' host with the account route in the URL fragment.
        assertEquals("auth.sdk-backend.example", url.host)
        assertEquals("/account/master-password/description", url.fragment)
        val params = url.getQueryParameter("params")!!
        // The params value is ciphertext followed by a 32-character key: everything but the last
        // 32 characters is decrypted with those characters' bytes, and the result is JSON holding
        // the project UUID.
        val settings = JSONObject(CipherUtils.decrypt(params.dropLast(32), params.takeLast(32).toByteArray())!!)
        assertEquals(ParticleNetwork.getProjectUUID(), settings.getString("projectUuid"))
        // Opening the loaded URL returns HTTP 200, so the page address is served.
        assertEquals(200, (URL(web.lastLoadedUrl).openConnection() as HttpURLConnection).responseCode)

        // The page asks for its user: the session's, without the wallets' key data.
        page(screen).postRequest("""{"id":"1","method":"user_info","params":[]}""")
        // The answer comes back as a script run in the WebView, so the test waits until one has
        // been evaluated.
        WalletSession.until { web.lastEvaluatedJavascript != null }
        val script = web.lastEvaluatedJavascript
        // The script is window.postResponse with a JSON string literal as its argument; stripping
        // the call leaves that literal, JSONTokener reads it as a string, and that string is
        // parsed again as the answer object.
        val answer = JSONObject(JSONTokener(script.removePrefix("window.postResponse(").removeSuffix(")")).nextValue() as String)
        assertEquals("1", answer.getString("id"))
        assertEquals("ann@example.org", answer.getJSONObject("result").getString("email"))
        // The wallet in the answer has no encrypted_data, and the cognito result is absent, so the
        // page never receives the key data.
        assertTrue(answer.getJSONObject("result").getJSONArray("wallets").getJSONObject(0).isNull("encrypted_data"))
        assertTrue(answer.getJSONObject("result").isNull("cognito_result"))
        // The stored session still holds the encrypted data, so it is removed only from the answer
        // sent to the page.
        assertEquals("share", SessionStore.loadUserData()!!.wallets[0].encryptedData)

        // The page set a payment password: the user is stored anew, the biometric copy of the old one
        // goes, and the sign screen hears of it.
        val events = mutableListOf<AccountUpdatedEvent>()
        // The anonymous subscriber stands for the sign screen and collects each
        // AccountUpdatedEvent posted while it is registered.
        val signScreen = object {
            @Subscribe
            fun onPaymentPwdChange(event: AccountUpdatedEvent) {
                events += event
            }
        }
        EventBus.getDefault().register(signScreen)
        // A payment-password hash is stored under the key made from the user's uuid, so the test
        // can see whether the update removes it; commit writes it before the request is posted.
        SecureStorage.sharedPreferences.edit().putString("u-7_payment_password_sha256", "old").commit()
        // The updated user is the stored one plus a name and a security account that now reports a
        // payment password.
        val updated = JSONObject(GsonUtils.toJson(user)).put("name", "Ann").put("security_account", JSONObject()
            .put("has_set_payment_password", true).put("has_set_master_password", true).put("payment_password_updated_at", "1765886400"))
        try {
            // The update is handled before postRequest returns, since the stored user and the
            // event are checked right after without waiting.
            page(screen).postRequest(JSONObject().put("id", "2").put("method", "update_user_info").put("params", JSONArray().put(updated)).toString())
        } finally {
            EventBus.getDefault().unregister(signScreen)
        }
        val stored = SessionStore.loadUserData()!!
        assertEquals("Ann", stored.name)
        assertTrue(stored.securityAccount.hasSetPaymentPassword)
        // The old payment-password hash for this uuid has been removed by the update.
        assertEquals(null, SecureStorage.getPreference("u-7_payment_password_sha256"))
        // Exactly one update event reached the subscriber.
        assertEquals(1, events.size)

        screen.binding.backButton.performClick()
        // The back button finishes the account page.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun noSessionOpensNoPageAndAnInvalidSessionThePageReportsEndsIt() {
        store()
        // With the stored user removed, AuthCore has no session and opening the security settings
        // throws an IllegalArgumentException.
        SecureStorage.removePreference("userInfo")
        assertEquals("wallet not connected", assertThrows(IllegalArgumentException::class.java) { AuthCore.openSecuritySettings(app) }.message)

        store()
        // With a session stored again, the call goes through and starts the account page at its
        // security route.
        AuthCore.openSecuritySettings(app)
        val screen = Robolectric.buildActivity(AccountActivity::class.java, WalletSession.started(AccountActivity::class.java.name)).setup().get()
        val url = Uri.parse(shadowOf(screen.binding.webView).lastLoadedUrl)
        assertEquals("/account/security", url.fragment)
        // The result the page sends back must be encrypted with the key carried at the end of the
        // params value, so it is taken from there.
        val key = url.getQueryParameter("params")!!.takeLast(32).toByteArray()
        val result = CipherUtils.encrypt("""{"error":{"code":10005,"message":"invalid token"}}""".toByteArray(), key, true)
        // The encrypted error is passed Base64-encoded without line breaks, the form onResult
        // takes.
        page(screen).onResult(Base64.encodeToString(result, Base64.NO_WRAP))
        // The page's invalid-token error, code 10005, must both finish the screen and clear the
        // current user.
        WalletSession.until { screen.isFinishing && AuthCore.getCurrentUserInfo() == null }
    }
}
