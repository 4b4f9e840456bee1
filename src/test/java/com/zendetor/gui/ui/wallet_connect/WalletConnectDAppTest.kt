package com.zendetor.gui.ui.wallet_connect

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alvalix.common.ConnectManager
import com.alvalix.common.DisconnectCallback
import com.alvalix.common.SignCallback
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.Chain
import com.alvalix.common.model.ConnectError
import com.wallet.connect.adapter.MetaMaskConnectAdapter
import com.wallet.connect.adapter.WalletConnectAdapter
import com.walletconnect.AddWalletFragment
import com.walletconnect.ConnectAdapterListAdapter
import com.walletconnect.FakeAndroidKeyStore
import com.walletconnect.PnActivityManageWalletBinding
import com.walletconnect.PnFragmentAddWalletBinding
import com.walletconnect.WalletChooseFragment
import com.zendetor.api.service.DBService
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.WalletSession
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendActivity
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectQRFragment
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectSecondAdapterFragment
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment
import com.zendetor.network.WalletSDK
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import stub.backend.StandInRule
import stub.relay.DeviceNetwork
import stub.relay.RelayStandIn
import stub.relay.StandInPeer
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/**
 * The DApp side of WalletConnect: the app connects to another wallet app (MetaMask, a host: the
 * intent that opens it is where this side ends) over a new pairing; the stand-in peer plays that
 * wallet through the relay stand-in. Runs in the WalletConnect JVM (pom.xml, README).
 */
@RunWith(RobolectricTestRunner::class)
class WalletConnectDAppTest {
    @get:Rule
    val standIn = StandInRule()

    private val key = Keys.createEcKeyPair()
    /**
     * Checksum form, which walletApproves compares exactly against the stored wallet address, so a
     * lowercase form would never match.
     */
    private val address = Keys.toChecksumAddress(Keys.getAddress(key))
    /**
     * Set only by start(), so any helper using it first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wallet: StandInPeer
    /**
     * Set only by openChooser(), so the NFT test never builds it and close() checks isInitialized.
     */
    private lateinit var manage: ActivityController<ManageWalletActivity>
    /**
     * Holds any other screen a test builds, so close() can destroy it too.
     */
    private var screen: ActivityController<*>? = null

    private fun click(view: View) {
        // Past the click throttle of the view before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
    }

    /**
     * Polls until a fragment of type T is attached with a view, then returns the first one in the
     * manager's list; reified lets the is-check run on the erased type.
     */
    private inline fun <reified T : Fragment> shown(manager: FragmentManager): T {
        WalletSession.until { manager.fragments.any { it is T && it.view != null } }
        return manager.fragments.filterIsInstance<T>().first()
    }

    /** The wallet SDK signed out, the stand-in wallet on the relay, the DApp side on this test's application. */
    private fun start() {
        // WalletConnect's storage keeps its keys in the device's key store, before the SDK starts.
        FakeAndroidKeyStore.install()
        wallet = StandInPeer(RelayStandIn.start())
        WalletSDK.logout()
        DeviceNetwork.online()
        // The SDK started once in this JVM and keeps that test's application; this test's is the device now.
        ConnectManager.init(RuntimeEnvironment.getApplication(), ChainInfo.Ethereum, Chain(1, ChainType.EVM),
            ConnectManager.getDAppData(), ConnectManager.isDebug())
    }

