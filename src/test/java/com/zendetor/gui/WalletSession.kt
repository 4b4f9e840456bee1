package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.meta.avive.R
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.utils.Constants
import kotlinx.coroutines.runBlocking
import com.zendetor.gui.utils.WalletUtils
import com.pridadex.ui.main.balance.BalanceActivity
import com.zendetor.network.WalletSDK
import com.zendetor.network.controller.WebActivity
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import stub.backend.AuthBrowser
import stub.backend.ChainRoutes
import stub.backend.StandInRule
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Test helper: the wallet opened from the app as a user opens it (signed in to the app,
 * BalanceActivity's MPC row tapped, the wallet's login page answered in the browser), and what the
 * wallet screens' tests read and wait for.
 */
object WalletSession {

    /** Opens the wallet; gives the intent the app then started for the wallet home. */
    fun open(standIn: StandInRule, email: String): Intent {
        standIn.signIn(email)
        WalletSDK.logout()
        val balance = Robolectric.buildActivity(BalanceActivity::class.java).setup().get()
        StandInRule.await { balance.findViewById<View>(R.id.mpc_wrapper)!!.visibility == View.VISIBLE }
        balance.findViewById<View>(R.id.mpc_wrapper)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        answerAuthPage(email)
        return started("com.zendetor.gui.ui.wallet.WalletMainActivity")
    }

    /** Whether the SDK's DB holds the wallet's native token on the current chain (the EVM send screen reads it there once, when it is made). */
    fun nativeTokenStored(): Boolean = runBlocking {
        DBService.tokenInfoDao.getTokenInfoJoinByAddress(
            ParticleNetwork.getWalletAddress(), ParticleNetwork.chainName, ParticleNetwork.chainId, Constants.NATIVE
        ) != null
    }

    /** The wallet SDK's auth page (login, sign request), opened in the browser, answered for the user. */
    fun answerAuthPage(email: String) {
        val page = Robolectric.buildActivity(WebActivity::class.java, started(WebActivity::class.java.name)).setup()
        page.newIntent(AuthBrowser.open(started(null), email))
    }

    /** The next screen started of that class (null: one opened by action, such as a browser). */
    fun started(screen: String?): Intent {
        var found: Intent? = null
        until {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null && (if (screen == null) next.component == null else next.component?.className == screen)) {
                found = next
            }
            found != null
        }
        return found!!
    }

    /**
     * What the scanner's decoder reads from a QR picture, turned a quarter at a time until it reads it:
     * zxing finds no code in the upright picture of a few codes in a hundred, as a user turns a photo.
     */
    fun decodeTurned(picture: Bitmap): String? = generateSequence(picture, ::quarterTurn).take(4).firstNotNullOfOrNull { ZXingView.decode(it) }

    /** A square picture turned a quarter. */
    fun quarterTurn(picture: Bitmap): Bitmap {
        val n = picture.width
        val pixels = IntArray(n * n).also { picture.getPixels(it, 0, n, 0, 0, n, n) }
        return Bitmap.createBitmap(IntArray(n * n) { pixels[(n - 1 - it % n) * n + it / n] }, n, n, Bitmap.Config.ARGB_8888)
    }

    /** Runs the main looper (its clock too: lists animate and debounce) until the condition holds. */
    fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Waits until a view shows all those texts (a timeout tells what it shows). */
    fun shows(view: View, vararg wanted: String) {
        try {
            until { texts(view).containsAll(wanted.toList()) }
        } catch (e: AssertionError) {
            throw AssertionError("showing " + texts(view))
        }
    }

    /** The view of that id on a screen. */
    fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /** Every view under a view. */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Every text shown under a view. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The wallet sends wei to an address through its connect adapter (as the send screen does): an
     * EIP-1559 transfer of nonce 0 paying 1 gwei, signed on the auth page.
     */
    fun sendFromWallet(email: String, from: String, to: String, wei: BigInteger): String {
        val tx = EIP1559TransactionData("0x1", from, to, Numeric.toHexStringWithPrefix(wei), "0x", "0x0", "0x5208", "0x2",
            Numeric.toHexStringWithPrefix(BigInteger.TEN.pow(8)), Numeric.toHexStringWithPrefix(BigInteger.TEN.pow(9)))
        var hash: String? = null
        WalletUtils.getConnectAdapter(ParticleWallet.getWallet()!!)!!.signAndSendTransaction(from, tx, object : TransactionCallback {
            override fun onTransaction(transactionHash: String?) {
                hash = transactionHash
            }

            override fun onError(error: ConnectError) {
                throw AssertionError(error.message)
            }
        })
        answerAuthPage(email)
        until { hash != null }
        return hash!!
    }

    /** Another account pays wei to address on an EVM chain of the stand-in: a signed transfer. */
    fun pay(chain: ChainRoutes, chainId: Long, to: String, wei: BigInteger): String {
        val payer = Credentials.create(Keys.createEcKeyPair())
        chain.fund(chainId, payer.address, wei.add(BigInteger.TEN.pow(17)))
        val tx = RawTransaction.createEtherTransaction(BigInteger.ZERO, BigInteger.TEN.pow(9), BigInteger.valueOf(21000), to, wei)
        val raw = Numeric.toHexString(TransactionEncoder.signMessage(tx, chainId, payer))
        val connection = URL("https://rpc.service.example/evm-chain").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write(JSONObject().put("chainId", chainId).put("id", 1).put("jsonrpc", "2.0")
                .put("method", "eth_sendRawTransaction").put("params", JSONArray().put(raw)).toString().toByteArray())
        }
        return JSONObject(connection.inputStream.bufferedReader().readText()).getString("result")
    }
}
