/*
 * Exercises the local wallet of EVMConnectAdapter: importing from a private key or a mnemonic,
 * listing, exporting, signing and verifying messages, disconnecting, and signing an EIP-1559
 * transaction. setUp installs a fake Android keystore and initialises PrefUtils with the test
 * application before each test. Imported keys end up in the particle_connect preferences, which
 * the first test reads. The transaction test also initialises ConnectManager on Ethereum with
 * chain 1, the chain id expected in the signed result.
 */
package com.solvetra.adapter

import android.content.Context
import android.os.Looper
import com.alvalix.common.ConnectManager
import com.alvalix.common.DisconnectCallback
import com.alvalix.common.SignCallback
import com.alvalix.common.eip4361.Eip4361Message
import com.alvalix.common.model.Chain
import com.alvalix.common.model.ConnectError
import com.alvalix.common.model.WalletImportedException
import com.alvalix.common.utils.PrefUtils
import com.walletconnect.FakeAndroidKeyStore
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.EIP1559TransactionData
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.TransactionDecoder
import org.web3j.crypto.transaction.type.Transaction1559

@RunWith(RobolectricTestRunner::class)
class EVMConnectAdapterTest {
    private val adapter = EVMConnectAdapter()

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        PrefUtils.init(RuntimeEnvironment.getApplication())
    }

    /** Import a key, find it listed, export it, sign with it; a second import and a delete. */
    @Test
    fun anImportedKeyIsListedExportedSignsAndGoesOnDisconnect() = runBlocking {
        val key = "0x41722a621b64a7d76e3b1e1648d6c78fd7457b50260fd9d158f37c8ffd9ebfb4"
        val address = adapter.importWalletFromPrivateKey(key).publicAddress
        assertEquals("0x2c7536E3605D9C16a7a3D7b1898e529396a65c23", address)
        assertEquals(listOf(address), adapter.accounts.map { it.publicAddress })
        // The export is looked up with the lowercased address, so the lookup does not depend on
        // the mixed-case checksum form that import returns.
        assertEquals(key, adapter.exportWalletPrivateKey(address.lowercase()))
        // The key is stored encrypted: the preferences file does not hold it as written.
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("particle_connect", Context.MODE_PRIVATE)
        // The key is searched for without its 0x prefix, so a plain hex copy anywhere in the
        // stored values would fail the check.
        assertFalse(stored.all.values.joinToString().contains(key.drop(2)))
        // The same key imported again, even without its 0x prefix, is refused as already imported.
        assertThrows(WalletImportedException::class.java) { runBlocking { adapter.importWalletFromPrivateKey(key.drop(2)) } }

        var signature: String? = null
        // The adapter is given the hex of an Eip4361Message, while verify takes plain text; a
        // different text must not verify.
        adapter.signMessage(address, Eip4361Message("Sign in").toHex(), object : SignCallback {
            override fun onSigned(signed: String) { signature = signed }
            // onError rethrows, so any signing failure fails the test.
            override fun onError(error: ConnectError) = throw error
        })
        assertTrue(adapter.verify(address, signature!!, "Sign in"))
        assertFalse(adapter.verify(address, signature!!, "Sign out"))

        adapter.disconnect(address, object : DisconnectCallback {
            override fun onDisconnected() {}
            override fun onError(error: ConnectError) = throw error
        })
        assertEquals(emptyList<String>(), adapter.accounts.map { it.publicAddress })
        // After disconnect the account is gone from the list and no longer counts as connected.
        assertFalse(adapter.connected(address))
    }

    @Test
    fun aMnemonicGivesTheFirstAccountOfTheEthereumPath() = runBlocking {
        val words = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
        assertEquals("0x9858EfFD232B4033E47d90003D41EC34EcaEda94", adapter.importWalletFromMnemonic(words).publicAddress)
        // A two-word phrase is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { adapter.importWalletFromMnemonic("abandon about") } }
        // Ends the block with Unit so runBlocking returns Unit rather than the assertThrows
        // result, giving JUnit a void test method.
        Unit
    }

    @Test
    fun anEip1559TransactionWithoutChainIdIsSignedForTheCurrentChain() = runBlocking {
        ConnectManager.init(RuntimeEnvironment.getApplication(), ChainInfo.Ethereum, Chain(1, ChainType.EVM))
        val address = adapter.importWalletFromPrivateKey("0x41722a621b64a7d76e3b1e1648d6c78fd7457b50260fd9d158f37c8ffd9ebfb4").publicAddress
        var raw: String? = null
        // The chain id argument is null here, so the chain id in the result must come from the
        // current chain.
        adapter.signTransaction(address, EIP1559TransactionData(null, address, address, "0x1", nonce = "0x0",
            gasLimit = "0x5208", maxPriorityFeePerGas = "0x1", maxFeePerGas = "0x2"), object : SignCallback {
            override fun onSigned(signed: String) { raw = signed }
            override fun onError(error: ConnectError) = throw error
        })
        // The signature arrives through the callback later, so the loop idles the main looper
        // every 10 ms for up to 10 s until raw is set.
        val deadline = System.currentTimeMillis() + 10_000
        while (raw == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Decoding the raw transaction shows chain id 1, the chain ConnectManager was initialised
        // with.
        assertEquals(1L, (TransactionDecoder.decode(raw).transaction as Transaction1559).chainId)
    }
}
