/*
 * Exercises the failure paths of AuthCoreAdapter under Robolectric: a connect config of the wrong
 * type, a connect whose auth server cannot be reached, and an RPC request answered with an error.
 * Each test keeps what the callback reports in the shared error and account fields, which start as
 * null because JUnit makes a new instance per test. It then asserts the error code and that no
 * account arrived. setUp must run before any adapter call so the key store fake, the closed-port
 * base URL and the network init are in place.
 */
package auth.core.adapter

import android.os.Looper
import com.alvalix.common.ConnectCallback
import com.alvalix.common.ConnectConfig
import com.alvalix.common.ConnectManager
import com.alvalix.common.RequestCallback
import com.alvalix.common.model.Chain
import com.zendetor.base.model.ChainType
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.walletconnect.FakeAndroidKeyStore
import com.walletconnect.WalletApi
import com.zendetor.base.ParticleNetwork
import network.particle.chains.ChainInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AuthCoreAdapterTest {

    /**
     * Set only by the callbacks, so null here means no answer has come yet.
     */
    private var error: ConnectError? = null
    private var account: Account? = null
    /**
     * Shared by both connect tests; each method just records its argument for the asserts.
     */
    private val callback = object : ConnectCallback {
        override fun onConnected(account: Account) { this@AuthCoreAdapterTest.account = account }
        override fun onError(error: ConnectError) { this@AuthCoreAdapterTest.error = error }
    }

    @Before
    fun setUp() {
        // Installed before ParticleNetwork.init so any key store use during init or connect finds
        // the fake.
        FakeAndroidKeyStore.install()
        // The auth API on this machine, on a port nothing listens on.
        WalletApi.baseUrl = "http://127.0.0.1:1"
        ParticleNetwork.init(RuntimeEnvironment.getApplication(), chainInfo = ChainInfo.Ethereum)
    }

    @Test
    fun connectWithoutJwtConfigIsAParamsError() {
        // An anonymous ConnectConfig is not an AuthCoreConnectConfig and carries no JWT. The
        // asserts follow with no waiting, so this test expects the callback to fire before connect
        // returns.
        AuthCoreAdapter().connect(object : ConnectConfig {}, callback)

        assertEquals(10001, error?.code)
        assertNull(account)
    }

    @Test
    fun connectReportsAnUnreachableAuthServerToTheCaller() {
        AuthCoreAdapter().connect(AuthCoreConnectConfig("jwt-1"), callback)

        // The failure arrives later. The loop drains the main looper every 10 ms until error is
        // set or 30 s pass, then asserts anyway, so a timeout shows up as a null code.
        val deadline = System.currentTimeMillis() + 30000
        while (error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(10000, error?.code)
        assertNull(account)
    }

    @Test
    fun aReceiptNotFoundReachesTheCallerAsAnError() {
        // ConnectManager is set to Ethereum with chain id 1 so the request has a chain to go to.
        ConnectManager.init(RuntimeEnvironment.getApplication(), ChainInfo.Ethereum, Chain(1, ChainType.EVM))
        val answered = CountDownLatch(1)
        // The hash is one byte value repeated 32 times; the test expects an error with code 10000,
        // not a null result.
        AuthCoreAdapter().request("0x2c7536E3605D9C16a7a3D7b1898e529396a65c23", "eth_getTransactionReceipt",
            listOf("0x" + "ab".repeat(32)), object : RequestCallback {
                override fun onRequestCallback(result: Any?) {}
                override fun onError(error: ConnectError) {
                    this@AuthCoreAdapterTest.error = error
                    answered.countDown()
                }
            })

        // The return value of await is ignored: if no answer comes within 20 s, error stays null
        // and the next assert fails.
        answered.await(20, TimeUnit.SECONDS)
        assertEquals(10000, error?.code)
    }
}
