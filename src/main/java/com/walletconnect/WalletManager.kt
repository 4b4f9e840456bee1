/*
 * Keeps a user's MPC wallet shares under two layers of encryption. The inner layer uses a local
 * key hashed from the master password, or from an empty password, together with the user uuid. The
 * outer layer uses a data key hashed from a KMS data key plaintext obtained through the cognito
 * result. Both derived keys are cached under the session uuid, and the getters return the cache
 * before deriving anything, so what createWallet, decryptWallet and encryptWallet use depends on
 * what earlier calls saved. createWallet and setMasterPassword generate or re-encrypt shares, send
 * them with WalletApi.updateUserWallets, and change and persist the in-memory UserData only after
 * the server accepts. decryptWallet also expands compressed EVM data in the ByteBuffer2 buffer,
 * which keeps its contents between calls.
 */
package com.walletconnect

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zendetor.auth.data.DataKey
import com.zendetor.auth.data.UpdateWallet
import com.zendetor.auth.data.UserData
import com.zendetor.auth.data.WalletData
import com.zendetor.auth.data.WalletEncryptedType
import com.zendetor.auth.data.WalletOriginal
import com.zendetor.auth.data.req.UpdateUserWalletsReq
import com.zendetor.base.utils.Base58Utils
import com.zendetor.base.utils.Base64Utils
import com.zendetor.base.utils.HexUtils
import com.zendetor.mpc.MPCNative
import com.zendetor.mpc.data.AuthParam
import com.zendetor.mpc.data.EcdsaDataBackup
import com.zendetor.mpc.data.EdDsaDataBackup
import com.zendetor.mpc.data.KeyAgg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MPC wallet operations — create, decrypt, encrypt, master password management.
 */
object WalletManager {

    /**
     * Local key cache layer.
     */
    fun getOrCreateLocalKey(uuid: String): String {
        // The flag SessionStore.useSharedPreferences picks which store is read; in both cases the
        // key name is the session uuid followed by LocalKey.
        val cached = if (!SessionStore.useSharedPreferences) {
            val keyName = SessionStore.uuid + "LocalKey"
            SessionStore.storage.getString(keyName)
        } else {
            // The cache is keyed by SessionStore.uuid, while the derivation below uses the uuid
            // argument.
            SecureStorage.getPreference(SessionStore.uuid + "LocalKey")
        }

        // A null and an empty string both count as a miss, so an empty cached value leads to
        // derivation.
        if (!cached.isNullOrEmpty()) {
            return cached
        }

        val manager = AuthCore
        // With no stored user data this fails before any key is derived or cached.
        val userData = SessionStore.loadUserData() ?: throw IllegalArgumentException("wallet not connected")

        val hasMasterPassword = userData.securityAccount.hasSetMasterPassword

        // With a master password the key can only be hashed from that password, which this method
        // does not have, so a cache miss is an error here. checkAndRecoverMasterPassword is the
        // path that caches it.
        if (hasMasterPassword) {
            throw Exception("Local Key not found")
        } else {
            // No master password set: derive the local key from an empty password and the uuid
            val generatedKey = MPCNative.hashPassword("", uuid)
            // The check runs before saveLocalKey, so a result the checker rejects does not reach
            // the cache.
            MpcResultChecker.check(generatedKey)

            // Cache the derived key
            SessionStore.saveLocalKey(generatedKey)
            return generatedKey
        }
    }

