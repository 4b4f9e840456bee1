package com.walletconnect

import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.zendetor.auth.data.UserData
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.ResultCallback
import network.particle.chains.ChainInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthCoreTest {

    @Test
    fun disconnectEndsTheStoredSession() {
        FakeAndroidKeyStore.install()
        // The auth API on this machine, on a port nothing listens on: the server logout fails at once.
        WalletApi.baseUrl = "http://127.0.0.1:1"
        ParticleNetwork.init(RuntimeEnvironment.getApplication(), chainInfo = ChainInfo.Ethereum)
        val user = GsonUtils.fromJson(
            """{"uuid":"u-1","token":"t-1","mac_key":"m","wallets":[],"security_account":""" +
                """{"has_set_payment_password":false,"has_set_master_password":false}}""",
            UserData::class.java
        )
        AuthCore.listeners.clear()
        SessionStore.saveUserData(user)
        SessionStore.saveLocalKey("k")
        assertEquals("u-1", AuthCore.getCurrentUserInfo()?.uuid)

        var done = false
        AuthCore.disconnect(object : ResultCallback {
            override fun success() { done = true }
            override fun failure() {}
        })
        val deadline = System.currentTimeMillis() + 5000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertNull(AuthCore.getCurrentUserInfo())
        assertNull(SecureStorage.getPreference("u-1LocalKey"))
    }
}
