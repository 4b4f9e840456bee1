/*
 * Checks the wallet SDK's login state from both directions, on Robolectric with the fake key store
 * installed before each test. Each test first calls logout and then plants a stored auth user, the
 * JSON session a login would leave, whose only wallet is an EVM one at a fixed address. One test
 * fills the database and preferences and checks that logout empties them. The other starts the SDK
 * with that login and checks which wallet ends up selected and stored.
 */
package com.zendetor.network

import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.walletconnect.FakeAndroidKeyStore
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.PrefUtils
import com.zendetor.network.ParticleNetworkAuth.isLogin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletSDKTest {

    private val address = "0x1111111111111111111111111111111111111111"

    /** The device's key store, which WalletConnect's storage opens as the wallet SDK starts. */
    @Before
    fun deviceKeyStore() = FakeAndroidKeyStore.install()

    /** The auth user WebService stores after a login, with an EVM wallet. */
    private fun storeAuthUser() {
        PrefUtils.setSettingString(
            "user_info",
            """{"uuid":"u-1","token":"t-1","security_account":{"has_set_payment_password":false,""" +
                """"has_set_master_password":false},"wallets":[{"chain_name":"evm_chain",""" +
                """"public_address":"$address","uuid":"w-1"}]}"""
        )
    }

    @Test
    fun logoutClearsTheWalletState() {
        // Logging out first makes the test start from logout's own state, whatever an earlier test
        // in the process left in statics or storage.
        WalletSDK.logout()
        storeAuthUser()
        val wallet = WalletInfo.createWallet(address, "Ethereum", 1, 1, "Particle Wallet", "Particle")
        runBlocking {
            DBService.walletInfoDao.addWallet(wallet)
            DBService.kvDao.insert(KeyValue("type", "key", 1L, "value"))
        }
        SPUtils.getInstance().put("wallet_selected", GsonUtils.toJson(wallet), true)
        // This precondition shows that the stored user alone counts as signed in, so the later
        // false comes from logout.
        assertTrue(ParticleNetwork.isLogin())

        WalletSDK.logout()

        assertFalse(ParticleNetwork.isLogin())
        assertEquals("", SPUtils.getInstance().getString("wallet_selected"))
        runBlocking {
            assertTrue(DBService.walletInfoDao.getAllWallets().isEmpty())
            assertTrue(DBService.kvDao.getAll("type").isEmpty())
        }
    }

    @Test
    fun initWithLoginSelectsTheLoggedInUsersWallet() {
        WalletSDK.logout()
        storeAuthUser()
        var opened = false
        var error: String? = "not called"

        WalletSDK.initWithLogin("mpc", false, { opened = true }, { error = it })
        // This polls for up to five seconds, idling the main looper every 10 ms so posted work
        // runs, and stops as soon as the success callback sets opened.
        val deadline = System.currentTimeMillis() + 5000
        while (!opened && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertTrue(opened)
        // The non-null sentinel still matches only if the error callback never ran, even one
        // called with null.
        assertEquals("not called", error)
        // The selected wallet is read back as JSON from preferences and must carry the stored
        // user's address and the wallet name the SDK gives it.
        val selected = GsonUtils.fromJson(SPUtils.getInstance().getString("wallet_selected"), WalletInfo::class.java)
        assertEquals(address, selected.address)
        assertEquals("Particle", selected.walletName)
        runBlocking {
            assertEquals(listOf(address), DBService.walletInfoDao.getAllWallets().map { it.address })
        }
    }
}