    /**
     * Check and recover master password.
     * Flow: hashPassword → check master password → loadLocalKMSDataKey → MPCNative.decrypt(2 layers)
     */
    @Throws(Exception::class)
    suspend fun checkAndRecoverMasterPassword(userData: UserData, masterPassword: String): Boolean {
        val uuid = userData.uuid

        // 1. Calculate Local Key
        val localKey = MPCNative.hashPassword(masterPassword, uuid)
        // The password is never compared directly: a wrong password yields a local key that fails
        // the second decrypt below.
        MpcResultChecker.check(localKey)

        // 2. Find wallet with masterPassword encryption
        val masterPasswordWallet = userData.wallets
            .firstOrNull { !it.needCreate() && it.encryptedType == WalletEncryptedType.MASTER_PASSWORD.value }
            ?: throw Exception("master password not set")

        // A missing encryptedKmsDataKey becomes an empty string, which only matters when no KMS
        // data key is cached, because loadLocalKMSDataKey returns the cache first.
        val kmsDataKey = masterPasswordWallet.encryptedKmsDataKey ?: ""

        // 3. Load KMS DataKey
        val kmsDataKeyHex = loadLocalKMSDataKey(userData, kmsDataKey)

        // 4. MPCNative.decrypt two layers (kmsDataKey → localKey)
        val encryptedData = masterPasswordWallet.encryptedData!!
        // The layers come off in the reverse order of encryptWithKeys: the outer data-key layer
        // first, then the inner layer with the candidate local key.
        val decrypted = MPCNative.decrypt(encryptedData, kmsDataKeyHex)
        MpcResultChecker.check(decrypted)

        // The decrypted share itself is discarded; reaching this line after both checks is what
        // the method reports.
        val result = MPCNative.decrypt(decrypted, localKey)
        MpcResultChecker.check(result)

        // Cache keys
        SessionStore.saveLocalKey(localKey)
        // Both keys are saved only after both decrypts pass, so a wrong password leaves the caches
        // as they were.
        SessionStore.saveLocalKmsDataKey(kmsDataKeyHex)

        return true
    }

    /**
     * Create wallet: local key caching layer + cloud DataKey decryption + MPC generation.
     */
    suspend fun createWallet(userData: UserData): Boolean {
        val currentWallet = userData.currChainWallet

        // A wallet that already exists returns true with no key lookup and no network call.
        if (!currentWallet.needCreate()) return true
        // This is called before any data key lookup. If a master password is set and no local key
        // is cached, it throws and nothing is generated.
        val localKey = getOrCreateLocalKey(userData.uuid)

        // Find kmsDataKey
        val existingDataKey = userData.wallets.firstOrNull { !it.encryptedKmsDataKey.isNullOrEmpty() }?.encryptedKmsDataKey

        var encryptedType = WalletEncryptedType.DEFAULT_MASTER_PASSWORD.value
        val kmsDataKey: String?
        val dataKey: String

        // Reusing the stored encrypted data key keeps the new wallet under the same data key as
        // the others. The type becomes MASTER_PASSWORD only when the user has one and the first
        // wallet that carries a key uses that type; otherwise it stays DEFAULT_MASTER_PASSWORD.
        if (!existingDataKey.isNullOrEmpty()) {
            kmsDataKey = existingDataKey
            // This uses the same predicate as existingDataKey, so in this branch it finds the same
            // wallet.
            val masterPasswordWallet = userData.wallets.firstOrNull { !it.encryptedKmsDataKey.isNullOrEmpty() }

            if (userData.hasSetMasterPassword() && masterPasswordWallet != null
                && masterPasswordWallet.encryptedType == WalletEncryptedType.MASTER_PASSWORD.value
            ) {
                encryptedType = WalletEncryptedType.MASTER_PASSWORD.value
            }

            // This may return the cached key without decrypting kmsDataKey at all.
            dataKey = loadLocalKMSDataKey(userData, kmsDataKey)
        } else {
            // No stored data key: fetch a new DataKey from the cloud on a background thread
            val cognitoResult = userData.cognitoResult!!
            // The ciphertext blob is what the server stores. The plaintext is hashed with the
            // uuid, the same derivation loadLocalKMSDataKey applies after decrypting that blob, so
            // later calls reach the same key.
            val dataKeyResult = withContext(Dispatchers.IO) { loadCognitoDataKey(cognitoResult) } as DataKey
            kmsDataKey = dataKeyResult.ciphertextBlob
            dataKey = MPCNative.hashPassword(dataKeyResult.plaintext, userData.uuid)
            MpcResultChecker.check(dataKey)
        }

        // Generate the MPC key share
        val wallet = generateWallet(userData, currentWallet)
        // The local key is the inner layer and the data key is the outer layer.
        val encryptedData = encryptWithKeys(wallet.p2Key, localKey, dataKey)

        var success = WalletApi.updateUserWallets(
            uuid = userData.uuid,
            req = UpdateUserWalletsReq(
                encryptedType = encryptedType,
                encryptedKmsDataKey = kmsDataKey,
                wallets = listOf(
                    UpdateWallet(
                        encryptedData = encryptedData,
                        uuid = currentWallet.uuid,
                        publicAddress = wallet.publishAddress
                    )
                )
            )
        )

        // On failure the wallet in memory and on disk is untouched, and the generated share is
        // dropped.
        if (!success) return false

        // Update disk cache
        currentWallet.apply {
            publicAddress = wallet.publishAddress
            this.encryptedType = encryptedType
            encryptedKmsDataKey = kmsDataKey
            this.encryptedData = encryptedData
        }
        // The mutation above only affects memory until userData is saved here.
        SessionStore.saveUserData(userData)

        return success
    }

