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
import com.zendetor.base.ParticleNetwork.getFiatCoin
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
import com.walletconnect.a06
import com.walletconnect.az5
import com.walletconnect.c46
import com.walletconnect.ck
import com.walletconnect.e46
import com.walletconnect.hu3
import com.walletconnect.hx4
import com.walletconnect.i46
import com.walletconnect.ii3
import com.walletconnect.ku
import com.walletconnect.l56
import com.walletconnect.n46
import com.walletconnect.o36
import com.walletconnect.p66
import com.walletconnect.qq5
import com.walletconnect.s3
import com.walletconnect.t46
import com.walletconnect.u1
import com.walletconnect.u16
import com.walletconnect.u64
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.walletconnect.v16
import com.walletconnect.vs5
import com.walletconnect.x46
import com.walletconnect.yp5
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WalletEvmSendFragment :
    BaseFragment<n46>(R.layout.pn_fragment_wallet_evm_send) {

    lateinit var launcherResult: ActivityResultLauncher<Intent>

    private val sendViewModel: u16 by activityViewModels()
    // 当前选择的token地址
    lateinit var token: String
    // 当前token的信息
    private var selectedToken: TokenInfoJoinSplTokenRates? = null
    // usd与token汇率
    private var fiatPrice = 0.0
    // 当前token与法币汇率
    private var tokenRate: Double = 0.0
    private val gasViewModel: i46 by activityViewModels()
    private var feeSelector = 0

    private var gasResult: EvmGasResult? = null
    private var gasParams: EvmGasParams? = null

    private var maxPriorityFee = 0.0
    private var maxFee = 0.0
    private var feeInfo: a06? = null
    private var animator: ValueAnimator? = null

    private lateinit var nativeInfo: TokenInfoJoinSplTokenRates
    var recentItem: az5? = null
    // gas费用档位
    private var gasFeeMode = GasFeeMode.none
    private var toAmount: BigInteger = BigInteger.valueOf(0)
    private var addressCheckJob: Job? = null

    var targetAddress: String? = null

    /**
     * The notNull delegate throws if this is read before initView assigns it.
     */
    private var isChainEnableAndSupportedERC4337: Boolean by Delegates.notNull()

    var feeQuotes: FeeQuotesResult? = null

    /**
     * nativeInfo is lateinit and filled asynchronously once the fragment is created. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    init {
        lifecycleScope.launchWhenCreated {
            nativeInfo = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                ParticleNetwork.getWalletAddress(),
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                Constants.NATIVE
            )
        }
    }

    /**
     * This opens the "(" of the max label in binding.x. buildTokenLabel closes it in binding.y.
     */
    private fun setTokenLabel(selectedToken: TokenInfoJoinSplTokenRates): String {
        val res = getString(R.string.pn_send_max) + "("
        val amount = selectedToken.tokenInfo.amount
        val decimal = selectedToken.tokenInfo.decimals
        return qq5.e(amount, decimal, res, "", 9)
    }

    private fun buildTokenLabel(selectedToken: TokenInfoJoinSplTokenRates): String {
        val isNativeToken = selectedToken.tokenInfo.address == Constants.NATIVE
        return when {
            // The native token uses the network's own label, not its symbol.
            isNativeToken -> " " + hu3.b(ParticleNetwork) + ")"
            TextUtils.isEmpty(selectedToken.symbol) -> ")"
            else -> " " + selectedToken.symbol!! + ")"
        }
    }

    override fun initView() {
        this.isChainEnableAndSupportedERC4337 = ParticleNetwork.isBiconomyModeEnable()

        // Preset values from the view model prefill the address, token and amount. Without them
        // the native token is used.
        sendViewModel.c?.let { params ->
            if (!TextUtils.isEmpty(params.toAddress)) {
                binding.d.setText(params.toAddress)
            }
            token = if (!TextUtils.isEmpty(params.tokenAddress)) {
                params.tokenAddress!!
            } else {
                Constants.NATIVE
            }

            sendViewModel.a(token)

            // Only a positive preset amount is kept.
            if (params.toAmount > BigInteger.valueOf(0)) {
                toAmount = params.toAmount
            }
        }

        if (sendViewModel.c == null) {
            token = Constants.NATIVE
            sendViewModel.a(token)
        }

        binding.d.hint = ParticleNetwork.chainInfo.name +
            " " + ParticleNetwork.context.getString(R.string.pn_address)

        // Without AA the estimate starts up front. In AA mode it is not requested here.
        if (!isChainEnableAndSupportedERC4337) {
            requestEstimate()
        }

        if (ParticleNetwork.chainInfo.isTron || isChainEnableAndSupportedERC4337) {
            // fee 在AA和tron时 不支持选择
            binding.i.visibility = View.GONE
        } else {
            binding.i.visibility = View.VISIBLE
        }
    }

    private fun hideRecentList() {
        binding.v.visibility = View.INVISIBLE
    }

    private val isNativeToken: Boolean
        get() = token == Constants.NATIVE

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

    private fun onSendClick() {
        val address = ck.c(binding.d)
        val amountText = ck.c(binding.e)
        var invalid = true
        if (address.isEmpty()) {
            binding.d.requestFocus()
            binding.d.error = getString(R.string.pn_address_is_empty)
        } else if (if (ParticleNetwork.chainInfo.isTron) !ii3.e(address) else !ii3.c(address)) {
            binding.d.requestFocus()
            binding.d.error = getString(R.string.pn_address_incorrect)
        } else if (
            (ParticleNetwork.chainInfo.isTron &&
                address.uppercase() == ParticleNetwork.getWalletAddressWithTron().uppercase())
            ||
            (!ParticleNetwork.chainInfo.isTron &&
                address.uppercase() == ParticleNetwork.getWalletAddress().uppercase())
        ) {
            // 不能转给自己
            binding.d.requestFocus()
            binding.d.error = getString(R.string.pn_trade_failed)
        } else if (amountText.isEmpty() || amountText.toDouble() <= 0.0) {
            binding.e.requestFocus()
            binding.e.error = getString(R.string.pn_amount_empty)
        } else {
            val current = selectedToken
            // With no token loaded yet the amount passes this check, but the later `selectedToken
            // ?: return` stops the send without a message. Example: "1.5" with 6 decimals is
            // 1500000, compared with the raw balance.
            if (current == null || BigDecimal.valueOf(amountText.toDouble())
                    .multiply(BigDecimal.valueOf(Math.pow(10.0, current.tokenInfo.decimals.toDouble())))
                    .compareTo(BigDecimal(current.tokenInfo.amount)) <= 0
            ) {
                invalid = false
            } else {
                binding.e.requestFocus()
                binding.e.error = getString(R.string.pn_amount_insufficient)
            }
        }
        if (invalid) {
            return
        }

        if (!isChainEnableAndSupportedERC4337) {
            // feeSelector is only set from a gas result, so a non-Tron, non-AA send is refused
            // while it is still 0.
            if (feeSelector == 0 && !ParticleNetwork.chainInfo.isTron) {
                u64.a(this, R.string.pn_network_fee_must_set, "getString(R.string.pn_network_fee_must_set)", ToastyUtil)
                return
            }
            val current = selectedToken ?: return
            val balance = current.tokenInfo.amount
            val amount = p66.a(binding.e, "").toDouble()
            val sendAmount = Math.pow(10.0, selectedToken!!.tokenInfo.decimals.toDouble()) * amount
            var fee = 0.0
            if (feeInfo != null) {
                fee = ku.d(
                    if (ParticleNetwork.chainInfo.isEIP1559Supported) feeInfo!!.a else feeInfo!!.c
                ).toDouble()
            }
            // 原生币需同时覆盖转账金额和手续费，其他token手续费由原生币支付
            val insufficient = if (isNativeToken) {
                fee + sendAmount > balance.toDouble()
            } else {
                fee > nativeInfo.tokenInfo.amount.toDouble() || sendAmount > balance.toDouble()
            }
            if (insufficient) {
                u64.a(this, R.string.pn_amount_insufficient, "getString(R.string.pn_amount_insufficient)", ToastyUtil)
                return
            }
        } else {
            // In AA mode only the token balance is checked. No fee is added here.
            val current = selectedToken ?: return
            val balance = current.tokenInfo.amount
            val amount = p66.a(binding.e, "").toDouble()
            if (Math.pow(10.0, current.tokenInfo.decimals.toDouble()) * amount > balance.toDouble()) {
                u64.a(this, R.string.pn_amount_insufficient, "getString(R.string.pn_amount_insufficient)", ToastyUtil)
                return
            }
        }

        // Shows the progress view, hides the button text and blocks clicks so the send cannot
        // start twice. hideLoadingState reverses all three.
        binding.n.visibility = View.VISIBLE
        binding.a.textScaleX = 0f
        binding.a.isClickable = false
        lifecycleScope.launch(block = l56(this, null))
    }

    private fun onMaxClick() {
        val current = selectedToken ?: return
        try {
            // A zero balance leaves the amount field unchanged.
            if (current.tokenInfo.amount.toDouble() != 0.0) {
                var amount = current.tokenInfo.amount
                if (isChainEnableAndSupportedERC4337) {
                    val text = qq5.e(amount, current.tokenInfo.decimals, "", "", 9)
                    binding.e.setText(hx4.H(text, ",", ""))
                } else if (selectedToken!!.tokenInfo.isNative) {
                    // 原生币需扣除手续费
                    if (feeInfo != null) {
                        // The fee is scaled by 10^18 before being subtracted from the raw balance.
                        // Example: 0.0021 becomes 2100000000000000.
                        val fee = if (ParticleNetwork.chainInfo.isEIP1559Supported) {
                            BigDecimal.valueOf(feeInfo!!.a * Math.pow(10.0, 18.0)).toBigInteger()
                        } else {
                            BigDecimal.valueOf(feeInfo!!.c * Math.pow(10.0, 18.0)).toBigInteger()
                        }
                        amount = current.tokenInfo.amount - fee
                    }
                    // If the fee exceeds the balance, the max amount is clamped to zero rather
                    // than going negative.
                    if (amount <= BigInteger.ZERO) {
                        amount = 0.toBigInteger()
                    }
                    val text = qq5.e(amount, current.tokenInfo.decimals, "", "", 9)
                    binding.e.setText(hx4.H(text, ",", ""))
                } else {
                    val text = qq5.e(amount, current.tokenInfo.decimals, "", "", 9)
                    binding.e.setText(hx4.H(text, ",", ""))
                }
                // Moves the cursor to the end of the inserted amount.
                binding.e.setSelection(binding.e.text.length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onAddressFocusChanged(view: View?, hasFocus: Boolean) {
        val address = ck.c(binding.d)
        // The error appears only when a non-empty invalid address loses focus.
        if (!TextUtils.isEmpty(address) && !hasFocus && !ii3.c(address) &&
            (!ParticleNetwork.chainInfo.isTron || !ii3.e(address))
        ) {
            binding.d.error = getString(R.string.pn_address_incorrect)
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.o.setNavigationOnClickListener(::onBackClick)
        vs5.a(binding.g) {
            launcherResult.launch(Intent(requireActivity(), ScanQrActivity::class.java))
        }
        vs5.a(binding.l) {
            launcherResult.launch(
                WalletChoiceTokensActivity.Launcher.createIntent(requireContext(), true)
            )
        }
        vs5.a(binding.a) {
            onSendClick()
        }
        vs5.a(binding.k) {
            onMaxClick()
        }
        vs5.a(binding.b) {
            showFeeChoiceFragment()
        }
        binding.e.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = ck.c(binding.e)
                if (text == ".") {
                    binding.e.setText("0.")
                    binding.e.setSelection(binding.e.text.length)
                } else {
                    if (text.isNotEmpty()) {
                        // Example: 2 tokens at a rate of 1800 show ≈3600 in the fiat currency.
                        val fiatValue = text.toDouble() * tokenRate
                        binding.m.text = qq5.d(
                            "\u2248" + ParticleNetwork.fiatCoin.symbol, 3, fiatValue, ""
                        )
                        requestEstimate()
                    } else {
                        binding.m.text = "\u2248" + ParticleNetwork.fiatCoin.symbol + "0 "
                    }
                    // Runs on every edit, including an empty field, so the fee totals follow the
                    // typed amount.
                    updateGasEstimate()
                }
            }
        })

        vs5.a(binding.f) {
            launcherResult.launch(
                AddressBookActivity.IntentBuilder.createIntent(
                    requireActivity(),
                    true
                )
            )
        }
        vs5.a(binding.v) {
            binding.d.setText(recentItem?.b)
            p66.g(binding.d)
            hideRecentList()
        }

        vs5.a(binding.p) {
            val dialog = s3.a.a(p66.a(binding.d, ""))
            dialog.M = AddressCheckCallbackImpl(this)
            dialog.show(childFragmentManager, "")
        }

        addTextWatcherForAddress()
    }

    private fun addTextWatcherForAddress() {
        binding.d
            .setOnFocusChangeListener { v, hasFocus -> onAddressFocusChanged(v, hasFocus) }

        binding.d.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // ignore
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // ignore
            }

            override fun afterTextChanged(text: Editable?) {
                val address = ck.c(binding.d)
                hideRecentList()
                if (
                    (!ParticleNetwork.chainInfo.isTron && ii3.c(address))
                    ||
                    (ParticleNetwork.chainInfo.isTron && ii3.e(address))
                ) {
                    requestEstimate()
                    // Cancels the previous lookup so only the latest valid address decides whether
                    // binding.p is shown.
                    addressCheckJob?.cancel()
                    addressCheckJob = lifecycleScope.launch {
                        val result = DBService.addressInfoDao.getAddressInfoByAddress(
                            ParticleNetwork.getWalletAddressWithTron(),
                            ParticleNetwork.chainInfo.chainType,
                            address,
                        )
                        // 地址未保存时显示添加入口
                        if (result == null) {
                            binding.p.visibility = View.VISIBLE
                        } else {
                            // hideProgress hides binding.p, the add-address entry, for addresses
                            // already saved.
                            hideProgress()
                        }
                    }
                } else {
                    // An invalid address also hides the add-address entry.
                    hideProgress()
                }
            }
        })
    }

    private fun updateFeeDisplay() {
        val feeInfo = feeInfo ?: return
        // The priority-fee and max-fee rows apply only to EIP-1559 chains.
        val v = if (ParticleNetwork.chainInfo.isEIP1559Supported) View.VISIBLE else View.GONE
        binding.r.visibility = v
        binding.u.visibility = v
        binding.A.visibility = v
        binding.r.text = ku.f(feeInfo)
        binding.u.text = feeInfo.b
        binding.q.text = ku.c(feeInfo)
        binding.t.text = feeInfo.d
        val amountInput = p66.a(binding.e, "0")
        val amount = if (TextUtils.isEmpty(amountInput)) 0.0 else amountInput.toDouble()
        // For the native token the typed amount is added to the fee. Example: 0.5 + 0.002 = 0.502.
        // For other tokens the amount appears only as a text prefix and the sum is the fee alone.
        val feeTotalSum = if (isNativeToken) feeInfo.a + amount else feeInfo.a
        val priceLabel = if (!isNativeToken && amount > 0.0) {
            amountInput + " " + selectedToken?.tokenInfo?.tokenSymbol + " + "
        } else ""
        val feeMaxTotal = if (isNativeToken) feeInfo.c + amount else feeInfo.c
        binding.A.text = qq5.d(
            priceLabel,
            6,
            feeTotalSum,
            " " + hu3.b(ParticleNetwork)
        )

        binding.B.text = qq5.d(
            "Max Amount: " + priceLabel,
            6,
            feeMaxTotal,
            " " + hu3.b(ParticleNetwork)
        )
        // For non-native tokens this fiat value covers only the max fee, since feeMaxTotal
        // excludes the amount.
        binding.C.text = qq5.d(
            ParticleNetwork.fiatCoin.symbol,
            3,
            feeMaxTotal * fiatPrice,
            ""
        )
        // The none mode is displayed as standard.
        binding.s.text = (if (gasFeeMode == GasFeeMode.none) GasFeeMode.standard else gasFeeMode).toString()
    }

    private fun showFeeChoiceFragment() {
        // Does nothing until a gas result has arrived.
        val result = gasResult ?: return
        // Reopens the fee dialog with the last chosen parameters when there are any.
        if (gasParams != null) {
            gasViewModel.a = gasParams
        } else {
            gasViewModel.a = EvmGasParams(
                result,
                feeSelector,
                fiatPrice,
                if (gasFeeMode == GasFeeMode.none) GasFeeMode.standard else gasFeeMode
            )
        }
        u1().show(childFragmentManager, "")
    }

    private fun updateGasEstimate() {

        when {
            // gasFeeMode and gasParams are set together in onGasParamsChanged, so any mode other
            // than none means gasParams is set and requireNotNull holds. In none mode the medium
            // tier of the latest gasResult is used, and nothing changes until one arrives.
            gasFeeMode == GasFeeMode.none -> {
                gasResult?.let {
                    maxPriorityFee = it.medium.maxPriorityFeePerGas.toDouble()
                    maxFee = it.medium.maxFeePerGas.toDouble()

                    feeInfo = ku.b(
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
                feeInfo = ku.b(
                    fiatPrice, gasLimit, gasInfo.baseFee!!.toDouble(),
                    maxPriorityFee,
                    maxFee
                )
            }
        }
        updateFeeDisplay()
    }

    fun requestEstimate() {
        // Tron gets no gas estimate.
        if (ParticleNetwork.chainInfo.isTron) return

        val address = ck.c(binding.d)
        val amount = p66.a(binding.e, "0")
        val isNative = token == Constants.NATIVE

        val viewModel: i46
        val job: Job
        // A native estimate needs only a valid address. A token estimate also needs an amount
        // other than the "0" default used for an empty field.
        if (ii3.c(address) && isNative) {
            viewModel = gasViewModel
            // Cancels any estimate still running. The new job is stored in h so the next call can
            // cancel it.
            viewModel.h?.cancel()
            job = viewModel.viewModelScope.launch(block = x46(viewModel, address, null))
        } else {
            if (!ii3.c(address) || isNative || amount == "0") {
                return
            }
            viewModel = gasViewModel
            val tokenAddress = token
            viewModel.h?.cancel()
            job = viewModel.viewModelScope.launch(block = yp5(viewModel, tokenAddress, address, amount, null))
        }
        // Both branches reach here only after launching a job, since the token branch returns
        // early otherwise.
        viewModel.h = job
    }

    override fun setObserver() {
        super.setObserver()
        // registerForActivityResult must run before the fragment reaches STARTED, so the launcher
        // is set up here. The click listeners read launcherResult and throw if they run before
        // this.
        launcherResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onActivityResult
        )
        gasViewModel.b.observe(this) {
            onGasParamsChanged(it)
        }

        sendViewModel.a.observe(this) {
            onTokenSelected(it)
        }

        gasViewModel.c.observe(this) {
            onGasResultChanged(it)
        }
        gasViewModel.d.observe(this) {
            onRefreshCountdownChanged(it)
        }
    }

    private fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            // scan_qr
            Activity.RESULT_OK -> {
                val address = result.data?.getStringExtra("QR_SCAN_RESULT") ?: ""
                binding.d.setText(address)
                binding.d.setSelection(address.length)
                binding.d.error = null
            }
            // token_choice
            200 -> {
                val tokenAddress = result.data?.getStringExtra("SEARCH_ITEM_RESULT")
                if (tokenAddress != null) {
                    token = tokenAddress
                    sendViewModel.a(tokenAddress)
                }
            }
            // address book
            201 -> {
                val address = result.data?.getStringExtra("ADDRESS_BOOK_ITEM_RESULT") ?: ""
                binding.d.setText(address)
                binding.d.setSelection(address.length)
                binding.d.error = null
            }
            502 -> hideLoadingState()
            503 -> {
                // A token-paid fee needs both the chosen quote and the token paymaster address.
                val feeQuote = result.data?.getParcelableExtra<FeeQuote>("ChoiceERC4337FeeQuoteInfo")
                val paymasterAddress = feeQuotes?.tokenPaymaster?.tokenPaymasterAddress
                sendAATrans(FeeModeToken(feeQuote!!, paymasterAddress!!))
            }
            501 -> sendAATrans(FeeModeGasless(feeQuotes?.verifyingPaymasterGasless))
            500 -> sendAATrans(FeeModeNative(feeQuotes?.verifyingPaymasterNative))
        }
    }

    private fun onGasParamsChanged(evmGasParams: EvmGasParams) {
        this.gasFeeMode = evmGasParams.mode
        this.gasParams = evmGasParams
        updateGasEstimate()
        // Slow is shown in orange and the other modes in green. Customize uses the high tier's
        // wait time.
        val waitTime: Int? = when (gasFeeMode) {
            GasFeeMode.standard -> {
                binding.j.setTextColor(Color.parseColor("#53A351"))
                gasParams?.gasResult?.medium?.maxWaitTime
            }
            GasFeeMode.slow -> {
                binding.j.setTextColor(Color.parseColor("#F55F0D"))
                gasParams?.gasResult?.low?.maxWaitTime
            }
            GasFeeMode.fastest, GasFeeMode.customize -> {
                binding.j.setTextColor(Color.parseColor("#53A351"))
                gasParams?.gasResult?.high?.maxWaitTime
            }
            else -> null
        }
        if (waitTime != null) {
            val seconds = waitTime / 1000
            // The wait time is in milliseconds. Example: 90000 gives ">1min", 150000 gives ">2min"
            // by integer division, and 45000 gives "<45s".
            binding.j.text = if (seconds >= 60) ">" + seconds / 60 + "min" else "<" + seconds + "s"
        }
    }

    private fun onGasResultChanged(c46: c46) {
        gasViewModel.e()
        fiatPrice = c46.a
        gasResult = c46.c
        feeSelector = c46.b
        // The wait label is overwritten only while the user has not picked a fee mode.
        if (gasFeeMode == GasFeeMode.none) {
            val seconds = gasResult!!.medium.maxWaitTime / 1000
            val waitText = if (seconds >= 60) ">" + seconds / 60 + "min" else "<" + seconds + "s"
            binding.j.setTextColor(Color.parseColor("#53A351"))
            binding.j.text = waitText
        }
        // A refresh is animated unless the fee is customised.
        if (gasFeeMode != GasFeeMode.customize) {
            startRateAnimation()
        }
        updateGasEstimate()
    }

    private fun onTokenSelected(rs: TokenInfoJoinSplTokenRates) {
        // Clearing the amount fires the amount watcher before the new token is stored.
        binding.e.setText("")
        this.selectedToken = rs
        binding.a(rs)
        binding.b(rs.logoURI)
        val symbol = if (!TextUtils.isEmpty(rs.tokenInfo.tokenSymbol)) {
            rs.tokenInfo.tokenSymbol!!
        } else if (TextUtils.isEmpty(rs.symbol)) {
            // With no symbol available, the first five characters of the token address serve as
            // the label.
            if (rs.tokenInfo.address.length > 5) {
                rs.tokenInfo.address.substring(0, 5)
            } else {
                rs.tokenInfo.address
            }
        } else {
            rs.symbol!!
        }
        binding.c(symbol)
        binding.x.text = setTokenLabel(rs)
        binding.y.text = buildTokenLabel(rs)
        // Converts the preset raw amount into token units. Example: 1500000 with 6 decimals gives
        // 1.5. Non-positive results leave the field empty.
        val presetAmount = BigDecimal.valueOf(toAmount.toDouble())
            .divide(BigDecimal(Math.pow(10.0, rs.tokenInfo.decimals.toDouble())))
        if (presetAmount > BigDecimal.valueOf(0)) {
            binding.e.setText(presetAmount.toDouble().toString())
        }
        // A missing rate counts as 0, so the fiat value shows 0.
        tokenRate = selectedToken!!.rate ?: 0.0
        requestEstimate()
    }

    private fun onRefreshCountdownChanged(countdown: Int?) {
        if (gasFeeMode == GasFeeMode.customize) {
            binding.w.visibility = View.INVISIBLE
        } else {
            binding.w.text = getString(R.string.pn_refresh_in, countdown.toString())
            // At zero the countdown job is cancelled and the label switches to refreshing.
            if (countdown != null && countdown == 0) {
                gasViewModel.i?.cancel()
                binding.w.text = getString(R.string.pn_refreshing)
            }
        }
    }

    private fun showError(message: String?, code: Int) {
        lifecycleScope.launch(block = e46(message, code, null))
    }

    private fun startRateAnimation() {
        // Fades binding.b and binding.c from 0.05 to full opacity over 2.5 s. It is cancelled in
        // onDetach.
        animator = ValueAnimator.ofFloat(0.05f, 1.0f).apply {
            addUpdateListener { updateAnimation(it) }
            interpolator = AccelerateDecelerateInterpolator()
            duration = 2500
        }.also(ValueAnimator::start)
    }

    private fun updateAnimation(valueAnimator: ValueAnimator) {
        try {
            val alpha = valueAnimator.animatedValue as Float
            binding.b.alpha = alpha
            binding.c.alpha = alpha
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addressChanged(signature: String?) {
        // A null or empty signature is treated as a failed send.
        if (!TextUtils.isEmpty(signature)) {
            val address = p66.a(binding.d, "")
            sendViewModel.viewModelScope.launch(block = v16(address, null))
            lifecycleScope.launch(block = t46(this, null))
        } else {
            u64.a(this, R.string.pn_failed, "getString(R.string.pn_failed)", ToastyUtil)
        }
    }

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
                            // These two codes also log the wallet out, after the error is shown.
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

    private fun hideLoadingState() {
        try {
            binding.n.visibility = View.INVISIBLE
            binding.a.textScaleX = 1f
            binding.a.isClickable = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideProgress() {
        binding.p.visibility = View.INVISIBLE
    }

    override fun onDetach() {
        super.onDetach()
        animator?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The add-address entry is hidden on every resume. The address watcher shows it again for
        // unsaved valid addresses.
        binding.p.visibility = View.INVISIBLE
        if (TextUtils.isEmpty(binding.d.text.toString().trim())) {
            lifecycleScope.launch(block = o36(this, null))
        }
    }
}
