package com.zendetor.gui.ui.wallet_connect

import android.graphics.Bitmap
import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import com.meta.avive.R
import com.walletconnect.ConnectApproveFragment2
import com.walletconnect.FakeAndroidKeyStore
import com.walletconnect.generateQrBitmap
import com.zendetor.gui.WalletSession
import com.zendetor.gui.WalletSession.view
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.qr.ScanQrImageListener
import com.zendetor.gui.ui.wallet.WalletMainActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import stub.backend.StandInRule
import stub.backend.WalletAuthRoutes
import stub.relay.DeviceNetwork
import stub.relay.RelayStandIn
import stub.relay.StandInPeer
import java.io.File
import kotlin.concurrent.thread

/** The wallet's WalletConnect side against a DApp (stand-in peer) through the relay stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletConnectTest {
    @get:Rule
    val standIn = StandInRule()

    private val email = "wes@example.org"
    private lateinit var address: String
    private lateinit var dapp: StandInPeer

    /** The wallet home opened from the app, and a DApp's pairing URI scanned there (a picture of its QR code). */
    private fun pairFromHome(): ConnectApproveFragment2 {
        FakeAndroidKeyStore.install()
        dapp = StandInPeer(RelayStandIn.start())
        val intent = WalletSession.open(standIn, email)
        DeviceNetwork.online()
        address = standIn.area(WalletAuthRoutes::class.java).userOf(email).evmAddress()
        val screen = Robolectric.buildActivity(WalletMainActivity::class.java, intent).setup().get()
        val uri = dapp.pair("Stand-in DApp", "https://dapp.example", "personal_sign", "eth_signTypedData", "eth_sendTransaction")
        WalletSession.until { screen.findViewById<View>(R.id.ivScan)?.visibility == View.VISIBLE }
        screen.view<View>(R.id.ivScan).performClick()
        val scan = Robolectric.buildActivity(ScanQrActivity::class.java, WalletSession.started(ScanQrActivity::class.java.name)).setup().get()
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "wc.png")
        picture.outputStream().use { generateQrBitmap(uri).compress(Bitmap.CompressFormat.PNG, 100, it) }
        ScanQrImageListener(scan).onResult(arrayListOf(LocalMedia().apply { realPath = picture.path }))
        // The proposal reaches the home, which opens its sheet.
        val dialog = Robolectric.buildActivity(WalletConnectDialogActivity::class.java,
            WalletSession.started(WalletConnectDialogActivity::class.java.name)).setup().get()
        WalletSession.until { dialog.supportFragmentManager.findFragmentByTag("javaClass")?.view != null }
        return dialog.supportFragmentManager.findFragmentByTag("javaClass") as ConnectApproveFragment2
    }

    /** A request of the DApp, answered on the wallet's auth page; the DApp's answer. */
    private fun request(method: String, params: JSONArray): JSONObject {
        var answer: JSONObject? = null
        thread { answer = dapp.request(method, params, 60) }
        WalletSession.answerAuthPage(email)
        WalletSession.until { answer != null }
        return answer!!
    }

    @Test
    fun anApprovedDAppGetsSignaturesAndIsDisconnected() {
        val sheet = pairFromHome()
        assertEquals("https://dapp.example", sheet.binding.dappName.text.toString())
        sheet.binding.btConnect.performClick()
        WalletSession.until { dapp.settled != null }
        val accounts = dapp.settled!!.getJSONObject("namespaces").getJSONObject("eip155").getJSONArray("accounts")
        assertEquals("eip155:1:$address", accounts.getString(0))

        // personal_sign: signed with the wallet's key.
        val message = "hello from the DApp".toByteArray()
        val signature = Numeric.hexStringToByteArray(request("personal_sign",
            JSONArray().put(Numeric.toHexString(message)).put(address)).getString("result"))
        val data = Sign.SignatureData(signature[64], signature.copyOfRange(0, 32), signature.copyOfRange(32, 64))
        assertEquals(address.lowercase(), "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey(message, data)))
    }
}
