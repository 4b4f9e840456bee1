/*
 * Signs messages, typed data and transactions for the current chain, and for the send paths
 * broadcasts them through RpcApi2. Each signing method decrypts the current chain wallet from
 * UserData and parses it as an ECDSA backup for EVM and Tron or an EdDSA backup otherwise. It
 * wraps the backup in Ecdsa or BackupData and signs with an AuthParam built from the user data and
 * the optional payment token. Several paths read shared state that must be set first:
 * SignCallbacks.evmTransaction, SignCallbacks.serializedTransaction and SignActivity.signedType.
 * masterPwdChangedCheck is separate: it syncs user info and either opens the master password
 * screen or reports an error and closes the fragment.
 */
package com.walletconnect

import android.content.Context
import android.content.Intent
import androidx.appcompat.R
import androidx.core.app.ActivityOptionsCompat
import com.zendetor.auth.data.MasterPwdType
import com.zendetor.auth.data.SigTx
import com.zendetor.auth.data.SignedType
import com.zendetor.auth.data.SyncUserInfoStatus
import com.zendetor.auth.data.UserData
import com.zendetor.auth.data.req.JsonRpcRequest
import com.zendetor.auth.data.req.SendTransactionResult
import com.zendetor.auth.ui.masterpwd.MasterPwdActivity
import com.zendetor.auth.ui.sign.SignActivity
import com.zendetor.auth.ui.sign.fragment.SignFragment
import com.zendetor.base.isTron
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.utils.Base64Utils
import com.zendetor.base.utils.HexUtils
import com.zendetor.mpc.data.AuthParam
import com.zendetor.mpc.data.EcdsaDataBackup
import com.zendetor.mpc.data.EdDsaDataBackup
import com.zendetor.mpc.data.ServerException
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.nio.ByteBuffer
import org.p2p.solanaj.core.PublicKey
import org.p2p.solanaj.core.SerializeConfig
import org.p2p.solanaj.core.Transaction
import org.p2p.solanaj.model.types.RpcSendTransactionConfig
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.zendetor.base.utils.Base58Utils
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric

object ProcessUtils {
    /**
     * Signs an EVM transaction and broadcasts it with eth_sendRawTransaction. The JSON is used
     * only for signing. The raw transaction that is sent is rebuilt from
     * SignCallbacks.evmTransaction with the nonce the signer returns, so that field must be set
     * first or the !! throws.
     */
    suspend fun sendEvmTx(
        transactionJson: String,
        data: UserData,
        paymentToken: String?
    ): SendTransactionResult {
        val gson = GsonUtils.getGson()
        val decryptedWallet = WalletManager.decryptWallet(
            data, data.currChainWallet
        )

        // A missing, JSON-null or empty nonce becomes 0x0, so the signer always receives a nonce
        // field.
        val tx = gson.fromJson<JsonObject>(transactionJson, object : TypeToken<JsonObject?>() {}.type).apply {
            if (!has("nonce") || this["nonce"].isJsonNull || this["nonce"].asString.isNullOrEmpty()) {
                addProperty("nonce", "0x0")
            }
        }

        val backupBean = gson.fromJson<EcdsaDataBackup>(decryptedWallet, object : TypeToken<EcdsaDataBackup>() {}.type)
        val ecdsaWallet = Ecdsa(
            backupBean.id,
            gson.toJson(backupBean.masterKey),
            gson.toJson(backupBean.childKey)
        )

        val authParam: AuthParam = AuthParam.toAuthParam(data, paymentToken)
        val signedJson = ecdsaWallet.signTx("https://api.particle.network", authParam, gson.toJson(tx))
        val sigTxResult = gson.fromJson<SigTx>(signedJson, object : TypeToken<SigTx?>() {}.type)
        // The signer returns v as hex text, and the prefix is stripped before parsing, so 0x1b
        // becomes 27.
        var v = Numeric.cleanHexPrefix(sigTxResult.v).toInt(16).toLong()
        // Without EIP-1559 support, a v below 37 is raised to an EIP-155 value: chainId 1 and v 1
        // give 1 + 1*2 + 35 = 38. With support, a v below 27 is shifted by 27, so 0 becomes 27.
        // Values already in range pass through unchanged.
        if (!ParticleNetwork.chainInfo.isEIP1559Supported()) {
            if (v < 37) {
                v += ParticleNetwork.chainId * 2 + 35
            }
        } else {
            if (v < 27) {
                v += 27
            }
        }
        // v is packed as an 8-byte big-endian long, so 38 becomes seven zero bytes followed by
        // 0x26.
        val vBuffer: ByteBuffer = ByteBuffer.allocate(8)
        vBuffer.putLong(v)
        val vBytes: ByteArray = vBuffer.array()
        val rBytes: ByteArray = HexUtils.decode(Numeric.cleanHexPrefix(sigTxResult.r))
        val sBytes: ByteArray = HexUtils.decode(Numeric.cleanHexPrefix(sigTxResult.s))
        val signatureData = Sign.SignatureData(vBytes, rBytes, sBytes)

        val transaction = buildRawTransaction(sigTxResult.nonce, SignCallbacks.evmTransaction!!)
        val rawTx = TransactionEncoder.encode(transaction, signatureData)
        val rawResult = HexUtils.encodeWithPrefix(rawTx)
        val req = JsonRpcRequest("eth_sendRawTransaction", listOf(rawResult))
        // The RPC response is mapped field by field. result is null when the node returned none,
        // and error carries any RPC error instead of throwing.
        val resp = RpcApi2.request(req)
        return SendTransactionResult(
            id = resp.id,
            result = resp.result?.asString,
            error = resp.error
        )
    }

