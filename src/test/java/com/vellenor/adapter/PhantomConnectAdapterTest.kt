package com.vellenor.adapter

import android.content.Intent
import com.alvalix.common.ConnectCallback
import com.alvalix.common.ConnectRedirectActivity
import com.alvalix.common.DisconnectCallback
import com.alvalix.common.SignCallback
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.base.Env
import com.zendetor.base.utils.Base58Utils
import com.zendetor.connect.ParticleConnect
import network.particle.chains.ChainInfo
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.ChainRoutes
import stub.backend.PhantomApp
import stub.backend.StandInRule
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The Phantom adapter: connect, sign and send through Phantom's deep links, answered by the Phantom stand-in. */
@RunWith(RobolectricTestRunner::class)
class PhantomConnectAdapterTest {
    @get:Rule
    val standIn = StandInRule()

    private lateinit var phantom: PhantomApp
    private val adapter = PhantomConnectAdapter()

    @Before
    fun setUp() {
        // ParticleConnect is set up on Solana with its own adapter list; the adapter under test is
        // the separate instance built as a field.
        ParticleConnect.init(RuntimeEnvironment.getApplication(), Env.PRODUCTION, ChainInfo.Solana) { listOf(PhantomConnectAdapter()) }
        ParticleConnect.setChain(ChainInfo.Solana)
        phantom = PhantomApp(standIn.area(ChainRoutes::class.java), ChainInfo.Solana.id)
    }

    /** Phantom answers the deep link the adapter opened; its redirect comes back through ConnectRedirectActivity. */
    private fun phantomAnswers() {
        // Takes the next started activity's data, the deep link the last adapter call opened; its
        // host must be phantom.app.
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data!!
        assertEquals("phantom.app", link.host)
        Robolectric.buildActivity(ConnectRedirectActivity::class.java, Intent(Intent.ACTION_VIEW, phantom.answer(link))).create()
    }

    private fun latestBlockhash(): ByteArray {
        val connection = URL("https://rpc.service.example/solana").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write(JSONObject().put("chainId", ChainInfo.Solana.id).put("id", 1).put("jsonrpc", "2.0")
                .put("method", "getLatestBlockhash").put("params", JSONArray()).toString().toByteArray())
        }
        val answer = JSONObject(connection.inputStream.bufferedReader().readText())
        return Base58Utils.decode(answer.getJSONObject("result").getJSONObject("value").getString("blockhash"))
    }

    @Test
    fun connectsSignsSendsAndDisconnectsThroughPhantomsEncryptedDeepLinks() {
        var account: Account? = null
        adapter.connect(null, object : ConnectCallback {
            override fun onConnected(connected: Account) { account = connected }
            override fun onError(error: ConnectError) = throw error
        })
        phantomAnswers()
        val address = phantom.address()
        assertEquals(address, account!!.publicAddress)
        assertTrue(adapter.connected(address))

        var signature: String? = null
        // The message goes to the adapter as Base58 of its bytes, while verify takes the plain
        // text.
        adapter.signMessage(address, Base58Utils.encode("Sign in".toByteArray()), object : SignCallback {
            override fun onSigned(signed: String) { signature = signed }
            override fun onError(error: ConnectError) = throw error
        })
        phantomAnswers()
        assertTrue(adapter.verify(address, signature!!, "Sign in"))
        assertFalse(adapter.verify(address, signature!!, "Sign out"))

        // A transfer of 1000 lamports (legacy message: 1 signer, keys [wallet, receiver, system program]).
        val chain = standIn.area(ChainRoutes::class.java)
        // The wallet is funded with 10^9 lamports before the transfer.
        chain.fund(ChainInfo.Solana.id, address, BigInteger.TEN.pow(9))
        val receiver = ByteArray(32) { (it + 1).toByte() }
        // The system program's transfer data is a little-endian u32 instruction index of 2
        // followed by a u64 lamport count of 1000, 12 bytes in all.
        val transfer = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putInt(2).putLong(1000).array()
        // The header bytes 1, 0, 1, 3 mean one required signature, no read-only signed keys, one
        // read-only unsigned key and three keys. After the keys and the blockhash, 1, 2, 2, 0, 1,
        // 12 is one instruction calling key 2 with accounts 0 and 1 and 12 data bytes.
        val message = byteArrayOf(1, 0, 1, 3) + Base58Utils.decode(address) + receiver + ByteArray(32) + latestBlockhash() +
            byteArrayOf(1, 2, 2, 0, 1, 12) + transfer
        var sent: String? = null
        // The transaction is a signature count of 1, an empty 64-byte signature slot and the
        // message, Base58-encoded for the wallet to sign.
        adapter.signAndSendTransaction(address, Base58Utils.encode(byteArrayOf(1) + ByteArray(64) + message), object : TransactionCallback {
            override fun onTransaction(transactionHash: String?) { sent = transactionHash }
            override fun onError(error: ConnectError) = throw error
        })
        phantomAnswers()
        // The returned hash decodes from Base64 to 64 bytes, the size of a Solana signature.
        assertEquals(64, org.p2p.solanaj.utils.crypto.Base64Utils.decode(sent!!).size)
        assertEquals(BigInteger.valueOf(1000), chain.balance(ChainInfo.Solana.id, Base58Utils.encode(receiver)))

        var disconnected = false
        adapter.disconnect(address, object : DisconnectCallback {
            override fun onDisconnected() { disconnected = true }
            override fun onError(error: ConnectError) = throw error
        })
        phantomAnswers()
        assertTrue(disconnected)
        // Disconnect goes through the wallet's deep link as well, and afterwards the address no
        // longer counts as connected.
        assertFalse(adapter.connected(address))
    }
}
