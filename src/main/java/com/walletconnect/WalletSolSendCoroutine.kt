/*
 * Builds a SOL or SPL token transfer request, serializes it through TokenNFTSendLogic, and passes
 * the serialized string to the wallet's connect adapter to sign and send. The native branch scales
 * the amount by Constants.solDecimals. Other tokens take their decimals from the stored token info
 * for the current address, chain name, chain id and token. The callback and the catch block reset
 * the send button and show a toast; only a non-empty transaction result saves the typed address
 * and finishes the activity.
 */
package com.walletconnect

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.zendetor.api.infrastructure.net.data.SerializeSOLTransReq
import com.zendetor.api.infrastructure.net.data.SerializeTokenTransReq
import com.zendetor.api.infrastructure.net.data.resp.SerializeTransResult
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.R
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.ixririo.adapter.SolanaConnectAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.pow
import kotlin.math.roundToLong
import particle.auth.adapter.ParticleConnectAdapter

/** Serializes a SOL or SPL token transfer and hands it to the wallet's connect adapter to sign and send. */
fun WalletSolSendFragment.walletSolSendCoroutine(
    toAddress: String,
    amount: Double
): suspend CoroutineScope.() -> Unit = {
    try {
        val transaction: SerializeTransResult.SerializedTransaction
        if (token == Constants.NATIVE) {
            // The amount is scaled to integer base units and rounded, so with 9 decimals 1.5
            // becomes 1500000000.
            val solanaSendReq = SerializeSOLTransReq(
                ParticleNetwork.getWalletAddress(),
                toAddress,
                (amount * 10.0.pow(Constants.solDecimals)).roundToLong()
            )
            transaction = TokenNFTSendLogic.serializeSolTransaction(solanaSendReq).transaction
        } else {
            // If no token info row exists, the `rates!!` below throws, and the catch block shows
            // the send-failed toast.
            val rates = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                ParticleNetwork.getWalletAddress(),
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                token
            )
            val tokenTransReq = SerializeTokenTransReq(
                ParticleNetwork.getWalletAddress(),
                toAddress,
                token,
                (amount * 10.0.pow(rates!!.tokenInfo.decimals)).roundToLong()
            )
            transaction = TokenNFTSendLogic.serializeTokenTransaction(tokenTransReq).transaction
        }
        val serialized: String = transaction.serialized
        val adapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
        // ParticleConnectAdapter and SolanaConnectAdapter keep the button busy until the callback
        // runs; any other adapter, or null, resets it before signing.
        if (adapter is ParticleConnectAdapter
            || adapter is SolanaConnectAdapter
        ) {

        } else {
            resetSendButton()
        }
        // With a null adapter nothing is signed and no callback fires, but the button was already
        // reset above because null matches neither type.
        adapter?.signAndSendTransaction(
            ParticleNetwork.getWalletAddress(),
            serialized,
            object : TransactionCallback {
                override fun onTransaction(txn: String?) {
                    resetSendButton()
                    // A null or empty transaction string counts as failure.
                    if (!TextUtils.isEmpty(txn)) {
                        viewModel.viewModelScope.launch(block = SendAddressSaveCoroutine(EditTextUtils.textOrDefault(binding.etAddress, "")))
                        ToastyUtil.showSuccess(getString(R.string.pn_send_success))
                        requireActivity().finish()
                    } else {
                        ToastyUtil.showError(getString(R.string.pn_send_failed))
                    }
                }

                override fun onError(error: ConnectError) {
                    resetSendButton()
                    ToastyUtil.showError("${error.message} ${error.code}")
                    // Besides the error toast, these two codes also log the wallet out in the
                    // fragment's lifecycle scope.
                    if (error.code == 10005 || error.code == 8005) {
                        lifecycleScope.launch {
                            WalletUtils.logout(ParticleWallet.wallet!!)
                        }
                    }
                }
            }
        )

    } catch (e: Exception) {
        e.printStackTrace()
        resetSendButton()
        ToastyUtil.showError(getString(R.string.pn_send_failed) + " " + e.message)
    }
}