    /**
     * Decrypt wallet p2Key.
     */
    suspend fun decryptWallet(userData: UserData, wallet: WalletData): String {
        // Every type other than KMS_AES, including both master-password types, takes this
        // two-layer path. It therefore throws when a master password is set and no local key is
        // cached.
        if (wallet.encryptedType != WalletEncryptedType.KMS_AES.value) {
            // Encrypted twice: with the KMS data key and with the local key
            val localKey = getOrCreateLocalKey(userData.uuid)
            val kmsDataKey = wallet.encryptedKmsDataKey ?: ""
            val kmsDataKeyHex = loadLocalKMSDataKey(userData, kmsDataKey)
            val encryptedData = wallet.encryptedData!!
            val decrypted = MPCNative.decrypt(encryptedData, kmsDataKeyHex)
            MpcResultChecker.check(decrypted)
            val result = MPCNative.decrypt(decrypted, localKey)
            MpcResultChecker.check(result)
            return result
        }

        // KMS_AES type, use cloud Cognito decryption
        val cognitoResult = userData.cognitoResult!!
        val encryptedData = wallet.encryptedData!!

        // Decrypt on background thread
        val decrypted = withContext(Dispatchers.IO) {
            decrypt(cognitoResult, encryptedData)
        } as String

        // Non-EVM KMS_AES data is returned exactly as the cloud decrypt gave it.
        if (!wallet.isEvm()) {
            return decrypted
        }

        // EVM wallet data is additionally compressed: expand it into the shared buffer
        val jsonString = decrypted
        val decryptedBytes = Base64Utils.decode(jsonString)
        // The capacity guess is four times the compressed size with a floor of 1024: 100 input
        // bytes give 1024, and 600 give 2400.
        val estimatedLen = maxOf(decryptedBytes.size * 4, 1024)

        // Start of this call's output in the shared buffer
        val prevSize: Int
        if (ByteBuffer2.buffer == null) {
            ByteBuffer2.buffer = ByteArray(estimatedLen)
            prevSize = 0
        } else {
            // Keep at most 32767 trailing bytes of earlier output for back-references
            prevSize = minOf(ByteBuffer2.size, 32767)
            val oldBuf = ByteBuffer2.buffer!!
            val oldOffset = ByteBuffer2.size - prevSize
            val newBuf = ByteArray(estimatedLen + prevSize)
            System.arraycopy(oldBuf, oldOffset, newBuf, 0, prevSize)
            ByteBuffer2.buffer = newBuf
            ByteBuffer2.size = prevSize

            // Append pending bytes
            if (ByteBuffer2.pending != null) {
                for (i in ByteBuffer2.pending!!.indices) {
                    ByteBuffer2.put(ByteBuffer2.pending!![i])
                }
                ByteBuffer2.pending = null
            }
        }

        var i = 0
        while (i < decryptedBytes.size) {
            val c = decryptedBytes[i].toInt() and 255
            // Any byte whose top two bits are not 11 is copied literally.
            if (c ushr 6 != 3) {
                ByteBuffer2.put(c.toByte())
            } else {
                // code is the top three bits, so it is 6 for 110xxxxx and 7 for 111xxxxx.
                val code = c ushr 5
                if (i + 1 >= decryptedBytes.size) {
                    throw IllegalArgumentException("malformed wallet data")
                }
                var offset = decryptedBytes[i + 1].toInt() and 255
                // When the next byte has its high bit set, only the first byte is written
                // literally. The index moves by one, so that next byte is read again on its own.
                if (offset ushr 7 == 1) {
                    ByteBuffer2.put(c.toByte())
                } else {
                    // Back-reference: copy `length` bytes from `offset` bytes back
                    val length = c and 0x1f
                    // Code 6 is a two-byte token with an offset from 0 to 127. Code 7 adds a third
                    // byte: E3 01 02 means length 3 at offset 0x0102, which is 258.
                    if (code == 6) {
                        i++
                    } else {
                        i += 2
                        if (i >= decryptedBytes.size) {
                            throw IllegalArgumentException("malformed wallet data")
                        }
                        offset = (offset shl 8) or (decryptedBytes[i].toInt() and 255)
                    }
                    // The largest 15-bit offset is 127*256+255, which is 32767, the size of the
                    // retained history. Offsets must land inside output already written.
                    if (offset < 1 || offset > ByteBuffer2.size) {
                        throw IllegalArgumentException("malformed wallet data")
                    }
                    val dupStart = ByteBuffer2.size - offset
                    // dupStart is fixed while the output grows, so a length larger than the offset
                    // repeats the pattern. For example, C5 02 after "ab" appends "ababa".
                    for (j in 0 until length) {
                        ByteBuffer2.put(ByteBuffer2.buffer!![dupStart + j])
                    }
                }
            }
            i++
        }

        // Hold back an incomplete trailing UTF-8 sequence
        var j = 1
        while (j < 5) {
            if (ByteBuffer2.size - j >= 0) {
                val byteVal = ByteBuffer2.buffer!![ByteBuffer2.size - j].toInt() and 255
                val isIncomplete =
                    (j < 4 && byteVal ushr 3 == 30) ||
                    (j < 3 && byteVal ushr 4 == 14) ||
                    (j < 2 && byteVal ushr 5 == 6)
                if (isIncomplete) {
                    // Only the first such lead byte found from the end is held back; break stops
                    // the scan.
                    ByteBuffer2.pending = ByteBuffer2.buffer!!.copyOfRange(ByteBuffer2.size - j, ByteBuffer2.size)
                    ByteBuffer2.size -= j
                    break
                }
            }
            j++
        }

        // Only this call's bytes are decoded; the retained history before prevSize is excluded.
        return String(ByteBuffer2.buffer!!, prevSize, ByteBuffer2.size - prevSize, Charsets.UTF_8)
    }

