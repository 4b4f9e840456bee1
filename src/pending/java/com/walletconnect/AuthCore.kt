package com.walletconnect

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import android.webkit.WebView
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.zendetor.auth.data.SyncUserInfoStatus
import com.zendetor.auth.ui.account.AccountActivity
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.ResultCallback
import com.zendetor.base.model.UserInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AuthCore {
    val lock = by0()
    val listeners = arrayListOf<DisconnectListener>()

    init {
        val context = ParticleNetwork.getContext()
        // Purpose 3 combines the encrypt and decrypt purposes. The alias must match the one given
        // to MasterKey.Builder, or MasterKey rejects the spec.
        val spec = KeyGenParameterSpec.Builder("_particle_auth_", 3)
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .setUserAuthenticationRequired(false)
            .setKeySize(256)
            .build()
        val key = MasterKey.Builder(context, "_particle_auth_")
            .setKeyGenParameterSpec(spec)
            .setUserAuthenticationRequired(false)
            .build()
        // Runs once, on the first access to AuthCore, so SecureStorage has its preferences before
        // any member here reads them.
        SecureStorage.sharedPreferences = EncryptedSharedPreferences.create(
            context,
            "particle_encrypted",
            key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // Build and publish the shared instance.
        val applicationContext = ParticleNetwork.getContext().applicationContext
        val builder = m02.a(applicationContext)
        val registryBuilder = qc0.a()
        registryBuilder.a(if (Build.VERSION.SDK_INT >= 28) b02.a() else dr1.a())
        registryBuilder.a(fz4.a(0))
        builder.f = registryBuilder.d()
        builder.c = mn2.b(o90(applicationContext))
        builder.d = mn2.b(p90(applicationContext))
        builder.e = mn2.b(q90.c)
        builder.b()
        val options = builder.g
        builder.g = o02(options.d, options.a, options.b, false)
        val instance = builder.a()
        synchronized(n90::class.java) {
            n90.b = instance
        }

        // Create and immediately destroy a WebView once; any failure is ignored.
        try {
            WebView(ParticleNetwork.getContext().applicationContext).destroy()
        } catch (e: Exception) {
        }
    }

    fun openSecuritySettings(context: Context) {
        openAccountActivity(context, AccountPath.Security)
    }

    suspend fun fetchPaymentToken(orderInfo: String): String {
        SessionStore.loadUserData() ?: throw IllegalArgumentException("wallet not connected")
        require(orderInfo.isNotEmpty())
        val payment = ApiClient.api.verifyPayment(orderInfo)
        return payment.paymentToken
    }

    suspend fun syncUserInfo(): SyncUserInfoStatus {
        val userData = SessionStore.loadUserData() ?: return SyncUserInfoStatus.USER_NOT_LOGIN
        val userInfoFromServer = ApiClient.api.getUser(userData.uuid)
        // True when a server wallet whose uuid matches a local wallet carries different encrypted
        // data and the local copy is non-empty. For example, local "abc" against server "xyz"
        // counts; an empty or null local value is ignored.
        val masterPasswordChanged = userInfoFromServer.wallets
            .any { walletData -> userData.wallets
                .find { localWallet -> localWallet.uuid == walletData.uuid }?.let { it.encryptedData.isNullOrEmpty().not() && it.encryptedData != walletData.encryptedData } == true }
        // On a change, only this user's two key entries are removed. The user data is not saved,
        // so the stored copy keeps its old wallets.
        if (masterPasswordChanged && userInfoFromServer.securityAccount.hasSetMasterPassword) {
            if (!SessionStore.useSharedPreferences) {
                SessionStore.storage.sharedPreferences.edit().remove(SessionStore.uuid + "LocalKey").apply()
                SessionStore.storage.sharedPreferences.edit().remove(SessionStore.uuid + "LocalKMSDataKey").apply()
            } else {
                SecureStorage.sharedPreferences.edit()
                    .remove(SessionStore.uuid + "LocalKey")
                    .apply()
                SecureStorage.sharedPreferences.edit()
                    .remove(SessionStore.uuid + "LocalKMSDataKey")
                    .apply()
            }
            return SyncUserInfoStatus.MASTER_PASSWORD_CHANGED
        }
        // Both fields come from the server response and are persisted before reporting success.
        userData.securityAccount = userInfoFromServer.securityAccount
        userData.update(userInfoFromServer)
        SessionStore.saveUserData(userData)
        return SyncUserInfoStatus.SUCCESS
    }

    suspend fun unlockWithPassword(masterPassword: String): List<WalletSecurityModel> {
        val userData = SessionStore.loadUserData() ?: throw IllegalArgumentException("wallet not connected")
        require(masterPassword.isNotEmpty()) { "master password cannot be empty" }
        val newData = WalletManager.setMasterPassword(userData, masterPassword)
        return newData
    }

    internal suspend fun recover(masterPassword: String): Boolean {
        val userData = SessionStore.loadUserData() ?: throw IllegalArgumentException("wallet not connected")
        require(masterPassword.isNotEmpty()) { "master password cannot be empty" }
        // Any exception, network or otherwise, is reported as false, the same as a failed
        // recovery.
        return try {
            WalletManager.checkAndRecoverMasterPassword(userData, masterPassword)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun openAccountActivity(context: Context, path: AccountPath) {
        SessionStore.loadUserData() ?: throw IllegalArgumentException("wallet not connected")
        val intent = Intent(context, AccountActivity::class.java)
        // Lets callers pass a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("path", path)
        context.startActivity(intent)
    }

    fun getCurrentUserInfo(): UserInfo? {
        return SessionStore.loadUserData()?.info
    }

    fun disconnect(callback: ResultCallback) {
        // Any exception that escapes the coroutine is reported to the callback on the main thread.
        val handler = CoroutineExceptionHandler { _, _ ->
            Handler(Looper.getMainLooper()).post {
                callback.failure()
            }
        }
        CoroutineScope(Dispatchers.IO + handler).launch {
            // A failed server logout is ignored so that the local session is still cleared.
            getCurrentUserInfo()?.let {
                try {
                    ApiClient.fastLogout(it.uuid)
                } catch (e: Exception) {
                }
            }
            // The uuid is captured before it is nulled because the key names below are derived
            // from it.
            val uuid = SessionStore.uuid
            SessionStore.uuid = null
            // This clears every entry in this store, not only this user's.
            SessionStore.storage.sharedPreferences.edit().clear().apply()
            SecureStorage.removePreference("userInfo")
            SecureStorage.removePreference(uuid + "LocalKMSDataKey")
            SecureStorage.removePreference(uuid + "LocalKey")
            // Listeners run on the IO dispatcher, before success is posted to the main thread.
            listeners.forEach {
                it.onDisconnect()
            }
            withContext(Dispatchers.Main) {
                callback.success()
            }
        }
    }
}
