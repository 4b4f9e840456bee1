/*
 * Tests the wallet-management screen under Robolectric. Wallets are imported from a private key or
 * a mnemonic through the add-wallet sheet and the import screen it starts, then switched, renamed,
 * exported and deleted from the list. Each test builds a fresh manage screen after logging the SDK
 * out. openImport and submit carry one import round: openImport starts the import screen for a
 * result, and submit types the value and returns either the toast text or forwards the finished
 * screen's result. Outcomes are checked in three places: the stored rows of the wallet table, the
 * addresses laid out in the list, and the SDK's current wallet.
 */
package com.zendetor.gui.ui.setting.manage_wallet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.walletconnect.AddWalletFragment
import com.walletconnect.ChangeWalletNameBinding
import com.walletconnect.ChangeWalletNameFragment
import com.walletconnect.ChangeWalletNameFragment2
import com.walletconnect.DeletePrivateKeyConfirmFragment
import com.walletconnect.ExportPrivateKeyFragment
import com.walletconnect.PnActivityManageWalletBinding
import com.walletconnect.PnFragmentAddWalletBinding
import com.walletconnect.PnFragmentChangeWalletNameEditBinding
import com.walletconnect.PnFragmentDeletePrivateKeyConfirmBinding
import com.walletconnect.PnFragmentExportPrivateKeyBinding
import com.walletconnect.ToolbarSearchBinding
import com.zendetor.api.service.DBService
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.ParticleWallet
import com.walletconnect.ManageWalletAdapter
import com.zendetor.gui.R
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import com.zendetor.network.WalletSDK
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import stub.backend.StandInRule.await
import java.time.Duration

/** The manage-wallets screen (opened from the wallet settings) and its import and wallet sheets. */
@RunWith(RobolectricTestRunner::class)
class ManageWalletActivityTest {

    // The usual development account: this key, and the first account of this mnemonic.
    private val key = "0xac0974bec39a17e36ba4a6b4d238ff944bacb478cbed5efcae784d7bf4f2ff80"
    private val keyMnemonic = "test test test test test test test test test test test junk"
    private val keyAddress = "0xf39Fd6e51aad88F6F4ce6aB8827279cffFb92266"
    private val otherMnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
    private val otherAddress = "0x9858EfFD232B4033E47d90003D41EC34EcaEda94"
    // Two more accounts of the same set (the SDK's key store outlives a test in this JVM).
    private val key1 = "0x59c6995e998f97a5a0044966f0945389dc9e86dae88c7a8412f4603b6b78690d"
    private val address1 = "0x70997970C51812dc3A010C7d01b50e0d17dc79C8"
    private val key2 = "0x5de4111afa1a4b94908f83103eb1f1706367c2e68ca870fc3fb9a804cdab365a"
    private val address2 = "0x3C44CdDdB6a900fa2b585dd299e03d12FA4293BC"

    /**
     * Rebuilt before every test in setUp, and every helper below reads this one instance.
     */
    private lateinit var manage: ManageWalletActivity

    @Before
    fun setUp() {
        // Starts the wallet SDK (its adapters) with no stored wallet.
        WalletSDK.logout()
        manage = Robolectric.buildActivity(ManageWalletActivity::class.java).setup().get()
    }

    private fun click(view: View) {
        // Past the click throttle of the view before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        await { true }
    }

    /**
     * Looks in the given fragment's child manager, or in the manage screen's own manager when none
     * is given, and waits until a fragment of type T is attached; the first match is returned.
     */
    private inline fun <reified T : Fragment> shown(parent: Fragment? = null): T {
        val manager = parent?.childFragmentManager ?: manage.supportFragmentManager
        var found: T? = null
        // found is set inside the await lambda, so after the wait it holds the match from the
        // last, successful check.
        await { found = manager.fragments.filterIsInstance<T>().firstOrNull(); found != null }
        return found!!
    }

    /**
     * Collects the text of every TextView in the latest toast's view, depth first, and joins them
     * with spaces; with no toast, or a toast without a view, the result is the empty string.
     */
    private fun toast(): String {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        ShadowToast.getLatestToast()?.view?.let { collect(it) }
        return texts.joinToString(" ").trim()
    }

    /**
     * Keeps the import screen together with the request that started it, so its result can be
     * delivered to the manage screen later.
     */
    private class Import(val screen: PrivateKeyLoginActivity, val request: ShadowActivity.IntentForResult)

    /** Add wallet → import wallet: the import screen the sheet starts. */
    private fun openImport(): Import {
        click((manage.binding as PnActivityManageWalletBinding).addWallet)
        /**
         * The add-wallet sheet is found in the manage screen's fragment manager once the click has
         * shown it.
         */
        val row = (shown<AddWalletFragment>().binding as PnFragmentAddWalletBinding).rlImportWallet
        assertEquals(View.VISIBLE, row.visibility)
        click(row)
        val request = shadowOf(manage).nextStartedActivityForResult
        /**
         * The import screen is built from the exact intent the manage screen started for a result,
         * so it runs with the extras that screen passed.
         */
        val screen = Robolectric.buildActivity(PrivateKeyLoginActivity::class.java, request.intent).setup().get()
        /**
         * The import screen is only used once its primary input has text.
         */
        await { (screen.binding as ToolbarSearchBinding).primaryInput.text.isNotEmpty() }
        return Import(screen, request)
    }

