/*
 * Drives the AuthCore adapter end to end under Robolectric against the routes StandInRule serves.
 * It covers connecting and setting or restoring the master password, signing messages and sending
 * a transaction on the sign screen, and the payment-password and face-pay flows there. The SDK
 * starts screens by intent; each test fetches that intent with WalletSession.started, builds the
 * activity with Robolectric and keeps its controller so tearDown can destroy it. Callbacks write
 * into account and signed, and each UI wait polls through WalletSession.until. The helpers build
 * on one another: paymentPasswordSheet calls setMasterPassword, signMessage and signScreen, and
 * setMasterPassword calls connect.
 */
package auth.core.adapter

import android.view.View
import androidx.biometric.BiometricUser
import com.alvalix.common.ConnectCallback
import com.alvalix.common.SignCallback
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.walletconnect.AccountPath
import com.walletconnect.ErrorInfos
import com.walletconnect.FragmentRestorePwdBinding
import com.walletconnect.FragmentSetMasterpwdBinding
import com.walletconnect.KMSManager
import com.walletconnect.PaymentPasswordViewBinding
import com.walletconnect.SecureStorage
import com.walletconnect.SessionStore
import com.walletconnect.SignLayoutBinding
import com.walletconnect.WalletApi
import com.zendetor.auth.R
import com.zendetor.auth.ui.account.AccountActivity
import com.zendetor.auth.ui.masterpwd.MasterPwdActivity
import com.zendetor.auth.ui.masterpwd.fragment.RestoreMasterPwdFragment
import com.zendetor.auth.ui.masterpwd.fragment.SetMasterPwdFragment
import com.zendetor.auth.ui.sign.SignActivity
import com.zendetor.auth.ui.sign.fragment.PaymentPasswordFragment
import com.zendetor.auth.ui.sign.fragment.SignFragment
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.WalletSession
import com.zendetor.network.WalletSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stub.backend.AuthCoreRoutes
import stub.backend.ChainRoutes
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import stub.backend.StandInRule
import java.math.BigInteger
import java.security.KeyStore
import java.util.Base64

