package com.zendetor.gui.ui.wallet_connect

import android.content.Intent
import android.view.View
import com.meta.avive.R
import com.pridadex.ui.main.balance.OpenWalletTest
import com.walletconnect.AAFeeChoiceFragment
import com.zendetor.base.ParticleNetwork
import com.zendetor.erc4337.ParticleNetworkBiconomy.initBiconomyMode
import com.zendetor.gui.WalletSession
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Keys
import stub.backend.ChainRoutes
import stub.backend.ProfileRoutes
import java.math.BigInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/**
 * A DApp's transaction to the AA wallet. A JVM of its own (pom.xml): the AA wallet's SDK state
 * (Biconomy mode and service) stays in the process, and the next WalletConnect tests' homes ran
 * differently after it (at times a proposal did not reach the home).
 */
@RunWith(RobolectricTestRunner::class)
class WalletConnectAATest : WalletConnectCase() {

    @Test
    fun anAaWalletsSentTransactionPaysTheFeeChosenOnTheFeeSheet() {
        approve(pairFromHome(open = {
            standIn.area(ProfileRoutes::class.java).setWalletStatus(standIn.signIn(email).id, 4, 4)
            OpenWalletTest.tapAndSignIn(R.id.aa_wrapper, email).also {
                // The host's AA setting (the app passes the SDK no Biconomy API key: README).
                ParticleNetwork.initBiconomyMode(mapOf(1L to "stand-in"))
            }
        }))
        val chain = standIn.area(ChainRoutes::class.java)
        val account = ChainRoutes.smartAccountOf(address)
        chain.fund(1, account, BigInteger.TEN.pow(18))
        val to = Keys.toChecksumAddress(Keys.getAddress(Keys.createEcKeyPair()))
        val answer = AtomicReference<JSONObject>()
        thread { answer.set(dapp.request("eth_sendTransaction", JSONArray().put(JSONObject().put("from", account)
            .put("to", to).put("value", "0x2386f26fc10000")), 60)) }
        // The home opens the fee sheet; its first row (gasless) is chosen, and the auth page signs.
        var choice: Intent? = null
        WalletSession.until {
            choice = shadowOf(home.get()).nextStartedActivityForResult?.intent
                ?.takeIf { it.component?.className == AAFeeChoiceActivity::class.java.name }
            choice != null
        }
        choice!!.setExtrasClassLoader(AAFeeChoiceActivity::class.java.classLoader)
        val fees = Robolectric.buildActivity(AAFeeChoiceActivity::class.java, choice).setup().get()
        WalletSession.until { fees.supportFragmentManager.findFragmentByTag("javaClass") != null }
        val sheet = fees.supportFragmentManager.findFragmentByTag("javaClass") as AAFeeChoiceFragment
        WalletSession.until { sheet.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        sheet.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llFeeItem)!!.performClick()
        sheet.binding.btSend.performClick()
        shadowOf(home.get()).receiveResult(choice, shadowOf(fees).resultCode, shadowOf(fees).resultIntent ?: Intent())
        WalletSession.answerAuthPage(email)
        WalletSession.until { answer.get() != null }
        assertTrue(answer.get().getString("result").startsWith("0x"))
        assertEquals(BigInteger.TEN.pow(16), chain.balance(1, to))
        // Gasless: the smart account pays the value alone.
        assertEquals(BigInteger.TEN.pow(18) - BigInteger.TEN.pow(16), chain.balance(1, account))
    }
}