    /**
     * Builds a Tron transaction from the JSON and signs its txID with the ECDSA wallet, with the
     * unique flag off. It attaches the signature and sends the transaction's JSON text,
     * hex-encoded, through the same eth_sendRawTransaction request.
     */
    suspend fun sendTronTx(
        transactionJson: String,
        data: UserData,
        paymentToken: String?
    ): SendTransactionResult {
        val gson = GsonUtils.getGson()
        val tx = gson.fromJson<JsonObject>(transactionJson, object : TypeToken<JsonObject?>() {}.type)

        val signTx = TronUtils.buildTransaction(tx)
        val hexHash = signTx["txID"].asString


        val decryptedWallet = WalletManager.decryptWallet(
            data, data.currChainWallet
        )
        val backupBean = gson.fromJson<EcdsaDataBackup>(decryptedWallet, object : TypeToken<EcdsaDataBackup>() {}.type)
        val ecdsaWallet = Ecdsa(
            backupBean.id,
            gson.toJson(backupBean.masterKey),
            gson.toJson(backupBean.childKey)
        )

        val authParam: AuthParam = AuthParam.toAuthParam(data, paymentToken)
        val sign = ecdsaWallet.callApi(authParam, hexHash, false)


        val signArr = JsonArray().apply {
            // The signature is one text string: r, then s, then the character 0, then v.
            val signData = sign.r + sign.s + "0" + sign.v
            add(signData)
        }
        signTx.add("signature", signArr)
        val tr = gson.toJson(signTx)

        val req = JsonRpcRequest("eth_sendRawTransaction", listOf(HexUtils.encodeWithPrefix(tr.toByteArray())))
        val resp = RpcApi2.request(req)
        return SendTransactionResult(
            id = resp.id,
            result = resp.result?.asString,
            error = resp.error
        )
    }

    /**
     * Signs each serialized transaction in turn with signTransaction and keeps the input order.
     * Each call decrypts the wallet again. An empty list returns an empty list without any
     * signing, and the first failure throws and discards the signatures already made.
     */
    suspend fun signAllTransactions(
        transactions: List<String>,
        data: UserData,
        paymentToken: String?
    ): List<String> {
        return transactions.map { transaction ->
            signTransaction(
                transaction,
                data,
                paymentToken
            )
        }
    }