    /**
     * Encrypt wallet data.
     */
    suspend fun encryptWallet(userData: UserData, currentWallet: WalletData, localKey: String, masterPassword: String): String {
        // The share is decrypted with the current cached or derived keys, so those must still be
        // the old ones when this runs.
        val wallet = decryptWallet(userData, currentWallet)

        val privateKey = if (!currentWallet.isEvm()) {
            wallet
        } else {
            // For EVM wallets the backup JSON is parsed into an Ecdsa and passed through
            // remoteSignRequest. The backup() of the returned value is what gets re-encrypted, not
            // the decrypted text itself.
            val data = GsonUtils.getGson().fromJson<EcdsaDataBackup>(wallet, object : TypeToken<EcdsaDataBackup>() {}.type)
            val signedResult = Ecdsa(
                data.id,
                GsonUtils.getGson().toJson(data.masterKey),
                GsonUtils.getGson().toJson(data.childKey)
            )
            val mpcConfig = "https://api.particle.network"
            val authParam = AuthParam.toAuthParam(userData, null)
            (withContext(Dispatchers.IO) { remoteSignRequest(signedResult, mpcConfig, authParam) } as Ecdsa).backup()
        }

        // The masterPassword argument is used as the outer key; setMasterPassword passes the
        // hashed cloud data key here.
        return encryptWithKeys(privateKey, localKey, masterPassword)
    }

