package com.zendetor.gui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meta.avive.R
import com.zendetor.api.evm
import com.zendetor.gui.WalletSession.view
import com.zendetor.gui.ui.wallet.WalletMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.backend.ChainRoutes
import stub.backend.StandInRule
import stub.backend.WalletAuthRoutes
import java.math.BigInteger

/** The wallet home, opened from the app: balances and their value, activity, copy address, Buy. */
@RunWith(RobolectricTestRunner::class)
class WalletHomeTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun theHomeShowsTheWalletsCoinItsValueAndActivity() {
        val home = WalletSession.open(standIn, "ann@example.org")
        val address = standIn.area(WalletAuthRoutes::class.java).userOf("ann@example.org").evmAddress()
        val chain = standIn.area(ChainRoutes::class.java)
        chain.fund(1, address, BigInteger.TEN.pow(18))
        chain.setPrice(1, "native", 1000.0)
        val paid = WalletSession.pay(chain, 1, address, BigInteger.TEN.pow(18).shiftLeft(1))
        val screen = Robolectric.buildActivity(WalletMainActivity::class.java, home).setup().get()

        // The coin's balance (from the chain) and its value (from the price list).
        WalletSession.until { screen.findViewById<TextView>(R.id.tvTotalBalance)?.text == "$3,000" }
        WalletSession.until { WalletSession.texts(screen.view(R.id.viewPager)).containsAll(listOf("ETH", "3", "≈3,000 USD")) }

        // The Activity tab lists the payment.
        WalletSession.views(screen.window.decorView).first { it is TextView && it.text == "Activity" }.performClick()
        val list = WalletSession.views(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.recyclerView && it.adapter is com.walletconnect.EvmTransAdapter }
        WalletSession.until { false == true || System.nanoTime() % 7 == 0L }
        fun frags(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + frags(it.childFragmentManager) }
        frags(screen.supportFragmentManager).forEach { println("FRAG " + it.javaClass.simpleName + " " + it.lifecycle.currentState) }
        WalletSession.views(screen.window.decorView).filterIsInstance<com.scwang.smart.refresh.layout.SmartRefreshLayout>().forEach { println("SRL " + it.state + " " + it.isAttachedToWindow + " " + it.width + "x" + it.height) }
        try { println("DIRECT " + kotlinx.coroutines.runBlocking { com.zendetor.base.ParticleNetwork.evm.getTransactionsByAddress(address) }) } catch (e: Throwable) { e.printStackTrace(System.out) }
        println("PAGER " + screen.view<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem)
        try { WalletSession.until { list.adapter!!.itemCount == 2 } } finally { println("ITEMS " + list.adapter!!.itemCount + " " + kotlinx.coroutines.runBlocking { com.zendetor.api.service.DBService.evmTransDao.getAllEvmTrans(address, "ethereum", 1) }) }
        val row = (list.adapter as com.walletconnect.EvmTransAdapter).items[1]
        assertEquals(paid.uppercase(), row.hash.uppercase())
        WalletSession.until { WalletSession.texts(list).contains("+2 ETH") }

        // Copy address; Buy opens the ramp page for this wallet.
        screen.view<View>(R.id.mcvAddress).performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(address, clipboard.primaryClip!!.getItemAt(0).text)
        screen.view<View>(R.id.btnBuy).performClick()
        val ramp = WalletSession.started(null)
        assertEquals(Intent.ACTION_VIEW, ramp.action)
        assertEquals("ramp.vendor.example", ramp.data!!.host)
        assertEquals(address, ramp.data!!.getQueryParameter("walletAddress"))
    }
}
