package com.solvetra.adapter

import com.alvalix.common.DisconnectCallback
import com.alvalix.common.SignCallback
import com.alvalix.common.eip4361.Eip4361Message
import com.alvalix.common.model.ConnectError
import com.alvalix.common.model.WalletImportedException
import com.alvalix.common.utils.PrefUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EVMConnectAdapterTest {
    private val adapter = EVMConnectAdapter()

    @Before
    fun setUp() {
        PrefUtils.init(RuntimeEnvironment.getApplication())
    }

    /** Import a key, find it listed, export it, sign with it; a second import and a delete. */
    @Test
    fun anImportedKeyIsListedExportedSignsAndGoesOnDisconnect() = runBlocking {
        val key = "0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318"
        val address = adapter.importWalletFromPrivateKey(key).publicAddress
        assertEquals("0x2c7536E3605D9C16a7a3D7b1898e529396a65c23", address)
        assertEquals(listOf(address), adapter.accounts.map { it.publicAddress })
        assertEquals(key, adapter.exportWalletPrivateKey(address.lowercase()))
        assertThrows(WalletImportedException::class.java) { runBlocking { adapter.importWalletFromPrivateKey(key.drop(2)) } }

        var signature: String? = null
        adapter.signMessage(address, Eip4361Message("Sign in").toHex(), object : SignCallback {
            override fun onSigned(signature1: String) { signature = signature1 }
            override fun onError(error: ConnectError) = throw error
        })
        assertTrue(adapter.verify(address, signature!!, "Sign in"))
        assertFalse(adapter.verify(address, signature!!, "Sign out"))

        adapter.disconnect(address, object : DisconnectCallback {
            override fun onDisconnected() {}
            override fun onError(error: ConnectError) = throw error
        })
        assertEquals(emptyList<String>(), adapter.accounts.map { it.publicAddress })
        assertFalse(adapter.connected(address))
    }

    @Test
    fun aMnemonicGivesTheFirstAccountOfTheEthereumPath() = runBlocking {
        val words = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
        assertEquals("0x9858EfFD232B4033E47d90003D41EC34EcaEda94", adapter.importWalletFromMnemonic(words).publicAddress)
        assertThrows(IllegalArgumentException::class.java) { runBlocking { adapter.importWalletFromMnemonic("abandon about") } }
        Unit
    }
}
