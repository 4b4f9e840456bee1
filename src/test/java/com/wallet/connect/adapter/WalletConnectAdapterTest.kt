package com.wallet.connect.adapter

import org.robolectric.RuntimeEnvironment
import com.alvalix.common.ConnectManager
import com.alvalix.common.DisconnectCallback
import com.alvalix.common.model.Chain
import com.zendetor.base.model.ChainType
import com.walletconnect.FakeAndroidKeyStore
import network.particle.chains.ChainInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.walletconnect.impls.FileWCSessionStore
import org.walletconnect.impls.WCSessionStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WalletConnectAdapterTest {

    private val a = "0xAaAaAaAaAaAaAaAaAaAaAaAaAaAaAaAaAaAaAaAa"
    private val b = "0xbBbBbBbBbBbBbBbBbBbBbBbBbBbBbBbBbBbBbBbB"

    private fun state(topic: String, address: String, time: Long) =
        WCSessionStore.State(topic, listOf(1L), listOf(address), null, null, time)

    @Test
    fun accountsListsEachAddressOnceAndDisconnectForgetsItIgnoringCase() {
        FakeAndroidKeyStore.install()
        ConnectManager.init(RuntimeEnvironment.getApplication(), ChainInfo.Ethereum, Chain(1, ChainType.EVM))
        val adapter = WalletConnectAdapter()
        adapter.storage.store("t1", state("t1", a, 1))
        adapter.storage.store("t2", state("t2", a, 2))
        adapter.storage.store("t3", state("t3", b, 3))

        assertEquals(listOf(a, b), adapter.accounts.map { it.publicAddress }.sorted())
        assertTrue(adapter.connected(a))

        var disconnected = false
        adapter.disconnect(a.lowercase(), object : DisconnectCallback {
            override fun onDisconnected() { disconnected = true }
            override fun onError(error: com.alvalix.common.model.ConnectError) {}
        })
        assertTrue(disconnected)
        assertFalse(adapter.connected(a))
        assertEquals(listOf(b), adapter.accounts.map { it.publicAddress })
    }

    @Test
    fun sessionsSurviveInTheStoreFile() {
        val file = File.createTempFile("wcstore", ".json")
        FileWCSessionStore(file).store("t", state("t", a, 5))
        assertEquals(listOf(a), FileWCSessionStore(file).list().single().accounts)
    }
}
