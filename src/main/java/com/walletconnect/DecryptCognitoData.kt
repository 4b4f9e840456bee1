package com.walletconnect

import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException
import com.amazonaws.services.kms.model.DecryptRequest
import com.amazonaws.services.kms.model.GenerateDataKeyRequest
import com.amazonaws.util.Base64
import com.zendetor.auth.data.CognitoResult
import com.zendetor.auth.data.DataKey
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The KMS plaintext is returned Base64-encoded, not as raw text.
 */
suspend fun decrypt(credentials: CognitoResult, ciphertext: String, retry: Boolean = true): String = withContext(Dispatchers.IO) {
    if (KMSManager.client == null) {
        KMSManager.ensureClient(credentials)
    }

    try {
        val client = KMSManager.client!!
        val request = DecryptRequest()
        request.setKeyId(credentials.kmsKeyId)
        request.setCiphertextBlob(ByteBuffer.wrap(Base64.decode(ciphertext)))
        val data = Base64.encode(client.decrypt(request).plaintext.array())
        String(data, Charsets.UTF_8)
    } catch (e: Exception) {
        // Only an authorization failure is retried, and only once; every other exception, and a
        // failed retry, is printed and rethrown.
        if (e !is NotAuthorizedException || !retry) {
            e.printStackTrace()
            throw e
        }
        // Expired credentials: fetch new ones, rebuild the client and try again.
        val resultCredentials = WalletApi.fetchCredentials()
        KMSManager.ensureClient(resultCredentials)
        decrypt(resultCredentials, ciphertext, retry = false)
    }
}

/**
 * A new AES-256 data key from KMS under the user's key: the encrypted blob to store, and the
 * plaintext, both Base64 (the plaintext as decrypt returns it).
 */
suspend fun loadCognitoDataKey(credentials: CognitoResult): DataKey = withContext(Dispatchers.IO) {
    if (KMSManager.client == null) {
        KMSManager.ensureClient(credentials)
    }
    val request = GenerateDataKeyRequest()
    request.setKeyId(credentials.kmsKeyId)
    request.setKeySpec("AES_256")
    val result = KMSManager.client!!.generateDataKey(request)
    DataKey(
        String(Base64.encode(result.ciphertextBlob.array()), Charsets.UTF_8),
        String(Base64.encode(result.plaintext.array()), Charsets.UTF_8)
    )
}