    /**
     * Routes by chain: Tron and other EVM chains go to their own send functions. Any other chain
     * is signed as a Solana transaction with the EdDSA wallet.
     */
    suspend fun signAndSendTransaction(
        transactionJson: String,
        data: UserData,
        paymentToken: String?
    ): SendTransactionResult {
        if (ParticleNetwork.isEvmChain()) {
            if (ParticleNetwork.chainInfo.isTron()) {
                return sendTronTx(
                    transactionJson, data,
                    paymentToken
                )
            } else {
                return sendEvmTx(
                    transactionJson, data,
                    paymentToken
                )
            }
        }

        val decryptedWallet =
            WalletManager.decryptWallet(data, data.currChainWallet)
        // On this path transactionJson is not read. The transaction comes from
        // SignCallbacks.serializedTransaction as Base58, which must be set beforehand.
        val tx = Transaction.from(Base58Utils.decode(SignCallbacks.serializedTransaction!!))
        // Only the compiled message bytes are signed, as hex, not the whole serialized
        // transaction.
        val txBytes = tx.compileMessage().serialize()

        val gson = GsonUtils.getGson()
        val backupBean = gson.fromJson<EdDsaDataBackup>(decryptedWallet, object : TypeToken<EdDsaDataBackup>() {}.type)

        val edDsaWallet = BackupData(
            backupBean.id,
            gson.toJson(backupBean.keyAgg),
            gson.toJson(backupBean.keyPair)
        )

        val authParam: AuthParam = AuthParam.toAuthParam(data, paymentToken)
        val sign = edDsaWallet.sign(authParam, HexUtils.encode(txBytes))
        // The signature is attached for the Solana public address loaded from SessionStore, not
        // from data. If that address is missing, the !! throws.
        tx.addSignature(
            PublicKey(SessionStore.loadUserData()?.solanaWallet?.publicAddress!!),
            sign.toBytes()
        )

        // The signed transaction is sent Base64-encoded, together with a default
        // RpcSendTransactionConfig.
        val req = JsonRpcRequest(
            "sendTransaction", listOf(
                Base64Utils.encode(tx.serialize(SerializeConfig(false, false))),
                RpcSendTransactionConfig()
            )
        )
        val resp = RpcApi2.request(req)

        return SendTransactionResult(
            id = resp.id,
            result = resp.result?.asString,
            error = resp.error
        )
    }

    /**
     * Returns a hex signature built by createSignatureHex on EVM chains, and a Base64 EdDSA
     * signature on other chains.
     */
    suspend fun signMessage(
        message: String,
        data: UserData,
        paymentToken: String?
    ): String {
        // the token value itself is masked in the log
        LogUtils.d("signMessage", "paymentToken: ${if (paymentToken != null) "***" else null}")
        if (ParticleNetwork.isEvmChain()) {
            val decryptedWallet = WalletManager.decryptWallet(
                data, data.currChainWallet
            )
            // The unique flag comes from SignActivity.signedType, so the caller must set it before
            // this runs.
            val unique = SignActivity.signedType == SignedType.MessageUnique
            val gson = GsonUtils.getGson()
            val backupBean = gson.fromJson<EcdsaDataBackup>(decryptedWallet, object : TypeToken<EcdsaDataBackup>() {}.type)
            val ecdsaWallet = Ecdsa(
                backupBean.id,
                gson.toJson(backupBean.masterKey),
                gson.toJson(backupBean.childKey)
            )

            val authParam: AuthParam = AuthParam.toAuthParam(data, paymentToken)
            // The message goes to the signer as given, with no hashing done here.
            val signature = ecdsaWallet.callApi(authParam, message, unique)
            return createSignatureHex(signature.v, signature.r, signature.s)
        }

        // Non-EVM messages arrive Base58-encoded. They are decoded and re-encoded as hex, the same
        // form the transaction paths hand to the EdDSA signer.
        val sign = HexUtils.encode(Base58Utils.decode(message))
        val decryptedWallet = WalletManager.decryptWallet(
            data, data.currChainWallet
        )
        val gson = GsonUtils.getGson()
        val backupBean =
            gson.fromJson<EdDsaDataBackup>(decryptedWallet, object : TypeToken<EdDsaDataBackup>() {}.type)
        val edDsaWallet = BackupData(
            backupBean.id,
            gson.toJson(backupBean.keyAgg),
            gson.toJson(backupBean.keyPair)
        )
        val authParam: AuthParam = AuthParam.toAuthParam(data, paymentToken)
        val edDsaSign = edDsaWallet.sign(authParam, sign)
        return Base64Utils.encode(edDsaSign.toBytes())
    }

