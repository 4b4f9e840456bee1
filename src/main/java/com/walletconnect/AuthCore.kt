/*
 * Holds the signed-in wallet session's account operations. On first use it sets up encrypted
 * shared preferences under a keystore-backed AES-256 GCM key and installs a shared Coil image
 * loader. Every account operation first loads the stored user from SessionStore. Most of them
 * throw "wallet not connected" when there is none, while syncUserInfo and getCurrentUserInfo
 * return a status or null instead. The sync step and disconnect both remove per-user key entries,
 * named by the session uuid plus a suffix, from whichever storage SessionStore uses.
 */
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
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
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
import okhttp3.OkHttpClient

/**
 * The init block runs on first access to this object and reads ParticleNetwork.context, so that
 * context must already be set before any member here is touched.
 */
object AuthCore {
    val lock = EVMWallet()
    /**
     * disconnect calls these listeners on an IO dispatcher thread, not the main thread.
     */
    val listeners = arrayListOf<DisconnectListener>()

    init {
        val context = ParticleNetwork.context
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
        // SecureStorage.sharedPreferences is assigned here, so code that uses SecureStorage relies
        // on this initializer having run first.
        SecureStorage.sharedPreferences = EncryptedSharedPreferences.create(
            context,
            "particle_encrypted",
            key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // Build and publish the shared instance.
        val applicationContext = ParticleNetwork.context.applicationContext
        val builder = ImageLoader.Builder(applicationContext)
        builder.components {
            // Android P and later decode animated images with ImageDecoderDecoder, and older
            // versions fall back to GifDecoder.
            add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ImageDecoderDecoder.Factory() else GifDecoder.Factory())
            add(SvgDecoder.Factory())
        }
        builder.memoryCache { MemoryCache.Builder(applicationContext).build() }
        builder.diskCache { DiskCache.Builder().directory(applicationContext.cacheDir.resolve("image_cache")).build() }
        builder.callFactory { OkHttpClient() }
        // With this set to false, images cached on disk are reused regardless of the server's HTTP
        // cache-control headers.
        builder.respectCacheHeaders(false)
        val instance = builder.build()
        synchronized(Coil::class.java) {
            Coil.setImageLoader(instance)
        }

        // Create and immediately destroy a WebView once; any failure is ignored.
        try {
            WebView(ParticleNetwork.context.applicationContext).destroy()
        } catch (e: Exception) {
        }
    }

    fun openSecuritySettings(context: Context) {
        openAccountActivity(context, AccountPath.Security)
    }

    suspend fun fetchPaymentToken(orderInfo: String): String {
        // The session check runs before the argument check, so an empty orderInfo with no session
        // still reports "wallet not connected".
        SessionStore.loadUserData() ?: throw IllegalArgumentException("wallet not connected")
        require(orderInfo.isNotEmpty())
        val payment = WalletApi.api.verifyPayment(orderInfo)
        return payment.paymentToken
    }

    suspend fun syncUserInfo(): SyncUserInfoStatus {
        val userData = SessionStore.loadUserData() ?: return SyncUserInfoStatus.USER_NOT_LOGIN
        val userInfoFromServer = WalletApi.api.getUser(userData.uuid)
        // This is true when a server wallet matches a local wallet by uuid and the local
        // encryptedData is non-empty but differs from it. For example, local "x1" against server
        // "x2" gives true. A null or empty local value, or a server wallet with no local match,
        // gives false.
        val masterPasswordChanged = userInfoFromServer.wallets
            .any { walletData -> userData.wallets
                .find { localWallet -> localWallet.uuid == walletData.uuid }?.let { it.encryptedData.isNullOrEmpty().not() && it.encryptedData != walletData.encryptedData } == true }
        // When it returns here, the local user data is left unsaved, so the stale server
        // differences are not merged in.
        if (masterPasswordChanged && userInfoFromServer.securityAccount.hasSetMasterPassword) {
            // The key entries are removed from whichever store SessionStore is using, either its
            // own storage or the encrypted preferences.
            if (!SessionStore.useSharedPreferences) {
                SessionStore.storage.remove(SessionStore.uuid + "LocalKey")
                SessionStore.storage.remove(SessionStore.uuid + "LocalKMSDataKey")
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
        userData.securityAccount = userInfoFromServer.securityAccount
        userData.update(userInfoFromServer)
        SessionStore.saveUserData(userData)
        return SyncUserInfoStatus.SUCCESS
    }

    suspend fun unlockWithPassword(masterPassword: String): Boolean {
        val userData = SessionStore.loadUserData() ?: throw IllegalArgumentException("wallet not connected")
        require(masterPassword.isNotEmpty()) { "master password cannot be empty" }
        return WalletManager.setMasterPassword(userData, masterPassword)
    }

    /**
     * Unlike unlockWithPassword, any exception from recovery is printed and turned into false
     * instead of reaching the caller.
     */
    internal suspend fun recover(masterPassword: String): Boolean {
        val userData = SessionStore.loadUserData() ?: throw IllegalArgumentException("wallet not connected")
        require(masterPassword.isNotEmpty()) { "master password cannot be empty" }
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
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("path", path)
        context.startActivity(intent)
    }

    /**
     * This returns null when no session is stored, and unlike most other members it does not
     * throw.
     */
    fun getCurrentUserInfo(): UserInfo? {
        return SessionStore.loadUserData()?.info
    }

    /**
     * The callback gets success on the main thread after local state is cleared. It gets failure,
     * posted to the main looper, if any uncaught exception reaches the handler.
     */
    fun disconnect(callback: ResultCallback) {
        val handler = CoroutineExceptionHandler { _, _ ->
            Handler(Looper.getMainLooper()).post {
                callback.failure()
            }
        }
        CoroutineScope(Dispatchers.IO + handler).launch {
            getCurrentUserInfo()?.let {
                // A failing server logout is ignored, so local session data is still cleared.
                try {
                    WalletApi.fastLogout(it.uuid)
                } catch (e: Exception) {
                }
            }
            // The uuid is captured before it is cleared, because the key entry names below are
            // built from it.
            val uuid = SessionStore.uuid
            SessionStore.uuid = null
            SessionStore.storage.clear()
            SecureStorage.removePreference("userInfo")
            SecureStorage.removePreference(uuid + "LocalKMSDataKey")
            SecureStorage.removePreference(uuid + "LocalKey")
            listeners.forEach {
                it.onDisconnect()
            }
            withContext(Dispatchers.Main) {
                callback.success()
            }
        }
    }
}