    /** Types the key or phrase and taps import: the message shown, or "" once the wallet came back to the manage screen. */
    private fun submit(flow: Import, value: String): String {
        val binding = flow.screen.binding as ToolbarSearchBinding
        // The reset comes first so a toast left from an earlier submit on the same screen cannot
        // be read as this one's message.
        ShadowToast.reset()
        binding.secondaryInput.setText(value)
        click(binding.actionButton)
        // Either outcome ends the wait: the screen finishes on success, or a toast appears on
        // refusal.
        await { flow.screen.isFinishing || toast().isNotEmpty() }
        if (!flow.screen.isFinishing) return toast()
        val result = shadowOf(flow.screen)
        // The import screen's result code and data are passed to the manage screen by hand, under
        // the intent of the original request.
        shadowOf(manage).receiveResult(flow.request.intent, result.resultCode, result.resultIntent)
        // The add-wallet sheet closing shows that the manage screen has handled the result.
        await { manage.supportFragmentManager.fragments.none { it is AddWalletFragment } }
        return ""
    }

    private fun rows(): List<String> {
        val list = (manage.binding as PnActivityManageWalletBinding).recyclerView
        // The list is measured and laid out by hand in a 1000 by 5000 box, so that its rows exist
        // as children to read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        // Children without an address view are skipped.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvAddress)?.text?.toString() }
    }

    private fun row(address: String): View {
        val list: RecyclerView = (manage.binding as PnActivityManageWalletBinding).recyclerView
        // The wait for the address to appear in the list comes first, so the search below finds a
        // row.
        await { rows().contains(address) }
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvAddress)?.text?.toString() == address }
    }

    /**
     * Reads the stored wallets under the EVMConnect name from the database, blocking until the
     * query returns.
     */
    private fun stored() = runBlocking { DBService.walletInfoDao.getWalletByName(MobileWCWalletName.EVMConnect.name) }

    @Test
    fun aKeyOrMnemonicImportedFromTheAddWalletSheetIsStoredAndListedAndBadOnesAreRefused() {
        // The expected refusal text comes from the app's own resources.
        val tips = manage.getString(R.string.pn_import_wallet_error_tips)
        val first = openImport()
        // A malformed key, and a phrase that is no mnemonic: the screen stays with the code's message.
        assertEquals(tips, submit(first, "0x12zz"))
        assertEquals(tips, submit(first, "test test test"))
        // The import screen stays open after each refusal, so the valid key is submitted on that
        // same screen, which it then finishes.
        assertEquals("", submit(first, key))
        // Exactly one wallet is stored, which shows the two refused inputs stored nothing.
        assertEquals(listOf(keyAddress), stored().map { it.address })
        await { rows().contains(keyAddress) }
        assertEquals(keyAddress, ParticleWallet.getWallet()!!.address)

        // The mnemonic of the same account is refused as imported; another account's comes in.
        val second = openImport()
        // This refusal message is compared as a literal, not read from resources.
        assertEquals("This wallet has already been imported", submit(second, keyMnemonic))
        assertEquals("", submit(second, otherMnemonic))
        // The addresses are compared as a set, so the order of the stored rows plays no part.
        assertEquals(setOf(keyAddress, otherAddress), stored().map { it.address }.toSet())
        await { rows().containsAll(listOf(keyAddress, otherAddress)) }
    }

    @Test
    fun aWalletIsSwitchedRenamedExportedAndDeleted() {
        // Each import needs a new import screen, because a successful submit finishes the one
        // before.
        assertEquals("", submit(openImport(), key1))
        assertEquals("", submit(openImport(), key2))
        // The last imported wallet becomes the current one.
        assertEquals(address2, ParticleWallet.getWallet()!!.address)

        // A long press switches to the wallet.
        row(address1).performLongClick()
        // The switch is confirmed through the SDK's current wallet, not through the list.
        await { ParticleWallet.getWallet()!!.address == address1 }
        // The list rebuilt from the stored switch (its row's wallet is the selected one), before the row is opened.
        val list = (manage.binding as PnActivityManageWalletBinding).recyclerView
        // isSelected is an integer flag, and 1 marks the selected wallet's item.
        await { (list.adapter as ManageWalletAdapter).items.any { it.walletInfo?.address == address1 && it.walletInfo?.isSelected == 1 } }

        // A tap opens the wallet's sheet: rename, export its key, delete it.
        click(row(address1))
        // The wallet sheet lives in the manage screen's manager, and its rename, export and delete
        // pages are looked up as its children.
        val sheet = shown<ChangeWalletNameFragment2>()
        val sheetBinding = sheet.binding as ChangeWalletNameBinding

        click(sheetBinding.rlWalletInfo)
        val rename = shown<ChangeWalletNameFragment>(sheet).binding as PnFragmentChangeWalletNameEditBinding
        rename.etWalletName.setText("Savings")
        click(rename.btnConfirm)
        // The rename is confirmed from the database row matched by address.
        await { stored().first { it.address == address1 }.name == "Savings" }

        click(sheetBinding.btExportPrivateKey)
        val export = shown<ExportPrivateKeyFragment>(sheet).binding as PnFragmentExportPrivateKeyBinding
        // The export page shows the same key that was imported for this address.
        await { export.tvPrivateKey.text.toString() == key1 }

        click(sheetBinding.btLogout)
        val confirm = shown<DeletePrivateKeyConfirmFragment>(sheet).binding as PnFragmentDeletePrivateKeyConfirmBinding
        click(confirm.confirmButton)
        // After the delete is confirmed, only the other wallet remains stored.
        await { stored().map { it.address } == listOf(address2) }
        // The other wallet takes over.
        await { ParticleWallet.getWallet()!!.address == address2 }
    }
}
