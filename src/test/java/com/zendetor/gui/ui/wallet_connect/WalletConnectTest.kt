package com.zendetor.gui.ui.wallet_connect

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.luck.picture.lib.entity.LocalMedia
import com.meta.avive.R
import com.walletconnect.ConnectApproveFragment2
import com.walletconnect.DisconnectDialog
import com.walletconnect.FakeAndroidKeyStore
import com.walletconnect.generateQrBitmap
import com.zendetor.gui.WalletSession
import com.zendetor.gui.WalletSession.view
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.qr.ScanQrImageListener
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.utils.Numeric
import stub.backend.ChainRoutes
import stub.backend.StandInRule
import stub.backend.WalletAuthRoutes
import stub.relay.DeviceNetwork
import stub.relay.RelayStandIn
import stub.relay.StandInPeer
import java.io.File
import java.math.BigInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/**
 * The wallet's WalletConnect side against a DApp (stand-in peer) through the relay stand-in. Runs in
 * a JVM of its own (pom.xml): WalletConnect starts once per process, with the wallet SDK.
 */
abstract class WalletConnectCase {
    @get:Rule
    val standIn = StandInRule()

    protected val email = "wes@example.org"
    protected lateinit var address: String
    protected lateinit var dapp: StandInPeer
    protected lateinit var home: ActivityController<WalletMainActivity>

    /** The wallet home opened from the app (by default the MPC wallet's), and a DApp's pairing URI linked there (by default scanned). */
    protected fun pairFromHome(open: () -> Intent = { WalletSession.open(standIn, email) },
                               link: (WalletMainActivity, String) -> Unit = this::scan): ConnectApproveFragment2 {
        // WalletConnect's storage keeps its keys in the device's key store, before the SDK starts.
        FakeAndroidKeyStore.install()
        dapp = StandInPeer(RelayStandIn.start())
        val intent = open()
        DeviceNetwork.online()
        address = standIn.area(WalletAuthRoutes::class.java).userOf(email).evmAddress()
        home = Robolectric.buildActivity(WalletMainActivity::class.java, intent).setup()
        val screen = home.get()
        link(screen, dapp.pair("Stand-in DApp", "https://dapp.example", "personal_sign", "eth_signTypedData", "eth_sendTransaction"))
        // The proposal reaches the home, which opens its sheet.
        val dialog = Robolectric.buildActivity(WalletConnectDialogActivity::class.java,
            WalletSession.started(WalletConnectDialogActivity::class.java.name)).setup().get()
        WalletSession.until { dialog.supportFragmentManager.findFragmentByTag("javaClass")?.view != null }
        val sheet = dialog.supportFragmentManager.findFragmentByTag("javaClass") as ConnectApproveFragment2
        assertEquals("https://dapp.example", sheet.binding.dappName.text.toString())
        return sheet
    }

    /**
     * A picture of the pairing URI's QR code scanned on the wallet home. zxing (the scanner's decoder)
     * finds no code in the upright picture of about one pairing URI in twenty (version-8 codes, by
     * their data); as a user turns a photo the scanner does not read, such a picture is taken turned.
     */
    private fun scan(screen: WalletMainActivity, uri: String) {
        WalletSession.until { screen.findViewById<View>(R.id.ivScan)?.visibility == View.VISIBLE }
        screen.view<View>(R.id.ivScan).performClick()
        val scan = Robolectric.buildActivity(ScanQrActivity::class.java, WalletSession.started(ScanQrActivity::class.java.name)).setup().get()
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "wc.png")
        val code = generateSequence(generateQrBitmap(uri), WalletSession::quarterTurn).take(4).first { ZXingView.decode(it) == uri }
        picture.outputStream().use { code.compress(Bitmap.CompressFormat.PNG, 100, it) }
        ScanQrImageListener(scan).onResult(arrayListOf(LocalMedia().apply { realPath = picture.path }))
    }

    /** The DApp's session once the sheet's Connect is clicked. */
    protected fun approve(sheet: ConnectApproveFragment2): JSONObject {
        sheet.binding.btConnect.performClick()
        WalletSession.until { dapp.settled != null }
        return dapp.settled!!
    }

    /** The accounts the DApp's session gives it. */
    protected fun accounts(session: JSONObject): JSONArray = session.getJSONObject("namespaces").getJSONObject("eip155").getJSONArray("accounts")

    /** A request of the DApp, answered on the wallet's auth page; the DApp's answer. */
    protected fun request(method: String, params: JSONArray): JSONObject {
        val answer = AtomicReference<JSONObject>()
        thread { answer.set(dapp.request(method, params, 60)) }
        WalletSession.answerAuthPage(email)
        WalletSession.until { answer.get() != null }
        return answer.get()
    }

    /**
     * This process's next test starts without this one's home and events: the home closes (its
     * collectors of the wallet's events end, else the events' next emit waits for them) and the
     * latest event, which the events replay to a new home, is dropped.
     */
    @After
    fun closeHome() {
        if (::home.isInitialized) home.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        val events = Class.forName("com.zendetor.walletconnect.domain.ParticleWalletDelegate").getDeclaredField("_wcEventModels")
        events.isAccessible = true
        (events.get(null) as MutableSharedFlow<*>).resetReplayCache()
    }
}

