/*
 * Runs an EVM or Tron send screen: it collects a recipient and an amount, checks them against the
 * chosen token's balance and the fee, then starts a transaction. Picking a token goes through
 * SendViewModel.selectToken into the tokenInfo observer, which fills the token views and calls
 * requestEstimate. EvmSendViewModel then posts a SendState to onGasResultChanged, which feeds
 * updateGasEstimate and updateFeeDisplay, while GasFeeSettingDialog sends user-chosen parameters
 * back through gasParamsLiveData. When isBiconomyModeEnable is true, or on Tron, the fee picker is
 * hidden, and account-abstraction sends finish in sendAATrans with a fee mode chosen by activity
 * result code. launcherResult is only assigned in setObserver, so the click handlers that launch
 * activities depend on setObserver having run first.
 */
package com.zendetor.gui.ui.send.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ParticleNetwork.fiatCoin
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.ibiconomy.FeeMode
import com.zendetor.base.ibiconomy.FeeModeGasless
import com.zendetor.base.ibiconomy.FeeModeNative
import com.zendetor.base.ibiconomy.FeeModeToken
import com.zendetor.base.isTron
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ParticleWallet.getEOAPublicAddress
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.ParticleWallet.getWalletAddressWithTron
import com.zendetor.gui.R
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.viewmodel.EvmGasParams
import com.walletconnect.AmountConverter
import com.walletconnect.AmountFormatter
import com.walletconnect.EditTextUtils
import com.walletconnect.EvmSendViewModel
import com.walletconnect.GasCalculator
import com.walletconnect.GasFeeResult
import com.walletconnect.GasFeeSettingDialog
import com.walletconnect.NewAddressDialogFragment
import com.walletconnect.PnFragmentWalletEvmSendBinding
import com.walletconnect.RecentAddress
import com.walletconnect.SendAddressSaveCoroutine
import com.walletconnect.SendState
import com.walletconnect.SendViewModel
import com.walletconnect.estimateSendEthGas
import com.walletconnect.estimateSendTokenGas
import com.walletconnect.getChainNameVersion
import com.walletconnect.sendError
import com.walletconnect.sendTransaction
import com.walletconnect.throttleClick
import com.walletconnect.trimmedText
import com.zendetor.auth.ui.base.fragment.BaseFragment
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Send screen bound to PnFragmentWalletEvmSendBinding; view setup, listeners and observers come
 * from the BaseFragment hooks initView, setListeners and setObserver.
 */
