/*
 * Tests SolanaConnectAdapter's wallet import, key export, message login and transaction signing
 * under Robolectric. FakeAndroidKeyStore is installed and PrefUtils is pointed at the test
 * application before each test. The signed helper turns the adapter's callback-style signing calls
 * into a plain return value. It keeps the signature passed to onSigned and rethrows any
 * ConnectError.
 */
package com.ixririo.adapter

import com.alvalix.common.SignCallback
import com.alvalix.common.eip4361.Eip4361Message
import com.alvalix.common.model.ConnectError
import com.alvalix.common.model.WalletImportedException
import com.alvalix.common.utils.PrefUtils
import com.walletconnect.FakeAndroidKeyStore
import com.zendetor.base.utils.Base58Utils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.p2p.solanaj.utils.TweetNaclFast
import org.p2p.solanaj.utils.crypto.Base64Utils
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SolanaConnectAdapterTest {
    private val adapter = SolanaConnectAdapter()

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        PrefUtils.init(RuntimeEnvironment.getApplication())
    }

    private fun signed(block: (SignCallback) -> Unit): String {
        var result: String? = null
        block(object : SignCallback {
            override fun onSigned(signature: String) { result = signature }
            override fun onError(error: ConnectError) = throw error
        })
        // Is non-null only if onSigned ran before the block returned, so a call that signs later
        // fails here with a NullPointerException.
        return result!!
    }

    /** A mnemonic's first Solana account; its exported key imports to the same address, once. */
    @Test
    fun aMnemonicGivesTheFirstSolanaAccountAndItsKeyExports() = runBlocking {
        val words = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
        val address = adapter.importWalletFromMnemonic(words).publicAddress
        assertEquals("HAgk14JpMQLgt6rVgv7cBQFJWFto5Dqxi472uT3DKpqk", address)
        assertEquals(listOf(address), adapter.accounts.map { it.publicAddress })
        val key = adapter.exportWalletPrivateKey(address)
        // The exported key decodes to 64 bytes. Importing it again must then throw
        // WalletImportedException, because its address is already held.
        assertEquals(64, Base58Utils.decode(key).size)
        assertThrows(WalletImportedException::class.java) { runBlocking { adapter.importWalletFromPrivateKey(key) } }

        val signature = signed { adapter.login(address, Eip4361Message("Sign in"), it) }
        // verify accepts the signature only for the exact text that was signed; the same signature
        // checked against Sign out is rejected.
        assertTrue(adapter.verify(address, signature, "Sign in"))
        assertFalse(adapter.verify(address, signature, "Sign out"))
    }

    /** The key's signature goes into its slot of a Base58 wire transaction; the message stays. */
    @Test
    fun aTransactionIsSignedInTheSignersSlot() = runBlocking {
        // The seed 0, 1, ..., 31 is imported as the private key, so the address is the same on
        // every run.
        val seed = ByteArray(32) { it.toByte() }
        val address = adapter.importWalletFromPrivateKey(Base58Utils.encode(seed)).publicAddress
        // legacy message: header (1 signer), keys [signer, program], blockhash, no instructions
        val message = byteArrayOf(1, 0, 1, 2) + Base58Utils.decode(address) + ByteArray(32) { 7 } + ByteArray(32) { 9 } + byteArrayOf(0)
        // Wire layout: a one-byte signature count of 1, 64 zero bytes for the empty slot, then the
        // message. The message therefore starts at offset 65.
        val wire = byteArrayOf(1) + ByteArray(64) + message

        val out = Base64Utils.decode(signed { adapter.signTransaction(address, Base58Utils.encode(wire), it) })
        // Bytes from offset 65 on must equal the original message. Bytes 1 to 64 must be a
        // signature over it that verifies against the signer's public key.
        assertArrayEquals(message, out.copyOfRange(65, out.size))
        assertTrue(TweetNaclFast.Signature(Base58Utils.decode(address), ByteArray(0)).detached_verify(message, out.copyOfRange(1, 65)))
    }
}
