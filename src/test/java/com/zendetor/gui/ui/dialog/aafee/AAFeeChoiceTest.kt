package com.zendetor.gui.ui.dialog.aafee

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pridadex.ui.main.balance.OpenWalletTest
import com.walletconnect.AAFeeChoiceFragment
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.erc4337.ParticleNetworkBiconomy.initBiconomyMode
import com.meta.avive.R
import com.zendetor.gui.WalletSession
import com.zendetor.gui.WalletSession.view
import com.zendetor.gui.ui.send.WalletSendActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.ChainRoutes
import stub.backend.ProfileRoutes
import stub.backend.StandInRule
import stub.backend.WalletAuthRoutes
import java.math.BigInteger

/** A send from the AA wallet: the fee sheet offers the Biconomy fee quotes; each way of paying moves value from the smart account. */
@RunWith(RobolectricTestRunner::class)
class AAFeeChoiceTest {
    @get:Rule
    val standIn = StandInRule()

    private val email = "ann@example.org"
    private val to = "0x5aaeb6053f3e94c9b9a09f33669435e7ef1beaed"
    private val usdc = "0xa0b86991c6218b36c1d19d4a2e9eb0ce3606eb48"
    private val ether = BigInteger.TEN.pow(18)
    private val chain get() = standIn.area(ChainRoutes::class.java)

    /** The AA wallet's home, opened from BalanceActivity's AA row; its smart account holds 1 ETH and 100 USDC. */
    private fun home(): Pair<Activity, String> {
        val ann = standIn.signIn(email)
        standIn.area(ProfileRoutes::class.java).setWalletStatus(ann.id, 4, 4)
        val home = OpenWalletTest.tapAndSignIn(R.id.aa_wrapper, email)
        // The host's AA setting (the app itself passes the SDK no Biconomy API key: README).
        ParticleNetwork.initBiconomyMode(mapOf(1L to "stand-in"))
        val account = ChainRoutes.smartAccountOf(standIn.area(WalletAuthRoutes::class.java).userOf(email).evmAddress())
        chain.fund(1, account, ether)
        chain.addToken(1, usdc, "USD Coin", "USDC", 6, mapOf(account to BigInteger.valueOf(100_000_000)))
        chain.setPrice(1, "native", 2000.0)
        chain.setPrice(1, usdc, 1.0)
        val wallet = Robolectric.buildActivity(WalletMainActivity::class.java, home).setup().get()
        WalletSession.until { WalletSession.nativeTokenStored() }
        return wallet to account
    }

    /** Sends 0.25 ETH from the home, paying the fee the way of the fee sheet's row, signed on the auth page. */
    private fun send(wallet: Activity, row: Int) {
        var started: Intent? = null
        WalletSession.until {
            wallet.view<View>(R.id.btnSend).performClick()
            started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?.takeIf { it.component?.className == WalletSendActivity::class.java.name }
            started != null
        }
        val send = Robolectric.buildActivity(WalletSendActivity::class.java, started).setup().get()
        send.view<EditText>(R.id.etAddress).setText(to)
        send.view<EditText>(R.id.etSendAmount).setText("0.25")
        WalletSession.until { send.view<TextView>(R.id.maxTime).text.isNotEmpty() }
        send.view<View>(R.id.bt_send).performClick()
        payFee(send, row)
        WalletSession.until { send.isFinishing }
    }

    /** On the fee sheet the screen opens, picks the row's way of paying; the auth page signs the operation. */
    private fun payFee(screen: Activity, row: Int) {
        var choice: Intent? = null
        WalletSession.until {
            val next = shadowOf(screen).nextStartedActivityForResult?.intent
            if (next?.component?.className == AAFeeChoiceActivity::class.java.name) choice = next
            choice != null
        }
        // (as Android does for the screen it starts: its extras read with the app's class loader)
        choice!!.setExtrasClassLoader(AAFeeChoiceActivity::class.java.classLoader)
        assertNotNull(choice!!.extras?.keySet().toString(), choice!!.getParcelableExtra<FeeQuotesResult>("FeeQuotesResult"))
        val fees = Robolectric.buildActivity(AAFeeChoiceActivity::class.java, choice).setup().get()
        WalletSession.until { fees.supportFragmentManager.findFragmentByTag("javaClass") != null }
        val sheet = fees.supportFragmentManager.findFragmentByTag("javaClass") as AAFeeChoiceFragment
        WalletSession.until { sheet.binding.recyclerView.findViewHolderForAdapterPosition(row) != null }
        sheet.binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.llFeeItem)!!.performClick()
        sheet.binding.btSend.performClick()
        shadowOf(screen).receiveResult(choice, shadowOf(fees).resultCode, shadowOf(fees).resultIntent ?: Intent())
        OpenWalletTest.answerOnAuthPage(email)
    }

    @Test
    fun aSendPaysItsFeeGaslessInEtherOrInAToken() {
        val (wallet, account) = home()

        // The fee sheet's rows: gasless, ETH, USDC (the tokens the account holds and the paymaster prices).
        send(wallet, 0)
        assertEquals(ether.divide(BigInteger.valueOf(4)), chain.balance(1, to))
        assertEquals(ether.multiply(BigInteger.valueOf(3)).divide(BigInteger.valueOf(4)), chain.balance(1, account))

        send(wallet, 1)
        assertEquals(ether.divide(BigInteger.TWO), chain.balance(1, to))
        assertTrue(chain.balance(1, account) < ether.divide(BigInteger.TWO))
        val afterEther = chain.balance(1, account)

        send(wallet, 2)
        assertEquals(ether.multiply(BigInteger.valueOf(3)).divide(BigInteger.valueOf(4)), chain.balance(1, to))
        assertEquals(afterEther - ether.divide(BigInteger.valueOf(4)), chain.balance(1, account))
        assertTrue(chain.tokenBalance(1, usdc, account) < BigInteger.valueOf(100_000_000))
    }
}