@RunWith(RobolectricTestRunner::class)
class WalletConnectTest : WalletConnectCase() {

    @Test
    fun anApprovedProposalSettlesTheSessionWithTheWalletsAccount() {
        val session = approve(pairFromHome())
        assertEquals("eip155:1:$address", accounts(session).getString(0))
        // The sheet's toast: connected, to the DApp's address.
        WalletSession.until { ShadowToast.getLatestToast()?.view?.let { "https://dapp.example" in WalletSession.texts(it) } == true }
        assertEquals(listOf(RuntimeEnvironment.getApplication().getString(R.string.pn_connect_success), "https://dapp.example"),
            WalletSession.texts(ShadowToast.getLatestToast().view!!))
    }

    @Test
    fun aProposalListingItsChainOnlyAsOptionalIsApproved() {
        val sheet = pairFromHome()
        // As newer DApps propose: the chain under optional namespaces, none required.
        sheet.sessionData = sheet.sessionData.copy(requiredNamespaces = emptyMap(), optionalNamespaces = sheet.sessionData.requiredNamespaces)
        assertEquals("eip155:1:$address", accounts(approve(sheet)).getString(0))
    }

    @Test
    fun aRejectedProposalReachesTheDAppAsAnError() {
        pairFromHome().binding.btCancel.performClick()
        var answer: JSONObject? = null
        WalletSession.until { answer = dapp.proposalAnswer(0); answer != null }
        assertTrue(answer!!.has("error"))
    }

    @Test
    fun personalSignIsAnsweredWithTheWalletsSignature() {
        approve(pairFromHome())
        val message = "hello from the DApp".toByteArray()
        val signature = Numeric.hexStringToByteArray(request("personal_sign",
            JSONArray().put(Numeric.toHexString(message)).put(address)).getString("result"))
        val data = Sign.SignatureData(signature[64], signature.copyOfRange(0, 32), signature.copyOfRange(32, 64))
        assertEquals(address.lowercase(), "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey(message, data)))
    }

    @Test
    fun typedDataIsAnsweredWithTheWalletsSignature() {
        approve(pairFromHome())
        val typed = """{"types":{"EIP712Domain":[{"name":"name","type":"string"}],"Mail":[{"name":"note","type":"string"}]},
            "primaryType":"Mail","domain":{"name":"dapp"},"message":{"note":"hello"}}"""
        val signature = Numeric.hexStringToByteArray(request("eth_signTypedData",
            JSONArray().put(address).put(JSONObject(typed))).getString("result"))
        val data = Sign.SignatureData(signature[64], signature.copyOfRange(0, 32), signature.copyOfRange(32, 64))
        val key = Sign.signedMessageHashToKey(StructuredDataEncoder(typed).hashStructuredData(), data)
        assertEquals(address.lowercase(), "0x" + Keys.getAddress(key))
    }

    @Test
    fun aRequestAfterTheHomeIsRecreatedIsStillAnswered() {
        approve(pairFromHome())
        home.recreate()
        val message = "after a rotation".toByteArray()
        val signature = Numeric.hexStringToByteArray(request("personal_sign",
            JSONArray().put(Numeric.toHexString(message)).put(address)).getString("result"))
        val data = Sign.SignatureData(signature[64], signature.copyOfRange(0, 32), signature.copyOfRange(32, 64))
        assertEquals(address.lowercase(), "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey(message, data)))
    }

    @Test
    fun aSentTransactionMovesValueOnTheChain() {
        approve(pairFromHome())
        val chain = standIn.area(ChainRoutes::class.java)
        chain.fund(1, address, BigInteger.TEN.pow(18))
        val to = Keys.toChecksumAddress(Keys.getAddress(Keys.createEcKeyPair()))
        val hash = request("eth_sendTransaction", JSONArray().put(JSONObject().put("from", address).put("to", to)
            .put("value", "0x2386f26fc10000").put("gasLimit", "0x5208").put("maxFeePerGas", "0x3b9aca00")
            .put("maxPriorityFeePerGas", "0x5f5e100"))).getString("result")
        assertTrue(hash.startsWith("0x"))
        assertEquals(BigInteger.TEN.pow(16), chain.balance(1, to))
    }

    @Test
    fun aConnectedSiteListsTheSessionAndItsDisconnectEndsItForTheDApp() {
        approve(pairFromHome())
        home.get().view<View>(R.id.ivSetting).performClick()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, WalletSession.started(SettingActivity::class.java.name)).setup().get()
        settings.view<View>(R.id.rlConnectedSite).performClick()
        val sites = Robolectric.buildActivity(ConnectedSiteActivity::class.java,
            WalletSession.started(ConnectedSiteActivity::class.java.name)).setup().get()
        WalletSession.shows(sites.view(R.id.recyclerView), "https://dapp.example")
        WalletSession.views(sites.view(R.id.recyclerView)).first { it.id == R.id.tvDiconnect }.performClick()
        WalletSession.until { sites.supportFragmentManager.fragments.any { it is DisconnectDialog && it.view != null } }
        sites.supportFragmentManager.fragments.filterIsInstance<DisconnectDialog>().first().binding.confirmButton.performClick()
        WalletSession.until { dapp.deleted }
    }
}