class WalletEvmSendFragment :
    BaseFragment<PnFragmentWalletEvmSendBinding>(R.layout.pn_fragment_wallet_evm_send) {

    /**
     * One launcher serves the QR scanner, the token picker and the address book, and
     * onActivityResult tells their results apart by resultCode.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * Activity-scoped, so it is shared with the host activity; it holds sendParams and publishes
     * the selected token through tokenInfo.
     */
    val sendViewModel: SendViewModel by activityViewModels()
    // 当前选择的token地址
    lateinit var token: String
    // 当前token的信息
    private var selectedToken: TokenInfoJoinSplTokenRates? = null
    // usd与token汇率
    private var fiatPrice = 0.0
    // 当前token与法币汇率
    private var tokenRate: Double = 0.0
    /**
     * Activity-scoped so that GasFeeSettingDialog works on the same instance, which is why
     * showFeeChoiceFragment writes gasParams into it before showing the dialog.
     */
    val gasViewModel: EvmSendViewModel by activityViewModels()
    /**
     * Gas limit copied from the latest SendState; onSendClick reads 0 as "no fee estimate yet" and
     * blocks sending on non-Tron chains.
     */
    var feeSelector = 0

    /**
     * Latest gas estimate; it stays null until the first SendState arrives, and
     * showFeeChoiceFragment does nothing while it is null.
     */
    private var gasResult: EvmGasResult? = null
    /**
     * Parameters chosen in the fee dialog; once set, they are reused when the dialog is opened
     * again instead of being rebuilt from gasResult.
     */
    var gasParams: EvmGasParams? = null

    /**
     * Per-gas fee values that updateGasEstimate copies from the medium tier of gasResult or from
     * the user's gasParams.
     */
    var maxPriorityFee = 0.0
    var maxFee = 0.0
    /**
     * Fee computed by GasCalculator.calculate; fee checks in onSendClick and onMaxClick count it
     * as zero while it is null.
     */
    private var feeInfo: GasFeeResult? = null
    private var animator: ValueAnimator? = null

    /**
     * Native token row, loaded asynchronously by the init block; onSendClick reads it to check
     * that the native balance covers the fee when another token is being sent.
     */
    private lateinit var nativeInfo: TokenInfoJoinSplTokenRates
    var recentItem: RecentAddress? = null
    // gas费用档位
    var gasFeeMode = GasFeeMode.none
    /**
     * Preset amount in the token's smallest units, taken from sendParams; it is reset to zero when
     * a different token is picked so the preset does not carry over.
     */
    private var toAmount: BigInteger = BigInteger.valueOf(0)
    /**
     * Handle of the running saved-address lookup, kept so each new valid address can cancel the
     * previous one.
     */
    private var addressCheckJob: Job? = null

    /**
     * Recipient passed to signAndSendTransaction; it must be non-null when sendAATrans runs,
     * because it is dereferenced with !!.
     */
    var targetAddress: String? = null

    /**
     * Delegates.notNull makes any read before initView assigns it throw IllegalStateException.
     */
    private var isChainEnableAndSupportedERC4337: Boolean by Delegates.notNull()

    /**
     * Paymaster data that onActivityResult reads when the result code is 500, 501 or 503.
     */
    var feeQuotes: FeeQuotesResult? = null

    /**
     * Runs at construction; launchWhenCreated holds the database query back until the lifecycle
     * reaches CREATED, and nativeInfo is assigned only if a row is found.
     */
    init {
        lifecycleScope.launchWhenCreated {
            DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                ParticleNetwork.getWalletAddress(),
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                Constants.NATIVE
            )?.let { nativeInfo = it }
        }
    }

    /**
     * This opens the "(" of the max label in binding.tvSendCoinMax. buildTokenLabel closes it in binding.tvSubfixTokenName.
     */
    private fun setTokenLabel(selectedToken: TokenInfoJoinSplTokenRates): String {
        val res = getString(R.string.pn_send_max) + "("
        val amount = selectedToken.tokenInfo.amount
        val decimal = selectedToken.tokenInfo.decimals
        return AmountFormatter.formatAmount(amount, decimal, res, "", 9)
    }

    private fun buildTokenLabel(selectedToken: TokenInfoJoinSplTokenRates): String {
        val isNativeToken = selectedToken.tokenInfo.address == Constants.NATIVE
        return when {
            // For example, a token with symbol "USDC" gives " USDC)", a native token gives its
            // chain name version plus ")", and a token with no symbol gives a bare ")".
            isNativeToken -> " " + ParticleNetwork.getChainNameVersion() + ")"
            TextUtils.isEmpty(selectedToken.symbol) -> ")"
            else -> " " + selectedToken.symbol!! + ")"
        }
    }

    /**
     * Works out the starting token and preset amount from sendParams, sets the address hint, and
     * shows or hides the fee section.
     */
    override fun initView() {
        this.isChainEnableAndSupportedERC4337 = ParticleNetwork.isBiconomyModeEnable()

        // With sendParams present, the address is prefilled only when non-empty, the token falls
        // back to NATIVE, and the preset amount is kept only when it is above zero.
        sendViewModel.sendParams?.let { params ->
            if (!TextUtils.isEmpty(params.toAddress)) {
                binding.etAddress.setText(params.toAddress)
            }
            token = if (!TextUtils.isEmpty(params.tokenAddress)) {
                params.tokenAddress!!
            } else {
                Constants.NATIVE
            }

            sendViewModel.selectToken(token)

            if (params.toAmount > BigInteger.valueOf(0)) {
                toAmount = params.toAmount
            }
        }

        // Without sendParams the screen always starts on the native token.
        if (sendViewModel.sendParams == null) {
            token = Constants.NATIVE
            sendViewModel.selectToken(token)
        }

        binding.etAddress.hint = ParticleNetwork.chainInfo.name +
            " " + ParticleNetwork.context.getString(R.string.pn_address)

        // The first estimate is requested here only outside account-abstraction mode;
        // onTokenSelected still calls requestEstimate later.
        if (!isChainEnableAndSupportedERC4337) {
            requestEstimate()
        }

        if (ParticleNetwork.chainInfo.isTron() || isChainEnableAndSupportedERC4337) {
            // fee 在AA和tron时 不支持选择
            binding.llFee.visibility = View.GONE
        } else {
            binding.llFee.visibility = View.VISIBLE
        }
    }

    /**
     * INVISIBLE rather than GONE, so the recent-address row keeps its space in the layout.
     */
    private fun hideRecentList() {
        binding.tvRecent.visibility = View.INVISIBLE
    }

    private val isNativeToken: Boolean
        get() = token == Constants.NATIVE

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

    /**
     * Each check either passes or marks its field with an error; invalid turns false only when
     * every check passes, and only then does the fee check and the send follow.
     */
    private fun onSendClick() {
        val address = binding.etAddress.trimmedText()
        val amountText = binding.etSendAmount.trimmedText()
        var invalid = true
        if (address.isEmpty()) {
            binding.etAddress.requestFocus()
            binding.etAddress.error = getString(R.string.pn_address_is_empty)
        } else if (if (ParticleNetwork.chainInfo.isTron()) !AmountConverter.isValidAddress(address) else !AmountConverter.isEvmAddress(address)) {
            binding.etAddress.requestFocus()
            binding.etAddress.error = getString(R.string.pn_address_incorrect)
        } else if (
            (ParticleNetwork.chainInfo.isTron() &&
                address.uppercase() == ParticleNetwork.getWalletAddressWithTron().uppercase())
            ||
            (!ParticleNetwork.chainInfo.isTron() &&
                address.uppercase() == ParticleNetwork.getWalletAddress().uppercase())
        ) {
            // 不能转给自己
            binding.etAddress.requestFocus()
            binding.etAddress.error = getString(R.string.pn_trade_failed)
        } else if (amountText.isEmpty() || amountText.toDouble() <= 0.0) {
            binding.etSendAmount.requestFocus()
            binding.etSendAmount.error = getString(R.string.pn_amount_empty)
        } else {
            // Compares the amount in smallest units with the raw balance; for example "1.5" with 6
            // decimals becomes 1,500,000. With no selected token the check passes.
            val current = selectedToken
            if (current == null || BigDecimal.valueOf(amountText.toDouble())
                    .multiply(BigDecimal.valueOf(Math.pow(10.0, current.tokenInfo.decimals.toDouble())))
                    .compareTo(BigDecimal(current.tokenInfo.amount)) <= 0
            ) {
                invalid = false
            } else {
                binding.etSendAmount.requestFocus()
                binding.etSendAmount.error = getString(R.string.pn_amount_insufficient)
            }
        }
        if (invalid) {
            return
        }

        // Outside account-abstraction mode the fee is added in wei. For native tokens the fee and
        // the amount must fit together in the balance; for other tokens the fee is checked against
        // the native balance and the amount against the token balance.
        if (!isChainEnableAndSupportedERC4337) {
            // On non-Tron chains a zero gas limit means no estimate has arrived, so the send is
            // refused.
            if (feeSelector == 0 && !ParticleNetwork.chainInfo.isTron()) {
                ToastyUtil.showErrorLong(getString(R.string.pn_network_fee_must_set))
                return
            }
            val current = selectedToken ?: return
            val balance = current.tokenInfo.amount
            val amount = EditTextUtils.textOrDefault(binding.etSendAmount, "").toDouble()
            // Amount in the token's smallest units held as a Double, so very large values lose
            // precision in this comparison.
            val sendAmount = Math.pow(10.0, selectedToken!!.tokenInfo.decimals.toDouble()) * amount
            var fee = 0.0
            if (feeInfo != null) {
                // EIP-1559 chains use the expected fee; other chains use maxFee.
                fee = GasCalculator.toWei(
                    if (ParticleNetwork.chainInfo.isEIP1559Supported()) feeInfo!!.fee else feeInfo!!.maxFee
                ).toDouble()
            }
            // 原生币需同时覆盖转账金额和手续费，其他token手续费由原生币支付
            val insufficient = if (isNativeToken) {
                // Example: balance 1e18, fee 2.1e14 and amount 1.0 with 18 decimals gives
                // 1.00021e18 > 1e18, so the send is refused.
                fee + sendAmount > balance.toDouble()
            } else {
                fee > nativeInfo.tokenInfo.amount.toDouble() || sendAmount > balance.toDouble()
            }
            if (insufficient) {
                ToastyUtil.showErrorLong(getString(R.string.pn_amount_insufficient))
                return
            }
        } else {
            // In account-abstraction mode only the token balance is checked here; no fee is added.
            val current = selectedToken ?: return
            val balance = current.tokenInfo.amount
            val amount = EditTextUtils.textOrDefault(binding.etSendAmount, "").toDouble()
            if (Math.pow(10.0, current.tokenInfo.decimals.toDouble()) * amount > balance.toDouble()) {
                ToastyUtil.showErrorLong(getString(R.string.pn_amount_insufficient))
                return
            }
        }

        // Shows the spinner and disables the button; hideLoadingState undoes exactly these three
        // changes.
        binding.skLoading.visibility = View.VISIBLE
        binding.btSend.textScaleX = 0f
        binding.btSend.isClickable = false
        lifecycleScope.launch { sendTransaction() }
    }

    /**
     * Fills in the whole balance. For a native token outside account-abstraction mode it first
     * subtracts the current fee, converted to wei with a fixed factor of 10^18, and floors the
     * result at zero.
     */
    private fun onMaxClick() {
        val current = selectedToken ?: return
        try {
            if (current.tokenInfo.amount.toDouble() != 0.0) {
                var amount = current.tokenInfo.amount
                if (isChainEnableAndSupportedERC4337) {
                    val text = AmountFormatter.formatAmount(amount, current.tokenInfo.decimals, "", "", 9)
                    binding.etSendAmount.setText(text.replace(",", ""))
                } else if (selectedToken!!.tokenInfo.isNative) {
                    // 原生币需扣除手续费
                    if (feeInfo != null) {
                        val fee = if (ParticleNetwork.chainInfo.isEIP1559Supported()) {
                            BigDecimal.valueOf(feeInfo!!.fee * Math.pow(10.0, 18.0)).toBigInteger()
                        } else {
                            BigDecimal.valueOf(feeInfo!!.maxFee * Math.pow(10.0, 18.0)).toBigInteger()
                        }
                        // Example: balance 1e18 and fee 0.0021 gives 2.1e15 wei, leaving 9.979e17,
                        // which is shown as 0.9979 for 18 decimals.
                        amount = current.tokenInfo.amount - fee
                    }
                    if (amount <= BigInteger.ZERO) {
                        amount = 0.toBigInteger()
                    }
                    val text = AmountFormatter.formatAmount(amount, current.tokenInfo.decimals, "", "", 9)
                    binding.etSendAmount.setText(text.replace(",", ""))
                } else {
                    val text = AmountFormatter.formatAmount(amount, current.tokenInfo.decimals, "", "", 9)
                    binding.etSendAmount.setText(text.replace(",", ""))
                }
                // Puts the cursor after the inserted amount.
                binding.etSendAmount.setSelection(binding.etSendAmount.text.length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On losing focus, flags a non-empty address that is not in EVM format; on Tron an address
     * passes if it is valid by isValidAddress, and elsewhere only EVM format passes.
     */
    private fun onAddressFocusChanged(view: View?, hasFocus: Boolean) {
        val address = binding.etAddress.trimmedText()
        if (!TextUtils.isEmpty(address) && !hasFocus && !AmountConverter.isEvmAddress(address) &&
            (!ParticleNetwork.chainInfo.isTron() || !AmountConverter.isValidAddress(address))
        ) {
            binding.etAddress.error = getString(R.string.pn_address_incorrect)
        }
    }

    /**
     * Every click handler is wrapped in throttleClick; the address watchers are attached last
     * through addTextWatcherForAddress.
     */
    override fun setListeners() {
        super.setListeners()
        binding.toolbar.setNavigationOnClickListener(::onBackClick)
        binding.ivScan.throttleClick {
            launcherResult.launch(Intent(requireActivity(), ScanQrActivity::class.java))
        }
        binding.rlToken.throttleClick {
            launcherResult.launch(
                WalletChoiceTokensActivity.Launcher.createIntent(requireContext(), true)
            )
        }
        binding.btSend.throttleClick {
            onSendClick()
        }
        binding.rlSendCoinMax.throttleClick {
            onMaxClick()
        }
        binding.clGasFee.throttleClick {
            showFeeChoiceFragment()
        }
        binding.etSendAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // A lone "." is rewritten to "0."; that setText runs the watcher again, and the else
            // branch then handles "0.".
            override fun afterTextChanged(s: Editable?) {
                val text = binding.etSendAmount.trimmedText()
                if (text == ".") {
                    binding.etSendAmount.setText("0.")
                    binding.etSendAmount.setSelection(binding.etSendAmount.text.length)
                } else {
                    if (text.isNotEmpty()) {
                        // Fiat value is the amount times tokenRate, for example 2 × 1.5 gives
                        // ≈3.000 in the fiat symbol.
                        val fiatValue = text.toDouble() * tokenRate
                        binding.sendCoinUsd.text = AmountFormatter.formatNumber(
                            "\u2248" + ParticleNetwork.fiatCoin.symbol, 3, fiatValue, ""
                        )
                        // A new estimate is requested only for non-empty text, but the fee display
                        // is recomputed in both cases.
                        requestEstimate()
                    } else {
                        binding.sendCoinUsd.text = "\u2248" + ParticleNetwork.fiatCoin.symbol + "0 "
                    }
                    updateGasEstimate()
                }
            }
        })

        binding.ivAddressBook.throttleClick {
            launcherResult.launch(
                AddressBookActivity.IntentBuilder.createIntent(
                    requireActivity(),
                    true
                )
            )
        }
        // Setting the text also runs the address watcher, which validates the address and may
        // request an estimate.
        binding.tvRecent.throttleClick {
            binding.etAddress.setText(recentItem?.address)
            EditTextUtils.moveCursorToEnd(binding.etAddress)
            hideRecentList()
        }

        binding.tvClickToAdd.throttleClick {
            // The dialog opens with the typed address; on confirm, the add-address entry is
            // hidden.
            val dialog = NewAddressDialogFragment.newInstance(EditTextUtils.textOrDefault(binding.etAddress, ""))
            dialog.listener = object : NewAddressDialogFragment.OnConfirmListener {
                override fun onConfirm() {
                    hideProgress()
                }
            }
            dialog.show(childFragmentManager, "")
        }

        addTextWatcherForAddress()
    }

    private fun addTextWatcherForAddress() {
        binding.etAddress
            .setOnFocusChangeListener { v, hasFocus -> onAddressFocusChanged(v, hasFocus) }

        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // ignore
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // ignore
            }

            // A valid address for the current chain starts an estimate and a saved-address lookup;
            // any other text hides the add-address entry.
            override fun afterTextChanged(text: Editable?) {
                val address = binding.etAddress.trimmedText()
                hideRecentList()
                if (
                    (!ParticleNetwork.chainInfo.isTron() && AmountConverter.isEvmAddress(address))
                    ||
                    (ParticleNetwork.chainInfo.isTron() && AmountConverter.isValidAddress(address))
                ) {
                    requestEstimate()
                    // Cancels the previous lookup so only the latest valid address decides whether
                    // binding.tvClickToAdd is shown.
                    addressCheckJob?.cancel()
                    // The lookup is keyed by the user's Tron-aware wallet address, the chain type
                    // and the typed address.
                    addressCheckJob = lifecycleScope.launch {
                        val result = DBService.addressInfoDao.getAddressInfoByAddress(
                            ParticleNetwork.getWalletAddressWithTron(),
                            ParticleNetwork.chainInfo.chainType,
                            address,
                        )
                        // 地址未保存时显示添加入口
                        if (result == null) {
                            binding.tvClickToAdd.visibility = View.VISIBLE
                        } else {
                            // hideProgress hides binding.tvClickToAdd, the add-address entry, for addresses
                            // already saved.
                            hideProgress()
                        }
                    }
                } else {
                    hideProgress()
                }
            }
        })
    }

    /**
     * Does nothing until feeInfo exists. The expected-fee rows appear only on EIP-1559 chains, and
     * totals add the typed amount only for native tokens.
     */
    private fun updateFeeDisplay() {
        val feeInfo = feeInfo ?: return
        val v = if (ParticleNetwork.chainInfo.isEIP1559Supported()) View.VISIBLE else View.GONE
        binding.tvEthFeeNormal.visibility = v
        binding.tvNormalFee.visibility = v
        binding.tvTotalAmount.visibility = v
        binding.tvEthFeeNormal.text = GasCalculator.formatGasFee(feeInfo)
        binding.tvNormalFee.text = feeInfo.gasLimitText
        binding.tvEthFeeMax.text = GasCalculator.formatNetworkFee(feeInfo)
        binding.tvMaxFee.text = feeInfo.maxFeeText
        val amountInput = EditTextUtils.textOrDefault(binding.etSendAmount, "0")
        // Example for a native token: amount 0.5 and fee 0.001 give a total of 0.501; for another
        // token the total is the fee alone, prefixed with "amount symbol + ".
        val amount = if (TextUtils.isEmpty(amountInput)) 0.0 else amountInput.toDouble()
        val feeTotalSum = if (isNativeToken) feeInfo.fee + amount else feeInfo.fee
        val priceLabel = if (!isNativeToken && amount > 0.0) {
            amountInput + " " + selectedToken?.tokenInfo?.tokenSymbol + " + "
        } else ""
        val feeMaxTotal = if (isNativeToken) feeInfo.maxFee + amount else feeInfo.maxFee
        binding.tvTotalAmount.text = AmountFormatter.formatNumber(
            priceLabel,
            6,
            feeTotalSum,
            " " + ParticleNetwork.getChainNameVersion()
        )

        binding.tvTotalAmountMax.text = AmountFormatter.formatNumber(
            "Max Amount: " + priceLabel,
            6,
            feeMaxTotal,
            " " + ParticleNetwork.getChainNameVersion()
        )
        // Fiat value of the maximum total, at the price from the latest SendState.
        binding.tvTotalUsdMax.text = AmountFormatter.formatNumber(
            ParticleNetwork.fiatCoin.symbol,
            3,
            feeMaxTotal * fiatPrice,
            ""
        )
        // The mode "none" is shown as standard, since the medium tier is used until the user picks
        // a mode.
        binding.tvGasMode.text = (if (gasFeeMode == GasFeeMode.none) GasFeeMode.standard else gasFeeMode).toString()
    }

    /**
     * Needs an estimate first; it hands the dialog the user's earlier parameters or builds new
     * ones from the latest estimate, with standard as the default mode.
     */
    private fun showFeeChoiceFragment() {
        val result = gasResult ?: return
        if (gasParams != null) {
            gasViewModel.gasParams = gasParams
        } else {
            gasViewModel.gasParams = EvmGasParams(
                result,
                feeSelector,
                fiatPrice,
                if (gasFeeMode == GasFeeMode.none) GasFeeMode.standard else gasFeeMode
            )
        }
        GasFeeSettingDialog().show(childFragmentManager, "")
    }

    /**
     * In mode "none" the fee comes from the medium tier and feeSelector; otherwise it comes from
     * the dialog's gasParams, and requireNotNull throws if they are missing. The display is
     * refreshed in both cases.
     */
    private fun updateGasEstimate() {

        when {
            gasFeeMode == GasFeeMode.none -> {
                gasResult?.let {
                    maxPriorityFee = it.medium.maxPriorityFeePerGas.toDouble()
                    maxFee = it.medium.maxFeePerGas.toDouble()

                    feeInfo = GasCalculator.calculate(
                        fiatPrice, feeSelector, it.baseFee.toDouble(),
                        it.medium.maxPriorityFeePerGas.toDouble(), it.medium.maxFeePerGas.toDouble()
                    )
                }
            }
            else -> {
                val gasInfo = requireNotNull(gasParams).evmGasInfo
                val gasLimit = requireNotNull(gasParams).gasLimit
                maxPriorityFee = gasInfo!!.maxPriorityFeePerGas.toDouble()
                maxFee = gasInfo.maxFeePerGas.toDouble()
                feeInfo = GasCalculator.calculate(
                    fiatPrice, gasLimit, gasInfo.baseFee!!.toDouble(),
                    maxPriorityFee,
                    maxFee
                )
            }
        }
        updateFeeDisplay()
    }

    /**
     * Does nothing on Tron. A native send needs only a valid EVM address; a token send also needs
     * an amount other than the exact text "0". Any earlier estimate job is cancelled so that only
     * the latest inputs report back.
     */
    fun requestEstimate() {
        if (ParticleNetwork.chainInfo.isTron()) return

        val address = binding.etAddress.trimmedText()
        val amount = EditTextUtils.textOrDefault(binding.etSendAmount, "0")
        val isNative = token == Constants.NATIVE

        val viewModel: EvmSendViewModel
        val job: Job
        if (AmountConverter.isEvmAddress(address) && isNative) {
            viewModel = gasViewModel
            viewModel.estimateJob?.cancel()
            job = viewModel.viewModelScope.launch { viewModel.estimateSendEthGas(address) }
        } else {
            if (!AmountConverter.isEvmAddress(address) || isNative || amount == "0") {
                return
            }
            viewModel = gasViewModel
            val tokenAddress = token
            viewModel.estimateJob?.cancel()
            job = viewModel.viewModelScope.launch { viewModel.estimateSendTokenGas(tokenAddress, address, amount) }
        }
        viewModel.estimateJob = job
    }

    /**
     * Registers the activity-result launcher and the four LiveData observers, each tied to this
     * fragment's lifecycle.
     */
    override fun setObserver() {
        super.setObserver()
        launcherResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onActivityResult
        )
        gasViewModel.gasParamsLiveData.observe(this) {
            onGasParamsChanged(it)
        }

        sendViewModel.tokenInfo.observe(this) {
            onTokenSelected(it)
        }

        gasViewModel.sendStateLiveData.observe(this) {
            onGasResultChanged(it)
        }
        gasViewModel.gasLimitLiveData.observe(this) {
            onRefreshCountdownChanged(it)
        }
    }

    /**
     * Dispatches on resultCode: scanner, token picker, address book, cancelled account-abstraction
     * sends, and the three account-abstraction fee modes.
     */
    private fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            // scan_qr
            Activity.RESULT_OK -> {
                val address = result.data?.getStringExtra("QR_SCAN_RESULT") ?: ""
                binding.etAddress.setText(address)
                binding.etAddress.setSelection(address.length)
                binding.etAddress.error = null
            }
            // token_choice
            200 -> {
                // The token changes only when the extra is present; picking a different token
                // clears the preset amount before selectToken triggers onTokenSelected.
                val tokenAddress = result.data?.getStringExtra("SEARCH_ITEM_RESULT")
                if (tokenAddress != null) {
                    if (tokenAddress != token) {
                        toAmount = BigInteger.valueOf(0)
                    }
                    token = tokenAddress
                    sendViewModel.selectToken(tokenAddress)
                }
            }
            // address book
            201 -> {
                val address = result.data?.getStringExtra("ADDRESS_BOOK_ITEM_RESULT") ?: ""
                binding.etAddress.setText(address)
                binding.etAddress.setSelection(address.length)
                binding.etAddress.error = null
            }
            502 -> hideLoadingState()
            503 -> {
                // Token fee mode needs both the chosen quote and the paymaster address; !! throws
                // if either one is missing.
                val feeQuote = result.data?.getParcelableExtra<FeeQuote>("ChoiceERC4337FeeQuoteInfo")
                val paymasterAddress = feeQuotes?.tokenPaymaster?.tokenPaymasterAddress
                sendAATrans(FeeModeToken(feeQuote!!, paymasterAddress!!))
            }
            501 -> sendAATrans(FeeModeGasless(feeQuotes?.verifyingPaymasterGasless))
            500 -> sendAATrans(FeeModeNative(feeQuotes?.verifyingPaymasterNative))
        }
    }

    /**
     * Stores the chosen mode and parameters, recomputes the fee, then shows the wait time of the
     * matching tier.
     */
    private fun onGasParamsChanged(evmGasParams: EvmGasParams) {
        this.gasFeeMode = evmGasParams.mode
        this.gasParams = evmGasParams
        updateGasEstimate()
        val waitTime: Int? = when (gasFeeMode) {
            GasFeeMode.standard -> {
                binding.maxTime.setTextColor(Color.parseColor("#53A351"))
                gasParams?.gasResult?.medium?.maxWaitTime
            }
            GasFeeMode.slow -> {
                binding.maxTime.setTextColor(Color.parseColor("#F55F0D"))
                gasParams?.gasResult?.low?.maxWaitTime
            }
            GasFeeMode.fastest, GasFeeMode.customize -> {
                binding.maxTime.setTextColor(Color.parseColor("#53A351"))
                gasParams?.gasResult?.high?.maxWaitTime
            }
            else -> null
        }
        if (waitTime != null) {
            // Whole seconds with integer division: 90000 ms gives ">1min", 150000 ms gives ">2min"
            // and 30000 ms gives "<30s".
            val seconds = waitTime / 1000
            binding.maxTime.text = if (seconds >= 60) ">" + seconds / 60 + "min" else "<" + seconds + "s"
        }
    }

    /**
     * Each SendState restarts estimation in the view model and replaces the price, estimate and
     * gas limit; gasResult is dereferenced with !!, so the state must carry one while the mode is
     * "none".
     */
    private fun onGasResultChanged(state: SendState) {
        gasViewModel.restartGasEstimation()
        fiatPrice = state.ethPrice
        gasResult = state.gasResult
        feeSelector = state.gasLimit
        if (gasFeeMode == GasFeeMode.none) {
            val seconds = gasResult!!.medium.maxWaitTime / 1000
            val waitText = if (seconds >= 60) ">" + seconds / 60 + "min" else "<" + seconds + "s"
            binding.maxTime.setTextColor(Color.parseColor("#53A351"))
            binding.maxTime.text = waitText
        }
        // The fade draws attention to refreshed fees, except in customize mode, where the user's
        // own values are shown.
        if (gasFeeMode != GasFeeMode.customize) {
            startRateAnimation()
        }
        updateGasEstimate()
    }

    /**
     * Clearing the amount first runs the amount watcher before the new token is stored. The
     * displayed symbol is tokenSymbol, then symbol, then at most the first five characters of the
     * address.
     */
    private fun onTokenSelected(rs: TokenInfoJoinSplTokenRates) {
        binding.etSendAmount.setText("")
        this.selectedToken = rs
        binding.setTokenRates(rs)
        binding.setLogoUrl(rs.logoURI)
        val symbol = if (!TextUtils.isEmpty(rs.tokenInfo.tokenSymbol)) {
            rs.tokenInfo.tokenSymbol!!
        } else if (TextUtils.isEmpty(rs.symbol)) {
            if (rs.tokenInfo.address.length > 5) {
                rs.tokenInfo.address.substring(0, 5)
            } else {
                rs.tokenInfo.address
            }
        } else {
            rs.symbol!!
        }
        binding.setAmount(symbol)
        binding.tvSendCoinMax.text = setTokenLabel(rs)
        binding.tvSubfixTokenName.text = buildTokenLabel(rs)
        // A missing rate counts as 0, so the fiat estimate shows zero.
        tokenRate = selectedToken!!.rate ?: 0.0
        // Converts the preset from smallest units, for example 2500000 with 6 decimals gives
        // "2.5".
        val presetAmount = BigDecimal(toAmount)
            .movePointLeft(rs.tokenInfo.decimals.toInt())
        if (presetAmount > BigDecimal.valueOf(0)) {
            binding.etSendAmount.setText(presetAmount.stripTrailingZeros().toPlainString())
        }
        requestEstimate()
    }

    /**
     * In customize mode the countdown is hidden; otherwise, when it reaches 0, the running gas job
     * is cancelled and "refreshing" is shown.
     */
    private fun onRefreshCountdownChanged(countdown: Int?) {
        if (gasFeeMode == GasFeeMode.customize) {
            binding.tvRefreshIn.visibility = View.INVISIBLE
        } else {
            binding.tvRefreshIn.text = getString(R.string.pn_refresh_in, countdown.toString())
            if (countdown != null && countdown == 0) {
                gasViewModel.gasJob?.cancel()
                binding.tvRefreshIn.text = getString(R.string.pn_refreshing)
            }
        }
    }

    /**
     * A null message is passed on as an empty string.
     */
    fun showError(message: String?, code: Int) {
        lifecycleScope.launch { sendError(message ?: "", code) }
    }

    private fun startRateAnimation() {
        // Fades binding.clGasFee and binding.clGasFeeTotal from 0.05 to full opacity over 2.5 s. It is cancelled in
        // onDetach.
        animator = ValueAnimator.ofFloat(0.05f, 1.0f).apply {
            addUpdateListener { updateAnimation(it) }
            interpolator = AccelerateDecelerateInterpolator()
            duration = 2500
        }.also(ValueAnimator::start)
    }

    /**
     * Exceptions, such as an animated value that is not a Float, are printed and ignored.
     */
    private fun updateAnimation(valueAnimator: ValueAnimator) {
        try {
            val alpha = valueAnimator.animatedValue as Float
            binding.clGasFee.alpha = alpha
            binding.clGasFeeTotal.alpha = alpha
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A non-empty signature counts as success: the recipient is saved in sendViewModel's scope, a
     * success toast is shown and the activity finishes. A null or empty signature shows a failure
     * toast.
     */
    fun addressChanged(signature: String?) {
        if (!TextUtils.isEmpty(signature)) {
            val address = EditTextUtils.textOrDefault(binding.etAddress, "")
            sendViewModel.viewModelScope.launch(block = SendAddressSaveCoroutine(address))
            lifecycleScope.launch {
                ToastyUtil.showSuccess(getString(R.string.pn_send_success))
                requireActivity().finish()
            }
        } else {
            ToastyUtil.showErrorLong(getString(R.string.pn_failed))
        }
    }

    /**
     * Sets the chain before signing. With no adapter nothing is sent. An error restores the send
     * button and reports it, and two specific error codes also log the wallet out.
     */
    fun sendAATrans(feeMode: FeeMode) {
        val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
        ParticleConnect.setChain(ParticleNetwork.chainInfo)
        if (connectAdapter != null) {
            try {
                connectAdapter.signAndSendTransaction(
                    ParticleNetwork.getEOAPublicAddress(),
                    targetAddress!!,
                    feeMode,
                    object : TransactionCallback {
                        override fun onError(error: ConnectError) {
                            hideLoadingState()
                            showError(error.message, error.code)
                            if (error.code == 10005 || error.code == 8005) {
                                lifecycleScope.launch {
                                    WalletUtils.logout(ParticleWallet.wallet!!)
                                }
                            }
                        }

                        override fun onTransaction(signature: String?) {
                            addressChanged(signature)
                        }
                    })
            } catch (e: Exception) {
                hideLoadingState()
                e.printStackTrace()
            }
        }
    }

    /**
     * Reverses the loading state from onSendClick; exceptions are printed and ignored.
     */
    fun hideLoadingState() {
        try {
            binding.skLoading.visibility = View.INVISIBLE
            binding.btSend.textScaleX = 1f
            binding.btSend.isClickable = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideProgress() {
        binding.tvClickToAdd.visibility = View.INVISIBLE
    }

    /**
     * Stops the fee fade so that it no longer writes to views after detaching.
     */
    override fun onDetach() {
        super.onDetach()
        animator?.cancel()
    }

    /**
     * Each time the screen resumes, the add-address entry is hidden; when no address has been
     * typed, the most recent address is loaded and offered in tvRecent.
     */
    override fun onResume() {
        super.onResume()
        binding.tvClickToAdd.visibility = View.INVISIBLE
        if (TextUtils.isEmpty(binding.etAddress.text.toString().trim())) {
            lifecycleScope.launch {
                recentItem = sendViewModel.getRecentAddress()
                recentItem?.let { recent ->
                    binding.tvRecent.text = recent.address
                    binding.tvRecent.visibility = View.VISIBLE
                }
            }
        }
    }
}