    /** Manage wallets → add wallet → connect wallet: the sheet listing the wallets to connect (MetaMask, a host program, installed). */
    private fun openChooser(): WalletChooseFragment {
        start()
        // The package name must match the one metaMaskPairing filters started intents by.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "io.metamask"
            applicationInfo = ApplicationInfo().apply { packageName = "io.metamask" }
        })
        manage = Robolectric.buildActivity(ManageWalletActivity::class.java).setup()
        // The binding is cast to the concrete generated type; another layout binding would throw
        // ClassCastException here.
        click((manage.get().binding as PnActivityManageWalletBinding).addWallet)
        val add = shown<AddWalletFragment>(manage.get().supportFragmentManager)
        click((add.binding as PnFragmentAddWalletBinding).rlConnectWallet)
        return shown(add.childFragmentManager)
    }

    /** The stand-in wallet joins the pairing URI and approves; the app stores the connected wallet and closes its sheets. */
    private fun walletApproves(uri: String) {
        wallet.join(uri)
        // The first message the peer gets must be the proposal; a null from the 60 wait fails here
        // with a NullPointerException.
        val proposal = wallet.nextRequest(60)!!
        assertEquals("wc_sessionPropose", proposal.getString("method"))
        wallet.approve(proposal, "eip155:1:$address")
        // The sheets closing and the stored wallet are waited on separately, since either can come
        // later than the other.
        WalletSession.until { manage.get().supportFragmentManager.fragments.none { it is AddWalletFragment } }
        WalletSession.until { runBlocking { DBService.walletInfoDao.getAllWallets() }.any { it.address == address } }
    }

    /** MetaMask chosen: the pairing link the app opens MetaMask with, approved by the stand-in wallet. */
    private fun connect(): MetaMaskConnectAdapter {
        click(openChooser().binding.rlMetaMask)
        walletApproves(metaMaskPairing())
        // single() fails if there are zero or several MetaMask adapters.
        val adapter = ParticleConnect.getAdapters().filterIsInstance<MetaMaskConnectAdapter>().single()
        assertTrue(adapter.connected(address))
        return adapter
    }

    /** The pairing URI of the link MetaMask was opened with. */
    private fun metaMaskPairing(): String {
        var link: Uri? = null
        WalletSession.until {
            // Each call takes the intent off the queue, so intents for other packages are dropped
            // while waiting.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next?.`package` == "io.metamask") link = next.data
            link != null
        }
        assertEquals("metamask", link!!.scheme)
        // The wc pairing URI is carried, decoded here, in the link's uri query parameter.
        return link!!.getQueryParameter("uri")!!
    }

    /** The stand-in wallet answers the next session request it gets with what answer makes of it. */
    private fun walletAnswers(answer: (JSONObject) -> Any) = thread {
        var request: JSONObject?
        do request = wallet.nextRequest(60) while (request != null && request.getString("method") != "wc_sessionRequest")
        // answer gets the inner request object, with its method and params, and whatever it
        // returns becomes the wallet's result.
        wallet.answer(request!!, answer(request.getJSONObject("params").getJSONObject("request")))
    }

    /**
     * One object serves all three callback kinds; the casts are unchecked, so T must match the
     * callback that fires (String for a signature or hash, Boolean for a disconnect) or a
     * ClassCastException shows up where the result is read.
     */
    private fun <T> callback(result: AtomicReference<T>, failed: AtomicReference<ConnectError>) =
        object : SignCallback, TransactionCallback, DisconnectCallback {
            @Suppress("UNCHECKED_CAST")
            override fun onSigned(signature: String) = result.set(signature as T)
            @Suppress("UNCHECKED_CAST")
            override fun onTransaction(transactionHash: String?) = result.set(transactionHash as T)
            @Suppress("UNCHECKED_CAST")
            override fun onDisconnected() = result.set(true as T)
            override fun onError(error: ConnectError) = failed.set(error)
        }

    private fun <T> await(result: AtomicReference<T>, error: AtomicReference<ConnectError>): T {
        // An error wins over a result when both are set, and it is rethrown as an AssertionError
        // carrying its code and message.
        WalletSession.until { result.get() != null || error.get() != null }
        error.get()?.let { throw AssertionError("${it.code} ${it.message}") }
        return result.get()
    }

    /** The next test starts without this one's screen. */
    @After
    fun close() {
        if (::manage.isInitialized) manage.pause().stop().destroy()
        screen?.pause()?.stop()?.destroy()
        // Runs the callbacks the destroys posted before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun connectingMetaMaskStoresTheWalletsApprovedAccount() {
        connect()
    }

    /** The text of the QR code an image shows, once it shows one. */
    private fun qrOf(image: ImageView): String {
        var text: String? = null
        WalletSession.until {
            // Keeps polling while the image has no bitmap or no QR code can be read from it.
            text = (image.drawable as? BitmapDrawable)?.bitmap?.let { WalletSession.decodeTurned(it) }
            text != null
        }
        return text!!
    }

    @Test
    fun walletConnectsQrCodeCarriesThePairingTheWalletJoins() {
        val choose = openChooser()
        click(choose.binding.rlWalletConnect)
        val tab = shown<WalletConnectTabFragment>(choose.childFragmentManager)
        val uri = qrOf(tab.binding.ivQrCode)
        // A WalletConnect pairing URI, the same kind the MetaMask link carries.
        assertTrue(uri.startsWith("wc:"))
        walletApproves(uri)
    }

    @Test
    fun walletConnectsMobileTabOpensTheChosenWalletWithItsPairing() {
        val choose = openChooser()
        click(choose.binding.rlWalletConnect)
        val tab = shown<WalletConnectTabFragment>(choose.childFragmentManager)
        click(tab.binding.cvMobileTab)
        val list = shown<WalletConnectSecondAdapterFragment>(tab.childFragmentManager).binding.recyclerView
        // indexOfFirst returns -1 when no MetaMask adapter is listed; no view holder exists for
        // -1, so the wait below never succeeds.
        val row = (list.adapter as ConnectAdapterListAdapter).data.indexOfFirst { it is MetaMaskConnectAdapter }
        WalletSession.until { list.findViewHolderForAdapterPosition(row) != null }
        click(list.findViewHolderForAdapterPosition(row)!!.itemView)
        walletApproves(metaMaskPairing())
    }

    @Test
    fun aWalletConnectWalletsNftSendShowsThePairingQrTheWalletJoins() {
        // The selected wallet is a WalletConnect one without a session: the NFT send offers to connect it.
        start()
        val adapter = ParticleConnect.getAdapters().filterIsInstance<WalletConnectAdapter>().single()
        // Selects the address under the WalletConnect adapter while no session exists, which is
        // what makes the send offer a connection.
        runBlocking { ParticleWallet.setWallet(address, adapter) }
        // The send screen's 3D viewer draws every frame: frames run as the clock moves.
        ShadowChoreographer.setPaused(true)
        val send = Robolectric.buildActivity(EvmWalletNftDetailSendActivity::class.java, Intent().putExtra(
            RouterPath.NftDetails.toString(), NftDetailParams("0x00000000000000000000000000000000000a9e00", "7"))).setup()
        // Stored so close() destroys the send screen.
        screen = send
        val fragment = shown<EvmWalletNftDetailSendFragment>(send.get().supportFragmentManager)
        click(fragment.binding.btSend)
        val qr = shown<WalletConnectQRFragment>(fragment.childFragmentManager)
        wallet.join(qrOf(qr.binding.qrCode))
        wallet.approve(wallet.nextRequest(60)!!, "eip155:1:$address")
        // The button going back to its plain send text shows the screen took up the new session.
        WalletSession.until { fragment.binding.btSend.text.toString() == fragment.getString(R.string.pn_send) }
        assertTrue(adapter.connected(address))
    }

    @Test
    fun aSignedMessageIsTheWalletsSignature() {
        val adapter = connect()
        walletAnswers { request ->
            val message = Numeric.hexStringToByteArray(request.getJSONArray("params").getString(0))
            val data = Sign.signPrefixedMessage(message, key)
            // r (32 bytes), s (32) and v (1) concatenate into the 65-byte signature that the test
            // unpacks below.
            Numeric.toHexString(data.r + data.s + data.v)
        }
        val result = AtomicReference<String>()
        val error = AtomicReference<ConnectError>()
        adapter.signMessage(address, Numeric.toHexString("hello from the app".toByteArray()), callback(result, error))
        val signature = Numeric.hexStringToByteArray(await(result, error))
        // Unpacks the layout built above: v is byte 64, r bytes 0 to 31, s bytes 32 to 63.
        val data = Sign.SignatureData(signature[64], signature.copyOfRange(0, 32), signature.copyOfRange(32, 64))
        val signer = Sign.signedPrefixedMessageToKey("hello from the app".toByteArray(), data)
        // Keys.getAddress gives lowercase hex without 0x, so the expected address is lowercased.
        assertEquals(address.lowercase(), "0x" + Keys.getAddress(signer))
    }

    @Test
    fun aSentTransactionIsAnsweredWithTheWalletsHash() {
        val adapter = connect()
        val sent = AtomicReference<JSONObject>()
        walletAnswers { request ->
            sent.set(request.getJSONArray("params").getJSONObject(0))
            // The hash of the transaction's own JSON text is a value only this wallet side
            // computes, so a matching result shows the app passed the wallet's answer through.
            Hash.sha3String(sent.get().toString())
        }
        val to = Keys.toChecksumAddress(Keys.getAddress(Keys.createEcKeyPair()))
        val result = AtomicReference<String>()
        val error = AtomicReference<ConnectError>()
        // Chain id 0x1; value 0x2386f26fc10000 is 10^16 wei; gas limit 0x5208 is 21000; priority
        // fee 0x5f5e100 is 10^8 wei and max fee 0x3b9aca00 is 10^9 wei.
        adapter.signAndSendTransaction(address, EIP1559TransactionData("0x1", address, to, "0x2386f26fc10000",
            gasLimit = "0x5208", maxPriorityFeePerGas = "0x5f5e100", maxFeePerGas = "0x3b9aca00"), callback(result, error))
        val hash = await(result, error)
        assertEquals(Hash.sha3String(sent.get().toString()), hash)
        // The recipient must reach the wallet in the checksum form it was given.
        assertEquals(to, sent.get().getString("to"))
        assertEquals("0x2386f26fc10000", sent.get().getString("value"))
    }

    @Test
    fun aDisconnectForgetsTheSession() {
        val adapter = connect()
        val result = AtomicReference<Boolean>()
        adapter.disconnect(address, callback(result, AtomicReference()))
        // Read without waiting, so this only passes if disconnect calls onDisconnected before it
        // returns; the error reference passed is fresh and never checked.
        assertTrue(result.get())
        assertFalse(adapter.connected(address))
    }
}
