/*
 * Drives the wallet home under Robolectric and checks what the home shows and what each of its
 * buttons starts. Each test opens the home through home(). That helper signs the user in through
 * WalletSession.open, reads the user's EVM address, runs the test's arrangement and only then
 * builds WalletMainActivity from the intent the app started. Screens the home starts are built
 * from the intents it recorded. Their results are handed back to the home with receiveResult, as
 * the framework would do when a child finishes. The controller kept in opened is torn down after
 * each test.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.luck.picture.lib.entity.LocalMedia
import com.meta.avive.R
import com.walletconnect.ChainChangeFragment
import com.walletconnect.ChainSelectAdapter
import com.walletconnect.EvmTransAdapter
import com.walletconnect.WalletReceiveFragment
import com.walletconnect.generateQrBitmap
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.gui.WalletSession.view
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.dialog.chain_change.ChainChangeActivity
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.qr.ScanQrImageListener
import com.zendetor.gui.ui.receive.WalletReceiverActivity
import com.zendetor.gui.ui.send.WalletSendActivity
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.ChainRoutes
import stub.backend.StandInRule
import stub.backend.WalletAuthRoutes
import java.io.File
import java.math.BigInteger

/** The wallet home and what opens from it: receive, chain switch, QR scan. */
@RunWith(RobolectricTestRunner::class)
class WalletHomeTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * Set by home() before arrange runs, so arrangements and assertions can use it; reading it
     * before home() throws.
     */
    private lateinit var address: String
    /**
     * Null until home() builds the screen, so closeHome skips teardown when a test never opened
     * the home.
     */
    private var opened: ActivityController<WalletMainActivity>? = null

    /** The wallet opened from the app; its home on screen (arrange runs before it opens). */
    private fun home(arrange: () -> Unit = {}): WalletMainActivity {
        val intent = WalletSession.open(standIn, "ann@example.org")
        // Read after open, so the user already exists in WalletAuthRoutes; this is the address the
        // home must display and copy.
        address = standIn.area(WalletAuthRoutes::class.java).userOf("ann@example.org").evmAddress()
        // Runs before the activity exists, so funding, prices and payments are already in place
        // when the home's first loads run.
        arrange()
        // setup() takes the activity through create, start and resume with the same intent the app
        // started.
        opened = Robolectric.buildActivity(WalletMainActivity::class.java, intent).setup()
        return opened!!.get()
    }

    /** The home is closed, so no late answer lays out its views once the next test starts. */
    @After
    fun closeHome() {
        opened?.pause()?.stop()?.destroy()
    }

    /**
     * Reads only the first clip item and throws if nothing was ever copied, since primaryClip is
     * asserted non-null.
     */
    private fun clipboardText(): CharSequence =
        (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text

    @Test
    fun theHomeShowsTheWalletsCoinItsValueAndActivity() {
        val chain = standIn.area(ChainRoutes::class.java)
        var paid = ""
        val screen = home {
            // Worked example: 10^18 funded here plus the 2×10^18 paid below gives 3×10^18 wei,
            // shown as 3 ETH; at the price of 1000 set next, that is the $3,000 total the wait
            // below expects.
            chain.fund(1, address, BigInteger.TEN.pow(18))
            chain.setPrice(1, "native", 1000.0)
            // shiftLeft(1) doubles 10^18. The payment's hash is kept so it can be matched against
            // the Activity list.
            paid = WalletSession.pay(chain, 1, address, BigInteger.TEN.pow(18).shiftLeft(1))
        }

        // The coin's balance (from the chain) and its value (from the price list). A load the
        // wallet's open started before the payment may end after the home's, and the list redraws a
        // row whose price came after it was drawn only when a refresh ends: pull to refresh again.
        var rounds = 0
        WalletSession.until {
            // Each round of until advances the looper by 50 ms, so a refresh is pulled about every
            // 5 s of looper time, until the condition holds or the 60 s wall-clock deadline fails
            // the test.
            if (++rounds % 100 == 0) WalletScreens.fragment(screen, WalletTokensFragment::class.java).adapter.refresh()
            screen.findViewById<TextView>(R.id.tvTotalBalance)?.text == "$3,000" &&
                WalletSession.texts(screen.view(R.id.viewPager)).containsAll(listOf("ETH", "3", "≈3,000 USD"))
        }

        // The Activity tab lists the payment.
        WalletSession.views(screen.window.decorView).first { it is TextView && it.text == "Activity" }.performClick()
        // Found by adapter type rather than by id, searching the whole window once the tab has
        // switched.
        val list = WalletSession.views(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is EvmTransAdapter }
        WalletSession.until { WalletSession.texts(list).contains("+2 ETH") }
        // Both hashes are upper-cased so that hex letter case does not matter; the row checked is
        // the adapter's item at index 1.
        assertEquals(paid.uppercase(), (list.adapter as EvmTransAdapter).items[1].hash.uppercase())

        // Copy address; Buy opens the ramp page for this wallet.
        screen.view<View>(R.id.mcvAddress).performClick()
        assertEquals(address, clipboardText())
        screen.view<View>(R.id.btnBuy).performClick()
        // null matches the next started intent that has no component, meaning one opened by
        // action, as a browser is.
        val ramp = WalletSession.started(null)
        assertEquals(Intent.ACTION_VIEW, ramp.action)
        // The ramp link must also carry this wallet's address as its walletAddress query
        // parameter, which is checked next.
        assertEquals("ramp.vendor.example", ramp.data!!.host)
        assertEquals(address, ramp.data!!.getQueryParameter("walletAddress"))
    }

    @Test
    fun receiveShowsTheAddressAndItsQrCodeAndCopiesIt() {
        val screen = home()
        // The button exists only once the home has laid it out; view() throws if it is clicked
        // before then.
        WalletSession.until { screen.findViewById<View>(R.id.btnReceive) != null }
        screen.view<View>(R.id.btnReceive).performClick()
        // The receive screen is built from the intent the home recorded, as the system would
        // launch it.
        val receive = Robolectric.buildActivity(WalletReceiverActivity::class.java,
            WalletSession.started(WalletReceiverActivity::class.java.name)).setup().get()
        // The sheet is registered under the literal tag "javaClass"; under any other tag the
        // lookup returns null and the cast throws.
        val sheet = receive.supportFragmentManager.findFragmentByTag("javaClass") as WalletReceiveFragment

        // The QR bitmap is set later than the text, so the test waits for a BitmapDrawable before
        // reading it.
        WalletSession.until { sheet.binding.iconRight.drawable is BitmapDrawable }
        assertEquals(address, sheet.binding.titleView.text)
        // decodeTurned tries the picture in up to four quarter turns, because the decoder misses a
        // few upright codes.
        assertEquals(address, WalletSession.decodeTurned((sheet.binding.iconRight.drawable as BitmapDrawable).bitmap))
        sheet.binding.confirmButton.performClick()
        assertEquals(address, clipboardText())
    }

    @Test
    fun choosingAChainMovesTheWalletAndTheHomeToIt() {
        val screen = home()
        // Waits for the arrow to become visible before tapping the chain row.
        WalletSession.until { screen.findViewById<View>(R.id.ivChainArrow)?.visibility == View.VISIBLE }
        screen.view<View>(R.id.llChainChange).performClick()
        val asked = WalletSession.started(ChainChangeActivity::class.java.name)
        val picker = Robolectric.buildActivity(ChainChangeActivity::class.java, asked).setup().get()
        val sheet = picker.supportFragmentManager.findFragmentByTag("javaClass") as ChainChangeFragment
        val list = WalletSession.views(sheet.requireView()).filterIsInstance<RecyclerView>().first()
        // Rows are bound only after layout passes, so the test waits for the second row's holder
        // before clicking it.
        WalletSession.until { list.findViewHolderForAdapterPosition(1) != null }
        // Read from the adapter before the click, so the chain's name and id can be checked once
        // the home applies it.
        val chosen = (list.adapter as ChainSelectAdapter).chains[1]
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        WalletSession.until { picker.isFinishing }
        // Hands the picker's result back to the home under the intent it asked with.
        shadowOf(screen).receiveResult(asked, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // Expected label: the chosen chain's full name with " Mainnet" removed.
        WalletSession.until { screen.view<TextView>(R.id.tvChainName).text == chosen.fullname.replace(" Mainnet", "") }
        // The selected wallet is persisted as JSON under the "wallet_selected" preference, and its
        // chainId must be the picked chain's id.
        val stored = GsonUtils.fromJson(SPUtils.getInstance().getString("wallet_selected"), WalletInfo::class.java)
        assertEquals(chosen.id, stored.chainId)
    }

    @Test
    fun aScannedPictureOfAnAddressOpensASendToIt() {
        val screen = home()
        WalletSession.until { screen.findViewById<View>(R.id.ivScan)?.visibility == View.VISIBLE }
        screen.view<View>(R.id.ivScan).performClick()
        val asked = WalletSession.started(ScanQrActivity::class.java.name)
        val scan = Robolectric.buildActivity(ScanQrActivity::class.java, asked).setup().get()
        // The picture the user picks in the album (the picker hands its path to the screen's listener).
        val to = "0x00000000000000000000000000000000000000b0"
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "qr.png")
        // PNG at quality 100 is lossless, so the file holds exactly the code that generateQrBitmap
        // drew.
        picture.outputStream().use { generateQrBitmap(to).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Calls the album picker's result listener directly with the file path, bypassing the
        // picker's own UI.
        ScanQrImageListener(scan).onResult(arrayListOf(LocalMedia().apply { realPath = picture.path }))

        WalletSession.until { scan.isFinishing }
        // The scanner must finish with RESULT_OK after decoding, or the home has no result to act
        // on.
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        shadowOf(screen).receiveResult(asked, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        val send = WalletSession.started(WalletSendActivity::class.java.name)
        // The send parameters travel as a parcelable under the TokenSend route's string key, and
        // their toAddress must be the scanned address.
        assertEquals(to, send.getParcelableExtra<WalletSendParams>(RouterPath.TokenSend.toString())!!.toAddress)
    }
}
