/*
 * Each public call builds query parameters, registers one answer handler with
 * ConnectManager.handleRedirectResult and then opens the Phantom link for its method. connect
 * creates a fresh key pair and stores the account only after Phantom's encrypted answer opens.
 * Every other call needs that stored account: request() boxes its payload together with the
 * session and a new nonce. open() reports the outcome once to the PhantomServiceCallback.
 */
package com.vellenor.adapter.service

import android.content.Intent
import android.net.Uri
import com.alvalix.common.ConnectManager
import com.vellenor.adapter.model.AccountDao
import com.vellenor.adapter.model.PhantomAccount
import com.vellenor.adapter.tools.TweetNacl
import com.zendetor.base.utils.Base58Utils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Talks to the Phantom app through its deep links: each request opens
 * https://phantom.app/ul/v1/<method>, and Phantom answers by opening ConnectManager.redirectUrl,
 * which ConnectRedirectActivity hands to the callback of ConnectManager.handleRedirectResult.
 * Connect makes a key pair (TweetNacl); later payloads and every answer's data are NaCl boxes
 * between it and Phantom's key, under the session Phantom gave (kept in AccountDao).
 */
object PhantomConnectService {
    private const val BASE_URL = "https://phantom.app/ul/v1/"

    fun connect(callback: PhantomServiceCallback<ConnectOutput>) {
        // Each connect gets its own key pair; its secret key is kept in PhantomAccount because
        // every later answer must be opened with it.
        val keyPair = TweetNacl.generateKeyPair()
        // When there is no DApp data, app_url is sent as an empty string.
        val params = mapOf(
            "dapp_encryption_public_key" to keyPair.publicKey,
            "cluster" to cluster(),
            "app_url" to (ConnectManager.getDAppData()?.url ?: ""),
            "redirect_link" to ConnectManager.redirectUrl,
        )
        open("connect", params, callback) { uri ->
            val phantomPublicKey = uri.getQueryParameter("phantom_encryption_public_key")
                ?: throw IllegalStateException("no phantom_encryption_public_key")
            val data = decrypt(uri, phantomPublicKey, keyPair.secretKey)
            val publicKey = data.getString("public_key")
            // AccountDao.save replaces any earlier entry for the same address, so reconnecting
            // swaps in the new session and keys.
            AccountDao.save(PhantomAccount(publicKey, data.getString("session"), phantomPublicKey, keyPair))
            ConnectOutput(publicKey)
        }
    }

    /** Phantom answers a disconnect with no data; the stored session goes either way. */
    fun disconnect(publicAddress: String, callback: PhantomServiceCallback<DisConnectOutput>) {
        // The payload holds only the session; the account is removed inside the answer handler,
        // which runs when Phantom's answer has no errorCode.
        request("disconnect", publicAddress, JSONObject(), callback) { _, _ ->
            AccountDao.remove(publicAddress)
            DisConnectOutput()
        }
    }

    /** message is Base58; the signature comes back Base58. */
    fun signMessage(publicAddress: String, message: String, callback: PhantomServiceCallback<SignMessageOutput>) {
        val payload = JSONObject().put("message", message).put("display", "utf8")
        request("signMessage", publicAddress, payload, callback) { uri, account ->
            SignMessageOutput(decrypt(uri, account).getString("signature"))
        }
    }

    fun signTransaction(publicAddress: String, transaction: String, callback: PhantomServiceCallback<SignTransactionOutput>) {
        request("signTransaction", publicAddress, JSONObject().put("transaction", transaction), callback) { uri, account ->
            SignTransactionOutput(decrypt(uri, account).getString("transaction"))
        }
    }

    fun signAllTransaction(publicAddress: String, transactions: List<String>, callback: PhantomServiceCallback<SignAllTransactionsOutput>) {
        val payload = JSONObject().put("transactions", JSONArray(transactions))
        request("signAllTransactions", publicAddress, payload, callback) { uri, account ->
            val signed = decrypt(uri, account).getJSONArray("transactions")
            // The signed transactions keep the order of Phantom's array, index by index.
            SignAllTransactionsOutput((0 until signed.length()).map { signed.getString(it) })
        }
    }

    fun signAndSendTransaction(publicAddress: String, transaction: String, callback: PhantomServiceCallback<SignAndSendTransactionOutput>) {
        request("signAndSendTransaction", publicAddress, JSONObject().put("transaction", transaction), callback) { uri, account ->
            SignAndSendTransactionOutput(decrypt(uri, account).getString("signature"))
        }
    }