/**
 * A host app connects the AuthCore wallet with its user's JWT through the adapter the wallet SDK
 * registers: the auth-core API stand-in gives the user, the wallet's key shares are made and
 * encrypted under a data key from the KMS stand-in, and the master-password screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class AuthCoreConnectTest {

    /**
     * Gives each test the backend areas: AuthCoreRoutes holds users and payment passwords, and
     * ChainRoutes holds balances.
     */
    @get:Rule
    val standIn = StandInRule()

    /**
     * Filled by the callbacks of connect and signMessage. Tests poll these fields and reset signed
     * to null before a second signing, so the next wait sees only the new signature.
     */
    private var account: Account? = null
    private var signed: String? = null
    /**
     * Every activity built here is kept so tearDown can destroy it.
     */
    private val screens = mutableListOf<ActivityController<MasterPwdActivity>>()
    private val signScreens = mutableListOf<ActivityController<SignActivity>>()

    /** The AuthCore adapter the wallet SDK registers. */
    private val adapter get() = ParticleConnect.getAdapters().first { it is AuthCoreAdapter }

    @Before
    fun setUp() {
        // The SDK as the app starts it, with no wallet stored.
        WalletSDK.logout()
        // The API host that these tests reach the rule's routes through.
        WalletApi.baseUrl = "https://api.sdk-backend.example"
        // Cleared so no KMS client carries over from an earlier test.
        KMSManager.client = null
    }

    @After
    fun tearDown() {
        screens.forEach { it.destroy() }
        signScreens.forEach { it.destroy() }
        // Clearing SecureStorage leaves the next test with no stored session or keys, the same
        // step the restore test uses to act as another device.
        SecureStorage.sharedPreferences.edit().clear().commit()
        KMSManager.client = null
    }

    @Test
    fun aJwtConnectsOnceTheMasterPasswordIsSet() {
        // setMasterPassword returns only after account is set, so screen and account are final
        // here.
        val screen = setMasterPassword("host-user-1", "secret-1")

        assertTrue(screen.isFinishing)
        val user = SessionStore.loadUserData()!!
        assertTrue(user.hasSetMasterPassword())
        assertEquals(user.evmWallet.publicAddress, account!!.publicAddress)
        assertTrue(account!!.publicAddress.matches(Regex("0x[0-9a-fA-F]{40}")))
        // The service holds the wallets as the SDK posted them, under the master password.
        val stored = standIn.area(AuthCoreRoutes::class.java).userOf("host-user-1").data
        assertTrue(stored.getJSONObject("security_account").getBoolean("has_set_master_password"))
        val evm = stored.getJSONArray("wallets").getJSONObject(0)
        assertEquals(account!!.publicAddress, evm.getString("public_address"))
        // 2 is the encrypted_type this test expects for a wallet stored under a master password.
        assertEquals(2, evm.getInt("encrypted_type"))
    }

    @Test
    fun anotherDeviceRestoresTheWalletWithTheRightMasterPasswordOnly() {
        setMasterPassword("host-user-2", "secret-2")
        val address = account!!.publicAddress
        // Another device: no session, no keys kept.
        SecureStorage.sharedPreferences.edit().clear().commit()
        KMSManager.client = null
        account = null

        // The user already set a master password, so the reopened MasterPwdActivity shows the
        // restore sheet, not the set sheet.
        val sheet = connect("host-user-2").supportFragmentManager.findFragmentByTag("restoreMasterPwd") as RestoreMasterPwdFragment
        val binding = sheet.binding as FragmentRestorePwdBinding
        val wrong = sheet.getString(R.string.ac_pwd_wrong)
        // The first entry gets the wrong-password text at once, with no wait.
        binding.etPassword.setText("short")
        binding.btnNext.performClick()
        assertEquals(wrong, binding.tvError.text.toString())
        binding.etPassword.setText("secret-3")
        binding.btnNext.performClick()
        WalletSession.until { binding.tvError.text.toString() == wrong }
        assertNull(account)

        binding.etPassword.setText("secret-2")
        binding.btnNext.performClick()
        // Only the original password restores the wallet, at the same address as on the first
        // device.
        WalletSession.until { account != null }
        assertEquals(address, account!!.publicAddress)
        assertTrue(SessionStore.loadUserData()!!.hasSetMasterPassword())
    }

    @Test
    fun theConnectedWalletSignsAMessageOnTheSignScreen() {
        setMasterPassword("host-user-3", "secret-3")
        val address = account!!.publicAddress
        signMessage(address, "hello from the host")
        confirmOnSignScreen()
        // The signature reaches the callback only after the sheet is confirmed and closed.
        WalletSession.until { signed != null }

        // Recovering the signer from the signature checks which key actually signed, not just the
        // reported address.
        assertEquals(address.lowercase(), signerOf("hello from the host"))
    }

    @Test
    fun aTurnedSignScreenShowsItsSheetOnce() {
        setMasterPassword("host-user-10", "secret-10")
        signMessage(account!!.publicAddress, "turned while signing")
        signScreen()
        // recreate rebuilds the activity as a configuration change would; the restored screen must
        // hold exactly one SignFragment, not a restored one plus a newly added one.
        val turned = signScreens.last().recreate().get()
        WalletSession.until { turned.supportFragmentManager.fragments.any { it is SignFragment && it.isResumed } }
        assertEquals(1, turned.supportFragmentManager.fragments.count { it is SignFragment })
    }

    @Test
    fun aUserWithAPaymentPasswordSignsOnlyWithTheRightOne() {
        // The payment password is 123456, which is keys 0 to 5 on the keypad.
        val sheet = paymentPasswordSheet("host-user-5", "pay with a password")
        val address = account!!.publicAddress
        val content = (sheet.binding as SignLayoutBinding).signSendContentView.binding
        // With a payment password set, the confirm button is hidden and the keypad takes its
        // place.
        assertEquals(View.GONE, content.btConfirm.visibility)

        // A wrong one: the auth service refuses it and the sheet asks again.
        type(sheet, 1, 1, 1, 1, 1, 1)
        // Six presses of key 1 type 222222.
        WalletSession.until { sheet.error != null }
        assertEquals(40004, sheet.error!!.code)
        // The sheet stays on Send with the input error shown and no result, so the user can type
        // again.
        assertEquals(SignFragment.SignStep.Send, sheet.mode)
        assertEquals(View.VISIBLE, content.tvPasswordInputError.visibility)
        assertNull(sheet.result)

        // Keys 0 to 5 type 123456, the password set on the service.
        type(sheet, 0, 1, 2, 3, 4, 5)
        WalletSession.until { sheet.result != null }
        assertEquals(SignFragment.SignStep.Finish, sheet.mode)
        (sheet.binding as SignLayoutBinding).close.performClick()
        WalletSession.until { signed != null }
        assertEquals(address.lowercase(), signerOf("pay with a password"))
    }

    @Test
    fun aUserTurnsFacePayOnAfterSigningWithThePaymentPasswordAndThenSignsWithFacePayAlone() {
        val sheet = paymentPasswordSheet("host-user-7", "turn face pay on")
        val address = account!!.publicAddress
        type(sheet, 0, 1, 2, 3, 4, 5)
        WalletSession.until { sheet.result != null }
        // Robolectric's BiometricManager answers that strong biometrics are ready: the finished sheet offers face pay.
        val enable = (sheet.binding as SignLayoutBinding).signSuccessFailedView.binding.button
        assertEquals(View.VISIBLE, enable.visibility)
        // Turning face pay on raises a biometric prompt; until retries touch until a prompt shows
        // and is authenticated.
        enable.performClick()
        WalletSession.until { BiometricUser.touch(sheet.requireActivity()) }
        val content = (sheet.binding as SignLayoutBinding).signSendContentView.binding
        WalletSession.until { content.ivFaceId.visibility == View.VISIBLE }
        assertTrue(SessionStore.loadUserData()!!.hasSetFacePay())
        // The signature for the first message arrives only after this confirm; signed is then
        // cleared for the second request.
        content.btConfirm.performClick()
        WalletSession.until { signed != null }
        signed = null

        // The next request: the face icon, the prompt, no password typed.
        signMessage(address, "pay with face pay")
        val next = signScreen()
        val nextContent = (next.binding as SignLayoutBinding).signSendContentView.binding
        nextContent.ivFaceId.performClick()
        WalletSession.until { BiometricUser.touch(next.requireActivity()) }
        WalletSession.until { next.result != null }
        // No digits were typed on the second request, so the password field holds no pin values.
        assertTrue(nextContent.passwordInputLayout.pinValues.isEmpty())
        (next.binding as SignLayoutBinding).close.performClick()
        WalletSession.until { signed != null }
        assertEquals(address.lowercase(), signerOf("pay with face pay"))
    }

    @Test
    fun aFacePayEntryTheKeyStoreCannotOpenIsDroppedForThePaymentPassword() {
        setMasterPassword("host-user-8", "secret-8")
        val address = account!!.publicAddress
        standIn.area(AuthCoreRoutes::class.java).setPaymentPassword("host-user-8", "123456")
        // Face pay was set under a device key the key store (StandInRule's FakeAndroidKeyStore) no longer holds.
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry("auth_face_pay")
        // The entry is keyed by the user's uuid. Writing it makes the sheet offer the face icon
        // even though the key store entry it needs was deleted.
        val entry = SessionStore.loadUserData()!!.uuid + "_payment_password_sha256"
        SecureStorage.sharedPreferences.edit().putString(entry, Base64.getEncoder().encodeToString(ByteArray(60))).commit()
        signMessage(address, "face pay lost its key")
        val sheet = signScreen()
        val content = (sheet.binding as SignLayoutBinding).signSendContentView.binding
        assertEquals(View.VISIBLE, content.ivFaceId.visibility)
        content.ivFaceId.performClick()

        // The face-icon tap fails with a toast carrying BIOMETRIC_DECRYPT_FAILED's message. The
        // stored entry is then removed and the face-pay tip shown, and the payment password still
        // signs.
        WalletSession.until { ShadowToast.getLatestToast() != null }
        assertTrue(WalletSession.texts(ShadowToast.getLatestToast().view!!).contains(ErrorInfos.BIOMETRIC_DECRYPT_FAILED.message))
        assertNull(SecureStorage.getPreference(entry))
        assertEquals(View.VISIBLE, content.tvFacePayTip.visibility)
        type(sheet, 0, 1, 2, 3, 4, 5)
        WalletSession.until { sheet.result != null }
        (sheet.binding as SignLayoutBinding).close.performClick()
        WalletSession.until { signed != null }
        assertEquals(address.lowercase(), signerOf("face pay lost its key"))
    }

    @Test
    fun aUserSetsFacePayUpFromTheKeypadWithTheRightPaymentPasswordOnly() {
        val sheet = paymentPasswordSheet("host-user-9", "face pay from the keypad")
        val binding = sheet.binding as SignLayoutBinding
        val content = binding.signSendContentView.binding
        // The face icon shows once the pay-mode label is tapped twice; face pay not set, it asks for the payment password.
        val payMode = binding.rlSetting.binding.tvPayMode
        assertEquals(View.VISIBLE, payMode.visibility)
        payMode.performClick()
        payMode.performClick()
        // Face pay is not set, so tapping the icon moves the sheet to OpenFacePay and asks for the
        // payment password first.
        content.ivFaceId.performClick()
        assertEquals(SignFragment.SignStep.OpenFacePay, sheet.mode)

        // A wrong one: the auth service refuses it, face pay stays off and the sheet asks again.
        type(sheet, 1, 1, 1, 1, 1, 1)
        WalletSession.until { sheet.error != null }
        assertEquals(40004, sheet.error!!.code)
        assertEquals(SignFragment.SignStep.OpenFacePay, sheet.mode)
        // A refused password leaves face pay off and the sheet still on OpenFacePay.
        assertFalse(SessionStore.loadUserData()!!.hasSetFacePay())

        type(sheet, 0, 1, 2, 3, 4, 5)
        // The right password leads to the biometric prompt. Once it is touched, face pay is stored
        // and the sheet is back on Send with the face icon and no tip.
        WalletSession.until { BiometricUser.touch(sheet.requireActivity()) }
        WalletSession.until { SessionStore.loadUserData()!!.hasSetFacePay() }
        assertEquals(SignFragment.SignStep.Send, sheet.mode)
        assertEquals(View.VISIBLE, content.ivFaceId.visibility)
        assertEquals(View.GONE, content.tvFacePayTip.visibility)
    }

    @Test
    fun theSignSheetSendsAUserWithoutAPaymentPasswordToTheSecuritySettings() {
        setMasterPassword("host-user-6", "secret-6")
        signMessage(account!!.publicAddress, "no payment password yet")
        val sheet = signScreen()
        (sheet.binding as SignLayoutBinding).signSendContentView.binding.btSetPaymentPwd.performClick()
        var payment: PaymentPasswordFragment? = null
        // The payment-password fragment is added to the parent manager of the sign sheet under tag
        // payment_password; the poll waits until it exists and its view is bound.
        WalletSession.until {
            payment = sheet.parentFragmentManager.findFragmentByTag("payment_password") as PaymentPasswordFragment?
            payment?.binding != null
        }
        (payment!!.binding as PaymentPasswordViewBinding).btForgotPwd.performClick()

        // Forgot-password opens AccountActivity with the path extra set to Security.
        assertEquals(AccountPath.Security, WalletSession.started(AccountActivity::class.java.name).getSerializableExtra("path"))
    }

    @Test
    fun theConnectedWalletSendsATransactionConfirmedOnTheSignScreen() {
        setMasterPassword("host-user-4", "secret-4")
        val from = account!!.publicAddress
        // A fresh random key pair gives a recipient with no balance.
        val to = "0x" + Keys.getAddress(Keys.createEcKeyPair())
        val chain = standIn.area(ChainRoutes::class.java)
        // The value, but not its fee.
        chain.fund(1, from, BigInteger.TEN.pow(16))
        // The value of 10^16 wei shows on the sheet as 0.01 ETH. The sender holds exactly that
        // value, so nothing is left for the fee.
        val tx = EIP1559TransactionData("0x1", from, to, Numeric.toHexStringWithPrefix(BigInteger.TEN.pow(16)), "0x", "0x0", "0x5208", "0x2",
            Numeric.toHexStringWithPrefix(BigInteger.TEN.pow(8)), Numeric.toHexStringWithPrefix(BigInteger.TEN.pow(9)))
        var hash: String? = null
        adapter.signAndSendTransaction(from, tx, object : TransactionCallback {
            override fun onTransaction(transactionHash: String?) {
                hash = transactionHash
            }

            override fun onError(error: ConnectError) {
                throw AssertionError(error.message)
            }
        })
        val sheet = signScreen()
        val binding = sheet.binding as SignLayoutBinding
        assertTrue(binding.signSendContentView.binding.tvSignContent.text.startsWith("Send 0.01 ETH to "))

        // The chain refuses it: the sheet shows the failure, and closing it offers another try.
        confirm(sheet)
        // The failed sheet shows the sign-failed tip, and the recipient got nothing.
        assertEquals(sheet.getString(R.string.ac_payment_sign_failed_tip), binding.signSuccessFailedView.binding.label.text.toString())
        assertEquals(BigInteger.ZERO, chain.balance(1, to))
        // Another 10^17 wei covers the fee; closing the failed sheet returns to the send view for
        // a second confirm.
        chain.fund(1, from, BigInteger.TEN.pow(17))
        binding.close.performClick()
        assertEquals(View.VISIBLE, binding.signSendContentView.visibility)
        confirm(sheet)
        binding.close.performClick()
        // The hash arrives only after the successful sheet is closed, and the recipient then holds
        // exactly the value.
        WalletSession.until { hash != null }

        assertEquals(BigInteger.TEN.pow(16), chain.balance(1, to))
        assertTrue(hash!!.startsWith("0x"))
    }

    /**
     * The subject's connected user, with the payment password 123456 set on the account's security
     * page, asked to sign message: the sign screen that opened.
     */
    private fun paymentPasswordSheet(subject: String, message: String): SignFragment {
        setMasterPassword(subject, "secret of $subject")
        // Set after connecting and before the sign request, so the sign screen opens asking for
        // the password.
        standIn.area(AuthCoreRoutes::class.java).setPaymentPassword(subject, "123456")
        signMessage(account!!.publicAddress, message)
        return signScreen()
    }

    /** The sign screen that opened, once it shows its keypad. */
    private fun signScreen(): SignFragment {
        // Built from the intent that the adapter's signing started, and kept for tearDown.
        val screen = Robolectric.buildActivity(SignActivity::class.java, WalletSession.started(SignActivity::class.java.name)).setup()
        signScreens += screen
        // The sheet is found under tag sign. The wait ends when the send view shows either the
        // confirm button or the face-pay tip, whichever that user's setup gives.
        val sheet = screen.get().supportFragmentManager.findFragmentByTag("sign") as SignFragment
        val binding = sheet.binding as SignLayoutBinding
        WalletSession.until {
            val content = binding.signSendContentView.binding
            // A user with a payment password is asked for it (no confirm button, the face-pay tip).
            binding.signSendContentView.visibility == View.VISIBLE &&
                (content.btConfirm.visibility == View.VISIBLE || content.tvFacePayTip.visibility == View.VISIBLE)
        }
        return sheet
    }

    /** Six digits typed on the sheet's keypad; returns once the sheet shows how the signing ended. */
    private fun confirm(sheet: SignFragment) {
        // Six presses of key 0 type 111111. The wait ends on a result or an error, and either way
        // the sheet must reach Finish.
        type(sheet, 0, 0, 0, 0, 0, 0)
        WalletSession.until { sheet.result != null || sheet.error != null }
        assertEquals(SignFragment.SignStep.Finish, sheet.mode)
    }

    /** Taps the keypad's keys at these positions (0 is "1", ..., 8 is "9"). */
    private fun type(sheet: SignFragment, vararg keys: Int) {
        // Each position is clicked on the keypad grid in order, as the user's taps would be.
        keys.forEach { (sheet.binding as SignLayoutBinding).signSendContentView.binding.keyBoardView.gridView.performItemClick(null, it, 0) }
    }

    /** The host's message signing through the connected adapter; the signature lands in signed. */
    private fun signMessage(address: String, message: String) {
        adapter.signMessage(address, message, object : SignCallback {
            override fun onSigned(signature: String) {
                signed = signature
            }

            override fun onError(error: ConnectError) {
                throw AssertionError(error.message)
            }
        })
    }

    /** The address (0x, lower case) whose key made signed over message. */
    private fun signerOf(message: String): String {
        // The signature is r in bytes 0 to 31, s in bytes 32 to 63 and v at byte 64.
        val bytes = Numeric.hexStringToByteArray(signed)
        // web3j recovery expects v of 27 or 28, so a v below 27 is raised by 27; for example, 1
        // becomes 28.
        val v = if (bytes[64] < 27) (bytes[64] + 27).toByte() else bytes[64]
        // signedPrefixedMessageToKey adds the Ethereum personal-message prefix before recovering
        // the key, so only signatures over the prefixed message match.
        return "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey(message.toByteArray(),
            Sign.SignatureData(v, bytes.copyOfRange(0, 32), bytes.copyOfRange(32, 64))))
    }

    /** Confirms on the sign screen that opened and closes its finished sheet. */
    private fun confirmOnSignScreen() {
        val sheet = signScreen()
        confirm(sheet)
        (sheet.binding as SignLayoutBinding).close.performClick()
        // Closing the finished sheet also finishes SignActivity.
        assertTrue(sheet.requireActivity().isFinishing)
    }

    /** Connects with the subject's JWT and sets the master password on the screen that opens. */
    private fun setMasterPassword(subject: String, password: String): MasterPwdActivity {
        val screen = connect(subject)
        val sheet = screen.supportFragmentManager.findFragmentByTag("setMasterPwd") as SetMasterPwdFragment
        val binding = sheet.binding as FragmentSetMasterpwdBinding
        binding.etPassword.setText(password)
        // A confirmation one trailing character off must get the not-match text at once.
        binding.etConfirmPassword.setText(password + "x")
        binding.btnNext.performClick()
        assertEquals(sheet.getString(R.string.ac_pwd_not_match), binding.tvConfirmPasswordError.text.toString())

        binding.etConfirmPassword.setText(password)
        binding.btnNext.performClick()
        // After the matching pair is sent, the sheet shows its completed layout; account is
        // awaited only after btnComplete.
        WalletSession.until { binding.layoutCompleted.visibility == View.VISIBLE }
        binding.btnComplete.performClick()
        WalletSession.until { account != null }
        return screen
    }

    /** The host app's connect: the registered AuthCore adapter with its user's JWT. */
    private fun connect(subject: String): MasterPwdActivity {
        // The JWT is unsigned: a header with alg none, a payload holding only sub, and nothing
        // after the final dot. Both parts use Base64url without padding, as JWTs do.
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val jwt = encoder.encodeToString("""{"alg":"none"}""".toByteArray()) + "." +
            encoder.encodeToString("""{"sub":"$subject"}""".toByteArray()) + "."
        // Any connect error fails the test by throwing from the callback.
        adapter.connect(AuthCoreConnectConfig(jwt), object : ConnectCallback {
            override fun onConnected(account: Account) {
                this@AuthCoreConnectTest.account = account
            }

            override fun onError(error: ConnectError) {
                throw AssertionError(error.message)
            }
        })
        // connect starts MasterPwdActivity by intent; the test builds that activity itself and
        // keeps its controller for tearDown.
        val intent = WalletSession.started(MasterPwdActivity::class.java.name)
        return Robolectric.buildActivity(MasterPwdActivity::class.java, intent).setup().also { screens += it }.get()
    }
}