    /**
     * Signs a Base58 Solana transaction without sending it. Returns the signed transaction,
     * serialized and Base64-encoded.
     */
    suspend fun signTransaction(
        message: String,
        data: UserData,
        paymentToken: String?
    ): String {
        val decryptedWallet = WalletManager.decryptWallet(
            data, data.currChainWallet
        )

        val tx = Transaction.from(Base58Utils.decode(message))
        val txBytes = tx.compileMessage().serialize()

        val gson = GsonUtils.getGson()
        val backupBean = gson.fromJson<EdDsaDataBackup>(decryptedWallet, object : TypeToken<EdDsaDataBackup>() {}.type)
        val edDsaWallet = BackupData(
            backupBean.id,
            gson.toJson(backupBean.keyAgg),
            gson.toJson(backupBean.keyPair)
        )
        val authParam: AuthParam = AuthParam.toAuthParam(data, paymentToken)
        val sign = edDsaWallet.sign(authParam, HexUtils.encode(txBytes))
        tx.addSignature(
            PublicKey(SessionStore.loadUserData()?.solanaWallet?.publicAddress!!),
            sign.toBytes()
        )

        val ser = tx.serialize(SerializeConfig(false, false))
        return Base64Utils.encode(ser)
    }

    suspend fun signTyptedData(
        hexUnSignedMessage: String,
        data: UserData,
        paymentToken: String?
    ): String {
        val decryptedWallet = WalletManager.decryptWallet(
            data, data.currChainWallet
        )
        // Unique signing is used only when SignActivity.signedType is TypedDataUnique.
        val unique = SignActivity.signedType == SignedType.TypedDataUnique
        // The input is hex of UTF-8 typed-data JSON. It is decoded, hashed with
        // StructuredDataEncoder, and the hex hash, not the JSON, is what the ECDSA signer
        // receives.
        val jsonString = String(HexUtils.decode(Numeric.cleanHexPrefix(hexUnSignedMessage)), Charsets.UTF_8)
        val messageHash = HexUtils.encode(
            StructuredDataEncoder(
                jsonString
            ).hashStructuredData()
        )

        val gson = GsonUtils.getGson()
        val backupBean = gson.fromJson<EcdsaDataBackup>(decryptedWallet, object : TypeToken<EcdsaDataBackup>() {}.type)
        val ecdsaWallet = Ecdsa(
            backupBean.id,
            gson.toJson(backupBean.masterKey),
            gson.toJson(backupBean.childKey)
        )

        val authParam: AuthParam = AuthParam.toAuthParam(data, paymentToken)
        val signature = ecdsaWallet.callApi(authParam, messageHash, unique)
        return createSignatureHex(signature.v, signature.r, signature.s)
    }

    /**
     * Syncs user info before signing. Only MASTER_PASSWORD_CHANGED has a side effect: it opens
     * MasterPwdActivity in recover mode. Every other status returns without notifying anyone. Only
     * an exception falls through to report an error and finish the fragment.
     */
    suspend fun masterPwdChangedCheck(fragment: SignFragment) {
        var error: ErrorInfo?
        try {
            when (AuthCore.syncUserInfo()) {
                SyncUserInfoStatus.MASTER_PASSWORD_CHANGED -> {
                    // Registered before the activity starts, so that a failed recovery can report
                    // back and close this fragment.
                    MasterPwdCallbacks.masterPwdCallback = MasterPwdChangeCallback(fragment)
                    // open the master password screen in recover mode
                    val type = MasterPwdType.RecoverPwd
                    val context: Context = ParticleNetwork.context
                    val intent = Intent(context, MasterPwdActivity::class.java)
                    intent.putExtra("type", type)
                    intent.putExtra("changePwd", false)
                    // NEW_TASK lets the start work from ParticleNetwork.context even when that
                    // context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(
                        intent,
                        ActivityOptionsCompat.makeCustomAnimation(ParticleNetwork.context, R.anim.abc_fade_in, 0).toBundle()
                    )
                    return
                }

                else -> {
                    return
                }
            }
        } catch (e: ServerException) {
            error = ErrorInfo(e.message, e.code)
        } catch (e: Exception) {
            // Exceptions that are not ServerException get code 10000, and an empty message when
            // theirs is null.
            error = ErrorInfo(e.message ?: "", 10000)
        }

        // Reached only from a catch block, so error is always set here.
        SignCallbacks.notify(null, error)
        fragment.finishWithResult()
    }
}