    /** A request of a connected wallet: payload and session boxed for Phantom, with a new nonce. */
    private fun <T : PhantomOutput> request(
        method: String,
        publicAddress: String,
        payload: JSONObject,
        callback: PhantomServiceCallback<T>,
        answer: (Uri, PhantomAccount) -> T
    ) {
        // With no stored account, the call fails with code -1 and Phantom is never opened.
        val account = AccountDao.getAccount(publicAddress)
            ?: return callback.failure(PhantomServiceError("$publicAddress is not connected to Phantom", -1))
        val nonce = TweetNacl.getNonce()
        // The session is put inside the payload before boxing, so it travels encrypted; this also
        // changes the caller's JSONObject.
        payload.put("session", account.session)
        // The nonce sent in the link is the same one used to box the payload, which Phantom needs
        // in order to open it.
        val box = TweetNacl.getSharedBox(account.phantomPublicKey, account.keyPair.secretKey)
            .box(payload.toString().toByteArray(Charsets.UTF_8), Base58Utils.decode(nonce))
        val params = mapOf(
            "dapp_encryption_public_key" to account.keyPair.publicKey,
            "nonce" to nonce,
            "redirect_link" to ConnectManager.redirectUrl,
            "payload" to Base58Utils.encode(box),
        )
        open(method, params, callback) { uri -> answer(uri, account) }
    }

    /**
     * Waits for Phantom's answer, then opens the deep link. An answer carrying errorCode is a
     * failure; any fault reading the answer is one too.
     */
    private fun <T : PhantomOutput> open(
        method: String,
        params: Map<String, String>,
        callback: PhantomServiceCallback<T>,
        answer: (Uri) -> T
    ) {
        // The handler is registered before the link is opened, so it is already in place when the
        // answer arrives.
        ConnectManager.handleRedirectResult { uri ->
            val errorCode = uri.getQueryParameter("errorCode")
            if (errorCode != null) {
                // A non-numeric errorCode becomes -1, and a missing errorMessage becomes an empty
                // string.
                callback.failure(PhantomServiceError(uri.getQueryParameter("errorMessage") ?: "", errorCode.toIntOrNull() ?: -1))
            } else {
                val output = try {
                    answer(uri)
                } catch (e: Exception) {
                    // A missing parameter, a box that will not open or bad JSON ends in failure
                    // with -1; the early return skips success.
                    return@handleRedirectResult callback.failure(PhantomServiceError(e.message ?: e.toString(), -1))
                }
                callback.success(output)
            }
        }
        val uri = Uri.parse(BASE_URL + method).buildUpon().apply {
            params.forEach { (key, value) -> appendQueryParameter(key, value) }
        }.build()
        try {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity be called from a context that is not an
            // Activity.
            ConnectManager.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            // For example, no app handling the link makes startActivity throw, and that is
            // reported as failure with -1.
            callback.failure(PhantomServiceError(e.message ?: e.toString(), -1))
        }
    }

    private fun decrypt(uri: Uri, account: PhantomAccount): JSONObject =
        decrypt(uri, account.phantomPublicKey, account.keyPair.secretKey)

    private fun decrypt(uri: Uri, phantomPublicKey: String, secretKey: String): JSONObject {
        val nonce = uri.getQueryParameter("nonce") ?: throw IllegalStateException("no nonce")
        val data = uri.getQueryParameter("data") ?: throw IllegalStateException("no data")
        // The box's open answers null when decryption fails, and that is turned into an exception
        // for open() to report.
        val opened = TweetNacl.getSharedBox(phantomPublicKey, secretKey)
            .open(Base58Utils.decode(data), Base58Utils.decode(nonce))
            ?: throw IllegalStateException("the answer does not decrypt")
        return JSONObject(String(opened, Charsets.UTF_8))
    }

    /** Phantom's cluster for the current chain: mainnet-beta, testnet or devnet. */
    private fun cluster(): String {
        val network = ConnectManager.getChainInfo().network
        // "Mainnet" maps to "mainnet-beta"; any other network is lowercased, so "Devnet" becomes
        // "devnet".
        return if (network == "Mainnet") "mainnet-beta" else network.lowercase()
    }
}