    /**
     * Generate wallet (EdDSA or ECDSA).
     */
    suspend fun generateWallet(userData: UserData, walletData: WalletData): WalletOriginal {
        if (!walletData.isEvm()) {
            val mpcConfig = "https://api.particle.network"
            val authParam = AuthParam.toAuthParam(userData, null)
            // MPC operation on background thread
            val backupData = withContext(Dispatchers.IO) { EdDsaKeygen(mpcConfig, authParam, null).invokeSuspend(Unit) } as BackupData
            val shareOne = GsonUtils.getGson().fromJson<JsonObject>(backupData.shareOneJson, object : TypeToken<JsonObject>() {}.type)
            val shareTwo = GsonUtils.getGson().fromJson<JsonObject>(backupData.shareTwoJson, object : TypeToken<JsonObject>() {}.type)
            // Both EdDSA shares are parsed into JsonObject and bundled under the keygen id. The
            // address is the Base58 encoding of the aggregated public key bytes read from share
            // one.
            val backup = EdDsaDataBackup(backupData.id, shareOne, shareTwo)
            val backupJson = GsonUtils.getGson().toJson(backup)
            val keyAgg = GsonUtils.getGson().fromJson<KeyAgg>(backupData.shareOneJson, object : TypeToken<KeyAgg>() {}.type)
            val publicKeyHex = keyAgg.apk.bytesStr
            val address = Base58Utils.encode(HexUtils.decode(publicKeyHex))
            return WalletOriginal(backupJson, address)
        } else {
            val mpcConfig = "https://api.particle.network"
            val authParam = AuthParam.toAuthParam(userData, null)
            // MPC operation on background thread
            val result = withContext(Dispatchers.IO) { remoteEvmGenerateRequest(mpcConfig, authParam) } as Ecdsa
            val backupJson = result.backup()
            // For EVM wallets, KeyAggregator derives the address from the generated result.
            val publicAddress = KeyAggregator.aggregate(result) as String
            return WalletOriginal(backupJson, publicAddress)
        }
    }

    /**
     * Load or cache local DataKey.
     */
    suspend fun loadLocalKMSDataKey(userData: UserData, kmsDataKey: String): String {
        // Check local cache
        val cached = if (!SessionStore.useSharedPreferences) {
            val keyName = SessionStore.uuid + "LocalKMSDataKey"
            SessionStore.storage.getString(keyName)
        } else {
            SecureStorage.getPreference(SessionStore.uuid + "LocalKMSDataKey")
        }

        // The cache is returned whatever kmsDataKey is passed, so one cached key serves every
        // wallet.
        if (!cached.isNullOrEmpty()) {
            return cached
        }

        // Local cache empty, decrypt via Cognito (on background thread)
        val cognitoResult = userData.cognitoResult!!
        val dataKeyPlaintext = withContext(Dispatchers.IO) {
            decrypt(cognitoResult, kmsDataKey)
        } as String

        // Despite the local name, this is the hashed data key, and it is stored in the KMS data
        // key slot.
        val localKey = MPCNative.hashPassword(dataKeyPlaintext, userData.uuid)
        MpcResultChecker.check(localKey)

        // Cache the derived key
        SessionStore.saveLocalKmsDataKey(localKey)

        return localKey
    }

