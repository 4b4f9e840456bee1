package com.walletconnect

import android.content.DialogInterface
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.alvalix.common.IConnectAdapter
import com.zendetor.api.getSolana
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.gui.R
import java.math.BigInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SwapConfirmDialog :
    BaseFragment<SwapConfirmDialogBinding>(R.layout.pn_fragment_swap_confirm_dialog) {

    private val viewModel by activityViewModels<SwapViewModel>()

    var dismissListener: DismissCallback? = null
    var connectAdapter: IConnectAdapter? = null
    var dismissWithResult = true
    val pendingItems: MutableList<Any> = mutableListOf()
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    var feeQuotes: FeeQuotesResult? = null

    override fun initView() {
        super.initView()
        // On mainnet the " Mainnet" suffix is dropped, so "X Mainnet" is shown as "X".
        binding.tvChainName.text =
            if (ParticleNetwork.getChainInfo().isMainnet()) ParticleNetwork.getChainInfo()
                .fullname.replace(" Mainnet", "") else ParticleNetwork.getChainInfo().fullname

        ParticleNetwork.getChainInfo().icon.apply {
            binding.ivIcon.load(this)
        }

        // Any failure here, such as a missing currency hitting !!, is only printed, and the
        // countdown is never started.
        try {
            viewModel.fromCurrency!!.c.apply {
                binding.ivFromToken.load(this)

            }
            viewModel.toCurrency!!.c.apply {
                binding.ivToToken.load(this)
            }
            binding.tvFromToken.text = viewModel.fromAddress + " " + viewModel.fromCurrency!!.b
            binding.tvToToken.text = viewModel.toAddress + " " + viewModel.toCurrency!!.b
            binding.tvAmountInput.text = viewModel.amountInput
            // The fee row is hidden when Biconomy mode is on.
            if (ParticleNetwork.isBiconomyModeEnable()) {
                binding.feeLayout!!.gone()
            } else {
                binding.feeLayout!!.visible()
            }
            startCountDown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var countDownJob: Job? = null

    /**
     * Seconds left in the price window. It is shown as 0:15 down to 0:01 and reset to 15 when the
     * window runs out, so a later restart shows the full window.
     */
    private var remainingSeconds = 15
    private val tickDelayMillis = 1000L

    private fun startCountDown() {
        // Cancels any earlier loop first, so that two loops never decrement the same counter.
        countDownJob?.cancel()
        countDownJob = lifecycleScope.launch {
            repeat(Int.MAX_VALUE) {
                binding.tvCountDown.text =
                    "0:${String.format("%02d", remainingSeconds)}"
                remainingSeconds--
                delay(tickDelayMillis)
                // This check runs after the wait. The 15th tick shows 0:01, waits a second, and
                // then swaps to the expired layout and stops the loop.
                if (remainingSeconds < 1) {
                    remainingSeconds = 15
                    countDownJob?.cancel()
                    binding.countDownLayout.gone()
                    binding.priceExpiredLayout.visible()
                }
            }
        }
    }

    // Waits briefly before asking the Solana node whether the transaction is confirmed.
    suspend fun checkTransactionConfirmed(signature: String) = run {
        delay(3000L)
        ParticleNetwork.getSolana().checkTransactionConfirmed(signature)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.dismiss(dismissWithResult)
    }

    override fun onPause() {
        super.onPause()
        // Stops ticking while paused. remainingSeconds is not reset here.
        countDownJob?.cancel()
    }

    var resumeCountDownJob: Job? = null
    /**
     * This runs only for an external connect adapter. About 10 seconds after resume, when
     * countDown is 1, it closes the shared loading dialog if that dialog is still showing.
     */
    override fun onResume() {
        super.onResume()
        if (connectAdapter != null) {
            resumeCountDownJob?.cancel()
            resumeCountDownJob = lifecycleScope.launch {
                var countDown = 10
                if (countDown <= 0) return@launch
                delay(1000)
                while (true) {
                    com.blankj.utilcode.util.e.a("countDown $countDown")
                    if (countDown == 1 && (SwapDialogState.loadingDialog?.isShowing == true)) {
                        SwapDialogState.loadingAnimation?.stop()
                        SwapDialogState.loadingDialog?.dismiss()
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
        binding.ivClose.setOnClickListener {
            // Closing with the X button reports no result to dismissListener through onDismiss.
            dismissWithResult = false
            dismiss()
        }

        binding.btContinue.click {
            // Loading is shown before the chain-specific send starts. Biconomy applies only on EVM
            // chains.
            SwapDialogState.showLoading(requireContext())
            if (ParticleNetwork.isEvmChain()) {
                if (ParticleNetwork.isBiconomyModeEnable()) {
                    lifecycleScope.launch(block = SwapBiconomySendCoroutine(this@SwapConfirmDialog))
                } else {
                    lifecycleScope.launch(block = SwapEvmSendCoroutine(this@SwapConfirmDialog))
                }
            } else {
                lifecycleScope.launch(block = SwapSolanaSendCoroutine(this@SwapConfirmDialog))
            }
        }

        binding.rlUpdatePrice.click {
            lifecycleScope.launch(block = SwapConfirmCoroutine(this@SwapConfirmDialog))
        }
    }

    override fun setObserver() {
        super.setObserver()
        // This sets the lateinit launcher. It must run before activityResultLauncher is used.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FeeSelectionResultListener(this)
        )
    }

    suspend fun getQuote() {
        if (!ParticleNetwork.isEvmChain()) {
            // On non-EVM chains the first quote is taken, and an empty result makes [0] throw.
            val fromAmount = BigInteger.valueOf(viewModel.amount.toLong())
            viewModel.solQuote =
                viewModel.getQuoteSol(
                    viewModel.fromCurrency!!.a,
                    viewModel.toCurrency!!.a,
                    fromAmount
                )[0]
        } else {
            // On EVM chains this needs evmQuote to be set already, because its provider is passed
            // to getSwap.
            val fromAmount = BigInteger.valueOf(viewModel.amount.toLong())
            viewModel.swapResp =
                viewModel.getSwap(
                    viewModel.fromCurrency!!.a,
                    viewModel.toCurrency!!.a,
                    fromAmount,
                    viewModel.slippage,
                    viewModel.evmQuote!!.provider
                )
        }
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
