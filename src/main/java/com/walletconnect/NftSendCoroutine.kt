/*
 * Sends an NFT from the NFT detail send screen. run reads the NFT, recipient, gas values and
 * amount from the fragment and builds a transaction with EvmSendLogic. If Biconomy mode is off or
 * the chain lacks ERC-4337 support, the connected adapter signs and sends it and reports through
 * NftSendCallback. Otherwise the encoded transaction is stored on the fragment, fee quotes are
 * fetched and the fee choice screen is launched. run needs the fragment attached, since it reads
 * its binding and context.
 */
package com.walletconnect

import androidx.lifecycle.lifecycleScope
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.solvetra.adapter.EVMConnectAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.isSupportedERC4337
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ParticleWallet.getEOAPublicAddress
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.R
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import particle.auth.adapter.ParticleConnectAdapter
import java.math.BigInteger

class NftSendCoroutine(
    private val fragment: EvmWalletNftDetailSendFragment,
    private val mode: GasFeeMode
) {

    suspend fun run() {
        // nftInfo must be non-null; the !! reads below throw otherwise.
        val isSemi = fragment.nftInfo?.isSemiFungible ?: false
        val mint = fragment.nftInfo!!.mint
        val sender = ParticleNetwork.getWalletAddress()
        val receiver = EditTextUtils.textOrDefault(fragment.binding.etAddress, "")
        val tokenId = fragment.nftInfo!!.tokenId
        val gasLimit = fragment.gasLimit
        val maxPriorityFee = fragment.maxPriorityFee
        val maxFee = fragment.maxFee
        // The amount field must hold whole-number text, or toLong throws NumberFormatException;
        // this happens before the try block, so it reaches the caller.
        val amount = BigInteger.valueOf(fragment.binding.etAmount.text.toString().toLong())
        val transaction = EvmSendLogic.buildSendNftData(
            isSemi,
            mode,
            mint,
            sender,
            receiver,
            tokenId,
            gasLimit,
            maxPriorityFee,
            maxFee,
            amount
        )
        // The fee-quote path runs only when Biconomy mode is on and the chain supports ERC-4337.
        if (!ParticleNetwork.isBiconomyModeEnable() || !ParticleNetwork.chainInfo.isSupportedERC4337()) {
            // Without account abstraction the connected adapter signs and sends the transaction itself
            val adapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
            // For other adapters the send state is reset before sending; for these two it is left
            // to NftSendCallback.
            when (adapter) {
                is ParticleConnectAdapter, is EVMConnectAdapter -> {
                }
                else -> {
                    fragment.resetSendState()
                }
            }
            // If no adapter is found, the ?. call skips sending and the callback is never invoked.
            adapter?.signAndSendTransaction(
                ParticleNetwork.getWalletAddress(),
                transaction,
                NftSendCallback(fragment)
            )
            return
        }
        try {
            // The encoded transaction is kept in recipientAddress and sent as the only entry of
            // the fee-quote request, which uses the EOA address.
            fragment.recipientAddress = transaction.encode()
            val result = ParticleNetwork.getBiconomyService().rpcGetFeeQuotes(
                ParticleNetwork.getEOAPublicAddress(), listOf(fragment.recipientAddress!!)
            )
            // The fee choice screen opens only on success, and its result goes to the fragment's
            // launcherResult.
            if (result.isSuccess) {
                fragment.feeQuotes = result.result as FeeQuotesResult?
                fragment.launcherResult.launch(
                    AAFeeChoiceActivity.createIntent(
                        fragment.requireContext(),
                        (fragment.feeQuotes)!!
                    )
                )
            }
        } catch (e: Exception) {
            fragment.resetSendState()
            e.printStackTrace()
        }
    }

    class NftSendCallback(private val fragment: EvmWalletNftDetailSendFragment) :
        TransactionCallback {
        override fun onTransaction(result: String?) {
            fragment.resetSendState()
            val address = EditTextUtils.textOrDefault(fragment.binding.etAddress, "")
            // The recipient is read from the input field again when the result arrives.
            fragment.detailViewModel.saveRecentTrans(address)
            ToastyUtil.showSuccess(fragment.getString(R.string.pn_success))
            EventBus.getDefault().post(NftSentEvent())
        }

        override fun onError(error: ConnectError) {
            fragment.resetSendState()
            ToastyUtil.showError(error.message + " " + error.code)
            // These error codes log the wallet out
            if (error.code == 10005 || error.code == 8005) {
                // logout is a suspend call, so it runs on the fragment's lifecycle scope.
                fragment.lifecycleScope.launch {
                    WalletUtils.logout(ParticleWallet.wallet!!)
                }
            }
        }

    }
}