    /**
     * Set master password.
     */
    suspend fun setMasterPassword(userData: UserData, newPassword: String): Boolean {
        val cognitoResult = userData.cognitoResult!!
        // A fresh data key is always fetched, so every wallet ends up under the new data key and
        // the new password-derived key.
        val dataKeyResult = withContext(Dispatchers.IO) { loadCognitoDataKey(cognitoResult) } as DataKey

        val localKey = MPCNative.hashPassword(newPassword, userData.uuid)
        MpcResultChecker.check(localKey)

        val cloudDataKey = MPCNative.hashPassword(dataKeyResult.plaintext, userData.uuid)
        MpcResultChecker.check(cloudDataKey)

        val kmsDataKey = dataKeyResult.ciphertextBlob

        val updateWallets = mutableListOf<UpdateWallet>()
        for (wallet in userData.wallets) {
            if (!wallet.needCreate()) {
                // Existing wallets are decrypted with the old keys. The caches are overwritten
                // only at the end, and writing them earlier would make decryptWallet use the new
                // keys.
                val encryptedData = encryptWallet(userData, wallet, localKey, cloudDataKey)
                updateWallets.add(UpdateWallet(encryptedData = encryptedData, uuid = wallet.uuid))
            } else {
                // Wallets still needing creation are generated here, so after success every wallet
                // is MASTER_PASSWORD encrypted.
                val newWallet = generateWallet(userData, wallet)
                val encryptedData = encryptWithKeys(newWallet.p2Key, localKey, cloudDataKey)
                updateWallets.add(UpdateWallet(encryptedData = encryptedData, uuid = wallet.uuid, publicAddress = newWallet.publishAddress))
            }
        }

        var result: Boolean

        // With no wallets no request is sent, yet the master password flag and both key caches are
        // still set.
        if (updateWallets.isNotEmpty()) {
            result = WalletApi.updateUserWallets(
                uuid = userData.uuid,
                req = UpdateUserWalletsReq(
                    encryptedType = WalletEncryptedType.MASTER_PASSWORD.value,
                    encryptedKmsDataKey = kmsDataKey,
                    wallets = updateWallets
                )
            )
        } else {
            result = true
        }

        // When the server refuses, no local state or cache changes.
        if (!result) return false

        // Update local data
        userData.securityAccount.hasSetMasterPassword = true

        for (updateWallet in updateWallets) {
            val existingWallet = userData.wallets.firstOrNull { it.uuid == updateWallet.uuid }
            existingWallet?.apply {
                encryptedType = WalletEncryptedType.MASTER_PASSWORD.value
                encryptedKmsDataKey = kmsDataKey
                encryptedData = updateWallet.encryptedData
                // Only newly generated wallets carry a publicAddress, so existing wallets keep
                // their stored address.
                if (!updateWallet.publicAddress.isNullOrEmpty()) {
                    publicAddress = updateWallet.publicAddress!!
                }
            }
        }

        SessionStore.saveUserData(userData)
        // The caches switch to the new keys only after userData is persisted.
        SessionStore.saveLocalKey(localKey)
        SessionStore.saveLocalKmsDataKey(cloudDataKey)

        return result
    }

    /**
     * The first key becomes the inner layer and the second the outer layer. Decryption must use
     * the data key first and the local key second.
     */
    fun encryptWithKeys(plaintext: String, localKey: String, dataKey: String): String {
        val firstPass = MPCNative.encrypt(plaintext, localKey)
        MpcResultChecker.check(firstPass)

        val secondPass = MPCNative.encrypt(firstPass, dataKey)
        MpcResultChecker.check(secondPass)

        return secondPass
    }
}
