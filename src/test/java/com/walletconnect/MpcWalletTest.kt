package com.walletconnect

import com.alvalix.common.eip4361.Web3jSignatureVerifier
import com.blankj.utilcode.util.GsonUtils
import com.zendetor.auth.data.UserData
import com.zendetor.auth.data.WalletData
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.Base58Utils
import com.zendetor.base.utils.HexUtils
import com.zendetor.mpc.data.AuthParam
import com.zendetor.mpc.data.EcdsaDataBackup
import com.zendetor.mpc.data.EdDsaDataBackup
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.p2p.solanaj.utils.TweetNaclFast
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.web3j.utils.Numeric

/** The MPC wallet's keys as the SDK makes and uses them (WalletManager, Ecdsa, BackupData). */
@RunWith(RobolectricTestRunner::class)
class MpcWalletTest {

    private val gson = GsonUtils.getGson()
    private val user = GsonUtils.fromJson(
        """{"uuid":"u-1","token":"t-1","mac_key":"m","wallets":[],"security_account":""" +
            """{"has_set_payment_password":false,"has_set_master_password":false}}""",
        UserData::class.java
    )
    private lateinit var auth: AuthParam

    @Before
    fun setUp() {
        ParticleNetwork.init(RuntimeEnvironment.getApplication(), chainInfo = ChainInfo.Ethereum)
        auth = AuthParam.toAuthParam(user, null)
    }

    /** The personal_sign signature the wallet's shares give for text, as the SDK writes it. */
    private fun sign(wallet: Ecdsa, text: String): String = runBlocking {
        val signature = wallet.callApi(auth, Numeric.toHexString(text.toByteArray()), false)
        createSignatureHex(signature.v, signature.r, signature.s)
    }

    @Test
    fun anEvmWalletSignsForItsAddressAlsoWithRefreshedShares() = runBlocking {
        val made = WalletManager.generateWallet(user, WalletData("", null, 0, null, "w-1", "evm_chain"))
        val backup = gson.fromJson(made.p2Key, EcdsaDataBackup::class.java)
        val wallet = Ecdsa(backup.id, gson.toJson(backup.masterKey), gson.toJson(backup.childKey))

        assertTrue(Web3jSignatureVerifier.verifySignature(made.publishAddress, sign(wallet, "hello"), "hello"))
        assertFalse(Web3jSignatureVerifier.verifySignature(made.publishAddress, sign(wallet, "hello"), "hullo"))

        // New shares of the same key: they differ, and still sign for the same address.
        val refreshed = remoteSignRequest(wallet, "https://mpc.example", auth)
        assertNotEquals(wallet.masterKey, refreshed.masterKey)
        assertTrue(Web3jSignatureVerifier.verifySignature(made.publishAddress, sign(refreshed, "hello"), "hello"))
        // Each wallet made is a new key.
        assertNotEquals(made.publishAddress, WalletManager.generateWallet(user, WalletData("", null, 0, null, "w-2", "evm_chain")).publishAddress)
    }

    @Test
    fun aSolanaWalletSignsForItsAddress() = runBlocking {
        val made = WalletManager.generateWallet(user, WalletData("", null, 0, null, "w-3", "solana"))
        val backup = gson.fromJson(made.p2Key, EdDsaDataBackup::class.java)
        val wallet = BackupData(backup.id, gson.toJson(backup.keyAgg), gson.toJson(backup.keyPair))
        val message = "hello".toByteArray()

        val signature = wallet.sign(auth, HexUtils.encode(message)).toBytes()

        val key = TweetNaclFast.Signature(Base58Utils.decode(made.publishAddress), byteArrayOf())
        assertTrue(key.detached_verify(message, signature))
        assertFalse(key.detached_verify("hullo".toByteArray(), signature))
    }
}
