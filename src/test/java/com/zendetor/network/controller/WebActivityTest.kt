/*
 * Drives an auth-page round trip through WebActivity in two ways. The first test signs a user in
 * on the wallet home and sends a transaction through the wallet's connect adapter. Once the page
 * is answered, the chain's refusal must come back through the callback's error. The second test
 * walks from settings to the security page, where the browser intent is answered by AuthBrowser
 * and its redirect is fed to WebActivity with newIntent. It then corrupts the stored token and
 * repeats the walk, which must log the wallet out.
 */
package com.zendetor.network.controller

import android.net.Uri
import android.view.View
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.utils.PrefUtils
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.WalletScreens
import com.zendetor.gui.WalletSession
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.network.ParticleNetworkAuth.isLogin
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.web3j.utils.Numeric
import stub.backend.AuthBrowser
import stub.backend.ChainRoutes
import stub.backend.StandInRule
import stub.backend.WalletAuthRoutes
import java.math.BigInteger

/** The auth page's answer comes back through WebActivity's redirect (WebService.handleAuthResult): a send's, the security page's. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun aSendTheChainRefusesOnTheAuthPageReachesTheCallerAsItsError() {
        Robolectric.buildActivity(WalletMainActivity::class.java, WalletSession.open(standIn, "ann@example.org")).setup()
        val from = standIn.area(WalletAuthRoutes::class.java).userOf("ann@example.org").evmAddress()
        // Amounts are powers of ten encoded as prefixed hex; for example 10^9 becomes 0x3b9aca00
        // and 10^18 becomes 0xde0b6b3a7640000. The 0x5208 field is 21000.
        val tx = EIP1559TransactionData("0x1", from, "0x00000000000000000000000000000000000000d1",
            Numeric.toHexStringWithPrefix(BigInteger.TEN.pow(18)), "0x", "0x0", "0x5208", "0x2",
            Numeric.toHexStringWithPrefix(BigInteger.TEN.pow(8)), Numeric.toHexStringWithPrefix(BigInteger.TEN.pow(9)))
        // Both stay null until the callback runs on the main looper, which the later until call
        // keeps spinning.
        var hash: String? = null
        var error: ConnectError? = null
        WalletUtils.getConnectAdapter(ParticleWallet.getWallet()!!)!!.signAndSendTransaction(from, tx, object : TransactionCallback {
            override fun onTransaction(transactionHash: String?) {
                hash = transactionHash
            }

            override fun onError(refused: ConnectError) {
                error = refused
            }
        })
        // Answering the page on the user's behalf is what lets the send go on to the chain.
        WalletSession.answerAuthPage("ann@example.org")

        // The wallet holds nothing: the chain refuses, the page hands its error back, nothing moves.
        WalletSession.until { error != null }
        // The chain's refusal text reaches the caller unchanged as the error message.
        assertEquals("insufficient funds for gas * price + value", error!!.message)
        assertNull(hash)
        // Since the send failed, the recipient on chain 1 still holds nothing.
        assertEquals(BigInteger.ZERO, standIn.area(ChainRoutes::class.java).balance(1, "0x00000000000000000000000000000000000000d1"))
        // A refusal other than an invalid session leaves the user signed in.
        assertTrue(ParticleNetwork.isLogin())
    }

    @Test
    fun theSettingsSecurityRowOpensTheSecurityPageAndAnExpiredSessionThereLogsTheWalletOut() {
        val home = WalletScreens.openHome(standIn, "bea@example.org")
        home.findViewById<View>(R.id.ivSetting)!!.performClick()
        val settings = WalletScreens.open(SettingActivity::class.java)

        // The security page of the signed-in user opens in the browser; its answer closes the auth screen.
        settings.binding.rlSecurity.performClick()
        var page = Robolectric.buildActivity(WebActivity::class.java, WalletSession.started(WebActivity::class.java.name)).setup()
        // This is the intent the app started to open the page outside itself, and its URI fragment
        // names the page.
        var browser = WalletSession.started(null)
        assertEquals("/account/security", Uri.parse(browser.dataString).fragment)
        // Delivering the redirect intent to the already created WebActivity is what completes the
        // page and makes the activity finish.
        page.newIntent(AuthBrowser.open(browser, "bea@example.org"))
        assertTrue(page.get().isFinishing)
        assertTrue(ParticleNetwork.isLogin())
        assertFalse(settings.isFinishing)

        // With a session the auth service no longer knows, the page says so: the wallet logs out and the settings close.
        PrefUtils.setSettingString("user_info", JSONObject(PrefUtils.getSettingString("user_info", "")!!).put("token", "expired").toString())
        WalletScreens.idle(600)
        settings.binding.rlSecurity.performClick()
        page = Robolectric.buildActivity(WebActivity::class.java, WalletSession.started(WebActivity::class.java.name)).setup()
        page.newIntent(AuthBrowser.open(WalletSession.started(null), "bea@example.org"))
        // The settings screen finishes only after the page's answer has been handled, so waiting
        // for it orders the login checks after the logout.
        WalletSession.until { settings.isFinishing }
        assertFalse(ParticleNetwork.isLogin())
        // After logout, none of the connected wallets stored under the mobile WalletConnect wallet
        // names may keep this wallet's address.
        val left = runBlocking { DBService.walletInfoDao.getConnectWallet(MobileWCWalletName.values().map { it.name }) }
        assertFalse(left.any { it.address == ParticleWallet.getWallet()!!.address })
    }
}
