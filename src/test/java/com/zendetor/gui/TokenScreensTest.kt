/*
 * Walks the wallet's token and transaction screens against the chain and wallet backends that
 * StandInRule serves. home() opens a wallet session, funds the user's address with 1 ETH and 5 of
 * a six-decimal token, runs the test's arrange step and builds the home activity. A screen that a
 * click starts is captured through WalletSession.started and built by hand, and
 * WalletSession.until polls until the UI or the token table reaches the expected state. The tests
 * cover hiding a token from its detail, adding a custom token read from the chain, switching a
 * hidden token back on, showing a pending transfer and then cancelling it or speeding it up, and a
 * sent transfer in a token's history.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meta.avive.R
import com.walletconnect.EvmTokenTransAdapter
import com.walletconnect.EvmTransAdapter
import com.walletconnect.GasEstimateDialog
import com.walletconnect.TokenOptionsDialogFragment
import com.zendetor.api.evm
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.prefixedHexToBigInteger
import com.zendetor.gui.WalletSession.view
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import com.zendetor.gui.ui.token_detail.WalletTokenDetailActivity
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity
import com.zendetor.gui.ui.token_search.hidden_token.HiddenTokenActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.backend.ChainRoutes
import stub.backend.StandInRule
import stub.backend.WalletAuthRoutes
import java.math.BigInteger

/** The token and transaction screens the wallet home opens: token detail, search and add, hidden tokens, a transaction. */
@RunWith(RobolectricTestRunner::class)
class TokenScreensTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * Set inside home(), so displayState and the tests read it only after home() has run.
     */
    private lateinit var address: String
    private val contract = "0x00000000000000000000000000000000000000c1"
    /**
     * A getter, so each use fetches the ChainRoutes area from the current rule.
     */
    private val chain get() = standIn.area(ChainRoutes::class.java)

    /** The wallet opened from the app, holding 1 ETH and 5 ONE (a token of the chain); arrange runs before its home opens. */
    private fun home(arrange: () -> Unit = {}): WalletMainActivity {
        // Opening the session creates the user's wallet, which is why its EVM address can be read
        // on the next line.
        val intent = WalletSession.open(standIn, "ann@example.org")
        address = standIn.area(WalletAuthRoutes::class.java).userOf("ann@example.org").evmAddress()
        // 10^18 wei is 1 ETH.
        chain.fund(1, address, BigInteger.TEN.pow(18))
        // 5,000,000 base units at 6 decimals shows as a balance of 5.
        chain.addToken(1, contract, "Coin One", "ONE", 6, mapOf(address to BigInteger.valueOf(5_000_000)))
        // arrange runs after funding and before the home activity is built, so its changes are in
        // place when the home loads its token list.
        arrange()
        return Robolectric.buildActivity(WalletMainActivity::class.java, intent).setup().get()
    }

    /**
     * Only the texts under the view pager count, which keeps labels elsewhere on the home screen
     * out of the checks.
     */
    private fun tokenTexts(home: WalletMainActivity) = WalletSession.texts(home.view(R.id.viewPager))

    /** The list row that shows a text. */
    private fun row(screen: View, text: String): View {
        // Fails with NoSuchElementException when no TextView shows exactly this text.
        var view: View = WalletSession.views(screen).first { it is TextView && it.text == text }
        // Climbs from the text view to the item view that is a direct child of a RecyclerView, so
        // a click lands on the row rather than on its label.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    private fun displayState(): Int? = runBlocking {
        // Looks up the token row by the wallet address, the current chain and the ONE contract;
        // null means the wallet has no row for it.
        DBService.tokenInfoDao.getWalletTokenByAddress(address, ParticleNetwork.chainName, ParticleNetwork.chainId, contract)?.displayState
    }

    @Test
    fun aTokensDetailShowsItsBalanceAndHidesIt() {
        // Adding the contract as a custom token before the home opens puts ONE in the list from
        // the start.
        val screen = home { runBlocking { ParticleNetwork.evm.addCustomTokens(address, listOf(contract)) } }
        // The list must show ETH, ONE and the balance 5 before a row is clicked.
        WalletSession.until { tokenTexts(screen).containsAll(listOf("ETH", "ONE", "5")) }

        // The token's detail: hide it from its options; the page closes and the home drops it.
        row(screen.window.decorView, "ONE").performClick()
        // The click starts the detail screen, which is built from the captured intent.
        val token = Robolectric.buildActivity(WalletTokenDetailActivity::class.java,
            WalletSession.started(WalletTokenDetailActivity::class.java.name)).setup().get()
        val detail = token.supportFragmentManager.findFragmentById(R.id.container) as WalletTokenDetailEvmFragment
        // The title reads 5 once the token's balance has loaded.
        WalletSession.until { detail.binding.contentTitle.text == "5" }
        // The status icon opens the token's options sheet.
        detail.binding.statusIcon.performClick()
        WalletSession.until { token.supportFragmentManager.fragments.any { it is TokenOptionsDialogFragment } }
        (token.supportFragmentManager.fragments.first { it is TokenOptionsDialogFragment } as TokenOptionsDialogFragment)
            .binding.llHiddenToken.performClick()
        WalletSession.until { token.isFinishing }
        // Hiding from the options stores -2 for the token.
        assertEquals(-2, displayState())
        WalletSession.until { !tokenTexts(screen).contains("ONE") }
    }

    @Test
    fun aCustomTokenIsAddedByItsContractReadFromTheChain() {
        val added = "0x00000000000000000000000000000000000000c2"
        // The token is on the chain but unlisted, so it can only be added by its contract address.
        val screen = home { chain.addUnlistedToken(1, added, "Coin Two", "TWO", 6) }
        WalletSession.until { tokenTexts(screen).contains("ETH") }
        screen.view<View>(R.id.ivAddToken).performClick()
        val search = Robolectric.buildActivity(WalletSearchTokensActivity::class.java,
            WalletSession.started(WalletSearchTokensActivity::class.java.name)).setup().get()
        search.view<View>(R.id.rlAddCustom).performClick()
        val asked = WalletSession.started(AddCustomTokenActivity::class.java.name)
        val adding = Robolectric.buildActivity(AddCustomTokenActivity::class.java, asked).setup()
        val add = adding.get()

        // The first input takes the contract address; the form then reads the token's symbol and
        // decimals from the chain.
        WalletSession.views(add.window.decorView).filterIsInstance<EditText>().first().setText(added)
        // TWO and 6 must both be shown before confirming.
        WalletSession.shows(add.window.decorView, "TWO", "6")
        add.binding.confirmButton.performClick()
        add.binding.confirmButton.performClick()
        WalletSession.until { add.isFinishing }
        // The add screen's result is passed back to the search screen, which finishes on receiving
        // it.
        shadowOf(search).receiveResult(asked, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        assertTrue(search.isFinishing)
        // A full run once kept the list without the new row: pull to refresh now and then.
        var rounds = 0
        WalletSession.until {
            // Every hundredth poll refreshes the tokens fragment's adapter so a list that missed
            // the new row reloads it.
            if (++rounds % 100 == 0) WalletScreens.fragment(screen, WalletTokensFragment::class.java).adapter.refresh()
            tokenTexts(screen).contains("TWO")
        }
        adding.destroy() // its keyboard listener would outlive the test
    }

    @Test
    fun aHiddenTokenSwitchedOnShowsAgainOnceTheHiddenListCloses() {
        val screen = home {
            runBlocking {
                // The token is added and then marked hidden in the table before the home opens, so
                // the home starts without it.
                ParticleNetwork.evm.addCustomTokens(address, listOf(contract))
                DBService.tokenInfoDao.hidden(contract)
            }
        }
        WalletSession.until { tokenTexts(screen).contains("ETH") }
        // ONE is hidden, so the home list shows ETH but not ONE.
        assertTrue(!tokenTexts(screen).contains("ONE"))
        val hidden = Robolectric.buildActivity(HiddenTokenActivity::class.java).setup().get()
        WalletSession.until { WalletSession.texts(hidden.window.decorView).contains("ONE") }
        // Clicks the switch inside the ONE row of the hidden list.
        WalletSession.views(row(hidden.window.decorView, "ONE")).first { it.id == R.id.ivSwitch }.performClick()
        // Switching on within the hidden list stores -3 first.
        WalletSession.until { displayState() == -3 }

        hidden.onBackPressed()
        WalletSession.until { hidden.isFinishing }
        // Closing the hidden list turns the -3 into 2, the state that shows the token again.
        assertEquals(2, displayState())
        WalletSession.until { tokenTexts(screen).contains("ONE") }
    }

    @Test
    fun aPendingTransactionIsShownAndCancelledBySendingItsNonceToTheWalletItself() {
        val to = "0x00000000000000000000000000000000000000d1"
        // Holding the chain keeps a sent transaction pending until chain.mine(1) is called.
        val screen = home { chain.hold(1) }
        // Sends 10^17 wei, that is 0.1 ETH, to the recipient.
        WalletSession.sendFromWallet("ann@example.org", address, to, BigInteger.TEN.pow(17))

        // The Activity tab lists it as pending; its detail shows it and links to the explorer.
        WalletSession.views(screen.window.decorView).first { it is TextView && it.text == "Activity" }.performClick()
        val list = WalletSession.views(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is EvmTransAdapter }
        // The list holds two items, with the pending transfer at index 1.
        WalletSession.until { (list.adapter as EvmTransAdapter).items.size == 2 }
        val pending = (list.adapter as EvmTransAdapter).items[1]
        // The row can be clicked only once its view holder has been laid out.
        WalletSession.until { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(WalletTokenTransDetailEvmActivity::class.java,
            WalletSession.started(WalletTokenTransDetailEvmActivity::class.java.name)).setup().get()
        // The shown address is lowercased first, so a checksummed display still matches.
        assertEquals(to, detail.view<TextView>(R.id.tvTo).text.toString().lowercase())
        // 10^17 wei is shown as an outgoing 0.1 ETH.
        assertEquals("-0.1 ETH", detail.view<TextView>(R.id.tvAmount).text)
        detail.view<View>(R.id.rlQuery).performClick()
        // The explorer link starts an activity with no class name, captured here as a view intent.
        val explorer = WalletSession.started(null)
        assertEquals(Intent.ACTION_VIEW, explorer.action)
        // The explorer URL's path ends with the pending transaction's hash in lowercase.
        assertTrue(explorer.data.toString(), explorer.data!!.path!!.endsWith(pending.hash.lowercase()))

        // Cancel: the fee sheet, then the wallet signs a transfer of that nonce to itself, which takes its place.
        detail.view<View>(R.id.btCancel).performClick()
        // Cancel first opens the fee sheet, and saving it sends the replacement.
        WalletSession.until { ShadowDialog.getLatestDialog() is GasEstimateDialog }
        (ShadowDialog.getLatestDialog() as GasEstimateDialog).findViewById<View>(R.id.btSave)!!.performClick()
        // The auth page's sign request is answered for the user, which lets the wallet sign the
        // self-transfer.
        WalletSession.answerAuthPage("ann@example.org")
        WalletSession.until { detail.isFinishing }
        chain.mine(1)
        // After mining, the recipient has received nothing, so the original transfer did not go
        // through.
        assertEquals(BigInteger.ZERO, chain.balance(1, to))
        // Only one transaction remains for the address, the self-transfer that replaced the
        // pending one.
        assertEquals(BigInteger.ONE, runBlocking { ParticleNetwork.evm.getTransactionsByAddress(address) }.size.toBigInteger())
    }

    @Test
    fun aSentTransactionShowsInItsTokensHistory() {
        val screen = home()
        WalletSession.until { tokenTexts(screen).contains("ETH") }
        // The returned hash is the one later looked up in the token's history.
        val hash = WalletSession.sendFromWallet("ann@example.org", address, "0x00000000000000000000000000000000000000d2", BigInteger.TEN.pow(17))

        row(screen.window.decorView, "ETH").performClick()
        val token = Robolectric.buildActivity(WalletTokenDetailActivity::class.java,
            WalletSession.started(WalletTokenDetailActivity::class.java.name)).setup().get()
        lateinit var list: RecyclerView
        WalletSession.until {
            // any stops at the first list that matches, so list keeps that list after the wait;
            // the hash is compared ignoring case.
            WalletSession.views(token.window.decorView).filterIsInstance<RecyclerView>().any { shown ->
                list = shown
                (shown.adapter as? EvmTokenTransAdapter)?.snapshot()?.any { it?.hash.equals(hash, true) } == true && shown.isShown
            }
        }
        // the history's "No records found" view, beside the list's refresh layout, is hidden
        assertTrue(!(list.parent.parent as ViewGroup).getChildAt(0).isShown)
    }

    @Test
    fun aPendingTransactionIsSpedUpBySendingItAgainWithHigherFees() {
        val to = "0x00000000000000000000000000000000000000d3"
        val screen = home { chain.hold(1) }
        val hash = WalletSession.sendFromWallet("ann@example.org", address, to, BigInteger.TEN.pow(17))
        // The pending transaction is read back to keep its original maxFeePerGas for the
        // comparison at the end.
        val pending = runBlocking { ParticleNetwork.evm.getTransactionsByAddress(address) }.first { it.hash.equals(hash, true) }

        val detail = Robolectric.buildActivity(WalletTokenTransDetailEvmActivity::class.java,
            WalletTokenTransDetailEvmActivity.createIntent(screen, pending)).setup().get()
        detail.view<View>(R.id.btSpeedUp).performClick()
        WalletSession.until { ShadowDialog.getLatestDialog() is GasEstimateDialog }
        (ShadowDialog.getLatestDialog() as GasEstimateDialog).findViewById<View>(R.id.btSave)!!.performClick()
        WalletSession.answerAuthPage("ann@example.org")
        WalletSession.until { detail.isFinishing }
        chain.mine(1)
        // The recipient receives the full 0.1 ETH once the sped-up transaction is mined.
        assertEquals(BigInteger.TEN.pow(17), chain.balance(1, to))
        val sent = runBlocking { ParticleNetwork.evm.getTransactionsByAddress(address) }.single()
        // The single transaction has a new hash and a higher maxFeePerGas, both hex values
        // compared as BigInteger.
        assertTrue(!sent.hash.equals(hash, true) && sent.maxFeePerGas!!.prefixedHexToBigInteger() > pending.maxFeePerGas!!.prefixedHexToBigInteger())
    }
}
