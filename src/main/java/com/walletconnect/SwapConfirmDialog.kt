/*
 * Shows a bottom sheet that confirms a token swap held in the activity-scoped SwapViewModel: the
 * chain, both tokens, the amounts and the network fee. A 15-second countdown runs while the quote
 * is fresh. When it ends, an update-price row replaces it, and tapping that row launches
 * SwapConfirmCoroutine. Continue shows the shared SwapDialogState loading dialog, then starts the
 * send coroutine for Biconomy, plain EVM or Solana. A fee choice returns through the registered
 * result listener, and feeSelectionCoroutine sends the batched pendingItems. Success closes the
 * sheet with a result, while an error closes the loader and restarts the countdown.
 */
package com.walletconnect

import android.content.DialogInterface
import android.view.View
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.ibiconomy.FeeMode
import com.zendetor.base.ibiconomy.MessageSigner
import com.wallet.connect.adapter.SignMessageCallback
import com.wallet.connect.adapter.TransactionResultCallback
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ParticleWallet.getEOAPublicAddress
import com.zendetor.gui.utils.WalletUtils
import coil.load
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.gui.R
import com.zendetor.gui.utils.ToastyUtil
import java.math.BigInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SwapConfirmDialog :
    BaseBottomSheetFragment<ChainSwapBindingBase>(R.layout.pn_fragment_swap_confirm_dialog) {

    /**
     * activityViewModels shares one SwapViewModel with the hosting activity, so the amounts and
     * quotes set on the swap screen are read here.
     */
    internal val viewModel by activityViewModels<SwapViewModel>()

    /**
     * onDismiss passes dismissWithResult to this listener on every dismissal, including
     * dismissAllowingStateLoss.
     */
    var dismissListener: DismissCallback? = null
    var connectAdapter: IConnectAdapter? = null
    /**
     * Only the close button sets this to false, and a successful send sets it back to true.
     */
    var dismissWithResult = true
    /**
     * feeSelectionCoroutine copies this list and then clears it, so each batch is sent at most
     * once.
     */
    val pendingItems: MutableList<String> = mutableListOf()
    /**
     * Assigned in setObserver, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    var feeQuotes: FeeQuotesResult? = null

    override fun initView() {
        super.initView()
        // On mainnet the " Mainnet" suffix is removed, so "X Mainnet" shows as "X", while other
        // chains keep the full name.
        binding.chainName.text =
            if (ParticleNetwork.getChainInfo().isMainnet) ParticleNetwork.getChainInfo()
                .fullname.replace(" Mainnet", "") else ParticleNetwork.getChainInfo().fullname

        ParticleNetwork.getChainInfo().icon.apply {
            binding.ivIcon.load(this)
        }

        // Any exception here, such as a null currency hitting !!, is only printed, and
        // startCountDown is then skipped.
        try {
            viewModel.fromCurrency!!.logoURI.apply {
                binding.ivFromToken.load(this)

            }
            viewModel.toCurrency!!.logoURI.apply {
                binding.ivToToken.load(this)
            }
            binding.tvFromValue.text = viewModel.fromAmountText + " " + viewModel.fromCurrency!!.name
            binding.tvToValue.text = viewModel.toAmountText + " " + viewModel.toCurrency!!.name
            binding.tvNetworkFee.text = viewModel.networkFeeText
            if (ParticleNetwork.isBiconomyModeEnable()) {
                binding.rlNetworkFee!!.visibility = View.GONE
            } else {
                binding.rlNetworkFee!!.visibility = View.VISIBLE
            }
            startCountDown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds one countdown loop at a time, and startCountDown cancels the previous one first.
     */
    private var countDownJob: Job? = null

    /**
     * This value survives restarts and is reset to 15 only when it drops below 1, so a resumed
     * countdown continues from where it paused.
     */
    private var remainingSeconds = 15
    private val tickDelayMillis = 1000L

    internal fun startCountDown() {
        // Cancelling first keeps two loops from decrementing the same counter twice per second.
        countDownJob?.cancel()
        countDownJob = lifecycleScope.launch {
            // repeat(Int.MAX_VALUE) loops until the job is cancelled, either here or in onPause.
            repeat(Int.MAX_VALUE) {
                // %02d pads to two digits, so 5 shows as "0:05". From 15, the text runs from
                // "0:15" down to "0:01", and then the counter reaches 0 and the block below fires.
                binding.tvCountDown.text =
                    "0:${String.format("%02d", remainingSeconds)}"
                remainingSeconds--
                delay(tickDelayMillis)
                if (remainingSeconds < 1) {
                    remainingSeconds = 15
                    // cancel is cooperative, so the two visibility changes below still run, and
                    // the loop stops at its next delay.
                    countDownJob?.cancel()
                    binding.llCountDownInfo.visibility = View.GONE
                    binding.rlUpdatePrice.visibility = View.VISIBLE
                }
            }
        }
    }

    // Waits briefly before asking the Solana node whether the transaction is confirmed.
    suspend fun checkTransactionConfirmed(signature: String) = run {
        delay(3000L)
        ParticleNetwork.solana.checkTransactionConfirmed(signature)
    }

    /**
     * The listener is called after the base dismissal, so it sees the sheet already closing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.dismiss(dismissWithResult)
    }

    private var countDownPaused = false

    override fun onPause() {
        super.onPause()
        // isActive must be read before cancel, because a cancelled job no longer reports itself as
        // active.
        countDownPaused = countDownJob?.isActive == true
        countDownJob?.cancel()
    }

    var resumeCountDownJob: Job? = null
    /**
     * Once a connect adapter has been set by feeSelectionCoroutine, every resume starts a
     * watchdog. If the loading dialog is still showing about 10 seconds later, the watchdog closes
     * it. Trace: one delay before the loop, then nine more, until countDown reaches 1.
     */
    override fun onResume() {
        super.onResume()
        if (countDownPaused) {
            countDownPaused = false
            startCountDown()
        }
        if (connectAdapter != null) {
            // Cancelling first keeps repeated resumes from stacking several watchdogs.
            resumeCountDownJob?.cancel()
            resumeCountDownJob = lifecycleScope.launch {
                var countDown = 10
                if (countDown <= 0) return@launch
                delay(1000)
                while (true) {
                    com.blankj.utilcode.util.LogUtils.d("countDown $countDown")
                    if (countDown == 1 && (SwapDialogState.dialog?.isShowing == true)) {
                        SwapDialogState.animationDrawable?.stop()
                        SwapDialogState.dialog?.dismiss()
                    }
                    countDown--
                    if (countDown <= 0) return@launch
                    delay(1000)
                }
            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.close.setOnClickListener {
            dismissWithResult = false
            dismiss()
        }

        // The loading dialog opens before the branch, so every send path starts with it visible.
        // Biconomy is considered only on EVM chains, and any other chain goes to the Solana
        // sender.
        binding.btContinue.throttleClick {
            SwapDialogState.show(requireContext())
            if (ParticleNetwork.isEvmChain()) {
                if (ParticleNetwork.isBiconomyModeEnable()) {
                    lifecycleScope.launch { SwapBiconomySendCoroutine() }
                } else {
                    lifecycleScope.launch { SwapEvmSendCoroutine() }
                }
            } else {
                lifecycleScope.launch { SwapSolanaSendCoroutine() }
            }
        }

        // This row is only visible after the countdown has expired.
        binding.rlUpdatePrice.throttleClick {
            lifecycleScope.launch { SwapConfirmCoroutine() }
        }
    }

    override fun setObserver() {
        super.setObserver()
        // registerForActivityResult must be called before the fragment reaches STARTED.
        // FeeSelectionResultListener gets this dialog so it can act on the fee screen's result.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FeeSelectionResultListener(this)
        )
    }

    /**
     * The swap was sent: the loading dialog closes, the hash is announced, and the sheet closes
     * with a result, so the swap screen reads its balances again.
     */
    fun onSendTransSuccess(transactionHash: String) {
        SwapDialogState.animationDrawable?.stop()
        SwapDialogState.dialog?.dismiss()
        com.blankj.utilcode.util.LogUtils.d("swap sent", transactionHash)
        ToastyUtil.showSuccess(R.string.pn_send_success)
        dismissWithResult = true
        // dismissAllowingStateLoss still closes the sheet if the result arrives after the state
        // has been saved, for example while the app is in the background.
        dismissAllowingStateLoss()
    }

    /**
     * Sends the pending Biconomy transactions (the approval first, if any, then the swap) as one
     * user operation of the smart account, paid the way picked on the fee choice screen: the fee
     * quotes (and the operations the gasless and native ways carry) were made for all of them. The
     * wallet signs the operation's hash; its transaction hash ends the swap. A retry builds its
     * transactions again, so the list is emptied here.
     */
    suspend fun feeSelectionCoroutine(feeMode: FeeMode) {
        SwapDialogState.show(requireContext())
        // A snapshot is taken before clearing, so the send works on a fixed list even if
        // pendingItems changes later.
        val transactions = pendingItems.toList()
        pendingItems.clear()
        // Both !! operators throw when no wallet is set or no adapter matches it.
        val adapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!
        // Storing the adapter turns on the loading-dialog watchdog in onResume, because signing
        // may move the user to another app.
        connectAdapter = adapter
        val signer = object : MessageSigner {
            override fun eoaAddress() = ParticleNetwork.getEOAPublicAddress()

            override fun signMessage(message: String, callback: WebServiceCallback<SignOutput>) =
                adapter.signMessage(eoaAddress(), message, SignMessageCallback(callback))
        }
        ParticleNetwork.getBiconomyService().quickSendTransaction(transactions, feeMode, signer,
            TransactionResultCallback(object : TransactionCallback {
                override fun onTransaction(transactionHash: String?) {
                    // lifecycleScope runs on the main dispatcher, so the UI work in the callback
                    // happens on the main thread whichever thread calls back.
                    lifecycleScope.launch { onSendTransSuccess(transactionHash!!) }
                }

                override fun onError(error: ConnectError) {
                    lifecycleScope.launch {
                        SwapDialogState.animationDrawable?.stop()
                        SwapDialogState.dialog?.dismiss()
                        ToastyUtil.showError(error.message)
                        // pendingItems is already empty, so a retry after the restarted countdown
                        // relies on the transactions being built again.
                        startCountDown()
                    }
                }
            })
        )
    }

    /**
     * On non-EVM chains the first Solana quote is kept, and an empty result throws
     * IndexOutOfBoundsException. On EVM chains the swap is requested from the provider of the
     * earlier evmQuote, which must be set. Both branches pass viewModel.amount through toLong.
     */
    suspend fun getQuote() {
        if (!ParticleNetwork.isEvmChain()) {
            val fromAmount = BigInteger.valueOf(viewModel.amount.toLong())
            viewModel.solQuote =
                viewModel.getQuoteSOL(
                    viewModel.fromCurrency!!.address,
                    viewModel.toCurrency!!.address,
                    fromAmount
                )[0]
        } else {
            val fromAmount = BigInteger.valueOf(viewModel.amount.toLong())
            viewModel.swapResp =
                viewModel.getSwap(
                    viewModel.fromCurrency!!.address,
                    viewModel.toCurrency!!.address,
                    fromAmount,
                    viewModel.slippage,
                    viewModel.evmQuote!!.provider
                )
        }
    }

    companion object {
        const val ZERO_INDEX = 0

        /** A fresh quote arrived: the countdown row shows again instead of the expired-price row. */
        fun showRetryState(dialog: SwapConfirmDialog) {
            dialog.binding.rlUpdatePrice.visibility = View.GONE
            dialog.binding.llCountDownInfo.visibility = View.VISIBLE
        }
    }
}
