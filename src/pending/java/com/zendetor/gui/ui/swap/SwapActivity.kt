package com.zendetor.gui.ui.swap

import android.content.Context
import com.zendetor.gui.ParticleWallet.getWalletAddress
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alvalix.common.IConnectAdapter
import com.alvalix.common.IParticleConnectAdapter
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.net.data.resp.ApprovedInfo
import com.zendetor.api.service.DBService
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.dAppSwapUrl
import com.zendetor.base.isSupportedDAppSwap
import com.zendetor.base.isSupportedSwap
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.ResultCallback
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.data.event.ChainChangeEvent
import com.zendetor.gui.ui.browser.DAppBrowserFragment
import com.zendetor.gui.ui.dialog.chain_change.ChainChangeActivity
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectQRFragment
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.wallet.connect.adapter.WalletConnectAdapter
import com.walletconnect.ae
import com.walletconnect.b16
import com.walletconnect.bz5
import com.walletconnect.cd
import com.walletconnect.fj0
import com.walletconnect.hu3
import com.walletconnect.ie
import com.walletconnect.ii3
import com.walletconnect.j56
import com.walletconnect.k26
import com.walletconnect.l
import com.walletconnect.l06
import com.walletconnect.lw5
import com.walletconnect.m06
import com.walletconnect.n36
import com.walletconnect.n90
import com.walletconnect.p66
import com.walletconnect.q02
import com.walletconnect.qq5
import com.walletconnect.tr5
import com.walletconnect.tx5
import com.walletconnect.ty5
import com.walletconnect.vs5
import com.walletconnect.vv5
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo
import org.greenrobot.eventbus.ThreadMode

class SwapActivity : BaseActivity<ty5>(R.layout.pn_activity_swap) {
    companion object {
        fun createIntent(context: Context, swapConfig: SwapConfig?): Intent {
            // A null config or an empty amount skips the parse. A bad amount throws here, to the
            // caller, before any Intent is built.
            if (swapConfig != null && !TextUtils.isEmpty(swapConfig.fromTokenUIAmount)) {
                // fails early on an amount that is not a number
                swapConfig.fromTokenUIAmount!!.toDouble()
            }
            val intent = Intent(context, SwapActivity::class.java)
            if (swapConfig != null) {
                intent.putExtra("KEY_TOKENADDRESS", swapConfig)
            }
            return intent
        }
    }
    private val countdownIntervalMillis = 1000L
    private var resumeJob: Job? = null
    /**
     * Seconds left before the quote refresh; resetCountdown restores 15 and shows "0:15".
     */
    private var countdownSeconds = 15
    private var tokenInfoJoinSplTokenRates: TokenInfoJoinSplTokenRates? = null
    lateinit var launcherResult: ActivityResultLauncher<Intent>
        private set
    private var connectAdapter: IConnectAdapter? = null
    private var walletConnectQRFragment: WalletConnectQRFragment? = null
    val viewModel: lw5 by viewModels()
    private var isKeyboardShown = false
    private var dAppBrowserFragment: DAppBrowserFragment? = null
    private var fromTokenAmount: BigInteger? = null
    private var quoteJob: Job? = null
    private var countdownJob: Job? = null
    private var lastSwapAmount: BigInteger? = null
    private var approvedInfo: ApprovedInfo? = null

    data class SwapTokenInfo(
        val address: String,
        val name: String,
        val logoURI: Any,
        val decimals: Int
    )

    /**
     * If the native token has no stored row, tx5.a and m06.a run once and the row is read again.
     * Their failures are only printed, so tokenInfoJoinSplTokenRates can still be null afterwards.
     */
    private suspend fun loadSwapData() {
        tokenInfoJoinSplTokenRates = getTokenInfoJoin(Constants.NATIVE)
        if (tokenInfoJoinSplTokenRates == null) {
            fj0.g(this)
            try {
                tx5.a()
                m06.a()
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                fj0.d_3?.stop()
                fj0.c?.dismiss()
            }
        }
        tokenInfoJoinSplTokenRates = getTokenInfoJoin(Constants.NATIVE)
        /**
         * Must run before the refresh calls, which read viewModel.c and viewModel.d_3 set here.
         */
        initSwapConfig()
        refreshTopToken()
        refreshBottomToken()
        refreshMaxAmountStr()
        val fromToken = viewModel.c
        if (fromToken != null) {
            viewModel.a(fromToken.address)
        }
    }

    private suspend fun checkApprove(fromTokenAddress: String, amount: BigInteger, toTokenAddress: String): ApprovedInfo {
        return ParticleNetwork.evm.swapCheckApprove(
            ParticleNetwork.getWalletAddress(),
            fromTokenAddress,
            amount,
            toTokenAddress
        )
    }

    /**
     * Requires both tokens to be set. Slippage text that is not a number throws
     * NumberFormatException.
     */
    private suspend fun getSwap(amount: BigInteger, walletAddress: String) {
        viewModel.i = viewModel.b(
            viewModel.c!!.address,
            viewModel.d_3!!.address,
            amount,
            binding.C.text.toString().toFloat(),
            walletAddress
        )
    }

    /**
     * Rows are keyed by wallet address, chain name, chain id and token address; returns null when
     * none matches.
     */
    private suspend fun getTokenInfoJoin(address: String): TokenInfoJoinSplTokenRates? {
        val network = ParticleNetwork
        return DBService.tokenInfoDao.getTokenInfoJoinByAddress(
            ParticleNetwork.getWalletAddress(),
            network.getChainName(),
            network.getChainId(),
            address
        )
    }

    /**
     * A token from SwapConfig is used only if it has a stored row for the current chain name and
     * id. A null address falls back to Constants.NATIVE, and the native token takes the chain icon
     * as its logo.
     */
    private suspend fun initSwapConfig() {
        val swapConfig = intent.getParcelableExtra<SwapConfig>("KEY_TOKENADDRESS")

        val fromTokenSplToken = swapConfig?.let {
            val network = ParticleNetwork
            DBService.splTokenDao.getSplToken(
                network.getChainName(),
                network.getChainId(),
                swapConfig.fromTokenAddress
            )
        }
        val toTokenSplToken = swapConfig?.let {
            val network = ParticleNetwork
            DBService.splTokenDao.getSplToken(
                network.getChainName(),
                network.getChainId(),
                swapConfig.toTokenAddress
            )
        }

        if (swapConfig != null && !TextUtils.isEmpty(swapConfig.fromTokenAddress) && fromTokenSplToken != null) {
            viewModel.c = SwapTokenInfo(
                fromTokenSplToken.address ?: Constants.NATIVE,
                fromTokenSplToken.symbol ?: hu3.b(ParticleNetwork),
                if (fromTokenSplToken.address != Constants.NATIVE) fromTokenSplToken.logoURI
                else ParticleNetwork.getChainInfo().icon,
                fromTokenSplToken.decimals
            )
        }
        if (swapConfig != null && !TextUtils.isEmpty(swapConfig.toTokenAddress) && toTokenSplToken != null) {
            viewModel.d_3 = SwapTokenInfo(
                toTokenSplToken.address ?: Constants.NATIVE,
                toTokenSplToken.symbol ?: hu3.b(ParticleNetwork),
                if (toTokenSplToken.address != Constants.NATIVE) toTokenSplToken.logoURI
                else ParticleNetwork.getChainInfo().icon,
                toTokenSplToken.decimals
            )
        }

        // Without a config the from token defaults to native. If the native row is missing, the !!
        // throws, the exception is printed, and viewModel.c stays as it was.
        if (swapConfig == null) {
            try {
                viewModel.c = SwapTokenInfo(
                    Constants.NATIVE,
                    ParticleNetwork.getChainInfo().nativeCurrency.symbol,
                    ParticleNetwork.getChainInfo().icon,
                    tokenInfoJoinSplTokenRates!!.tokenInfo.decimals
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.e.setText(swapConfig?.fromTokenUIAmount ?: "")
        refreshMaxAmountStr()
        // Balances refresh only when both tokens are known and an amount was prefilled.
        if (viewModel.c != null && viewModel.d_3 != null && !TextUtils.isEmpty(
                binding.e.text.toString()
            )
        ) {
            updateTokenBalance(viewModel.c!!.address, false)
            updateTokenBalance(viewModel.d_3!!.address, true)
        }
    }

    /**
     * Waits 3 s and then checks once; callers that need confirmation must call again.
     */
    private suspend fun checkTransConfirmed(hash: String): Boolean {
        delay(3000)
        return ParticleNetwork.evm.checkTransactionConfirmed(hash)
    }

    private fun updateApproveButtonText() {
        if (!isWalletConnected()) {
            binding.b.visibility = View.VISIBLE
            binding.b.text = getString(R.string.pn_connect)
        } else {
            binding.b.visibility = View.VISIBLE
            binding.b.text =
                getString(R.string.pn_swap_approve, viewModel.c!!.name)
        }
    }

    /**
     * Cancels the earlier resume job so repeated resumes do not stack quote requests.
     */
    override fun onResume() {
        super.onResume()
        if (connectAdapter != null) {
            resumeJob?.cancel()
            resumeJob = lifecycleScope.launch {
                if (isWalletConnected()) {
                    refreshQuoteForAmount()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        com.blankj.utilcode.util.b.e(window)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChainChangeEvent) {
        updateChainInfo()
    }

    fun updateChainInfo() {
        val network = ParticleNetwork
        // Mainnet names drop the " Mainnet" suffix; for example, "Ethereum Mainnet" shows as
        // "Ethereum".
        val showName = if (network.getChainInfo().isMainnet) {
            network.getChainInfo().fullname.replace(" Mainnet", "")
        } else {
            network.getChainInfo().fullname
        }
        binding.d.text = showName
        val a: ImageView = binding.i
        val imageLoader = n90.j(a.context)
        val request = q02.a(a.context)
        request.c = network.getChainInfo().icon
        request.e(a)
        imageLoader.b(request.a())
        val chains = ParticleWallet.supportChainInfos.filter {
            it.isMainnet
        }
        // The chain picker is offered only when there is a choice: more than one mainnet, or
        // testnets enabled.
        if (chains.size > 1 || ParticleWalletSetting.isShowTestNetwork) {
            binding.h.visibility = View.VISIBLE
        } else {
            binding.h.visibility = View.GONE
        }
    }

    private fun disableSwapButton() {
        binding.c.isEnabled = false
    }
    private fun enableSwapButton() {
        binding.c.isEnabled = true
    }
    private fun clearErrorText() {
        binding.u.text = ""
    }
    private fun showTooLessError() {
        binding.u.text = getString(R.string.pn_swap_too_less)
    }
    private fun showInsufficientBalance() {
        binding.u.text = getString(R.string.pn_not_enough_balance)
    }
    private fun hideApproveButton() {
        binding.b.visibility = View.GONE
    }
    /**
     * priceImpactPct is a ratio scaled by 100 before the check. For example, 0.0005 becomes 0.05,
     * which is under 0.1 and shows "<0.1%".
     */
    private fun updatePriceImpact(priceImpactPct: Double) {
        val priceImpact = BigDecimal.valueOf(priceImpactPct * 100)
        val priceImpactFormat = fj0.f(priceImpact, 4)
        if (priceImpactFormat.toDouble() < 0.1) {
            binding.z.text = "<0.1%"
        } else {
            binding.z.text = "<${fj0.f(priceImpactFormat, 2)}%"
        }
    }
    /**
     * Needs the native token row for its decimals; until it is loaded, the fee label keeps its
     * previous text.
     */
    private fun updateNetworkFee(fee: BigInteger) {
        val tokenInfo = tokenInfoJoinSplTokenRates
        if (tokenInfo != null) {
            binding.x.text = fj0.f(
                ii3.a(tokenInfo.tokenInfo.decimals, fee),
                tokenInfo.tokenInfo.decimals
            ).toPlainString() + " " + hu3.b(ParticleNetwork)
        }
    }
    /**
     * Cancels any running countdown first so only one runs at a time.
     */
    private fun showLoading() {
        binding.s.visibility = View.VISIBLE
        countdownJob?.cancel()
        @Suppress("UNCHECKED_CAST")
        countdownJob = lifecycleScope.launch(block = b16(this, null) as suspend CoroutineScope.() -> Unit)
    }
    private fun showBalance(balance: BigInteger) {
        if (viewModel.c != null && viewModel.d_3 != null) {
            val f = ii3.a(viewModel.d_3!!.decimals, balance).toPlainString()
            binding.B.text = f
        }
    }
    /**
     * Replaces the from or to token with the stored token row for address. invokeOnCompletion runs
     * refreshQuoteForAmount whether the job finished, returned early because the address has no
     * row, or was cancelled.
     */
    private fun updateTokenBalance(address: String, toToken: Boolean) {
        lifecycleScope.launch {
            val network = ParticleNetwork
            val splToken = DBService.splTokenDao.getSplToken(
                network.getChainName(),
                network.getChainId(),
                address
            ) ?: return@launch
            val tokenInfo = SwapTokenInfo(
                splToken.address ?: Constants.NATIVE,
                splToken.symbol ?: hu3.b(ParticleNetwork),
                if (splToken.address != Constants.NATIVE) splToken.logoURI
                else ParticleNetwork.getChainInfo().icon,
                splToken.decimals
            )
            if (toToken) {
                viewModel.d_3 = tokenInfo
                refreshBottomToken()
            } else {
                viewModel.c = tokenInfo
                refreshTopToken()
                refreshMaxAmountStr()
            }
        }.invokeOnCompletion {
            refreshQuoteForAmount()
        }
    }
    private fun updateSlippageDefault() {
        // Default slippage is 1.5 on EVM chains and 0.5 elsewhere.
        binding.C.text = if (ParticleNetwork.isEvmChain()) "1.5" else "0.5"
    }

    private fun resetSwapInfo() {
        binding.B.text = ""
        binding.A.text = "-"
        updateSlippageDefault()
        binding.x.text = "-"
        binding.z.text = "-"
        binding.B.text = ""
    }
    private fun resetCountdown() {
        binding.s.visibility = View.GONE
        countdownJob?.cancel()
        countdownSeconds = 15
        binding.w.text = "0:${String.format("%02d", countdownSeconds)}"
    }

    /**
     * Chains with a dApp swap URL show the web container instead of the native form. The fragment
     * is removed only if it was added, because it may never have been shown.
     */
    private fun updateSwapMode() {
        if (ParticleNetwork.getChainInfo().isSupportedDAppSwap()) {
            binding.t.visibility = View.GONE
            binding.H.visibility = View.VISIBLE
            updateChainInfo()
            dAppBrowserFragment = DAppBrowserFragment.newInstance(ParticleNetwork.getChainInfo().dAppSwapUrl, true)
            supportFragmentManager.beginTransaction().replace(R.id.webContainer, dAppBrowserFragment!!).commit()
        } else {
            binding.t.visibility = View.VISIBLE
            binding.H.visibility = View.GONE
            init()
            val fragment = dAppBrowserFragment ?: return
            if (!fragment.isAdded) {
                return
            }
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }
    /**
     * Only an adapter that supports EVM is asked whether the wallet address is connected. A
     * missing adapter or one without EVM support counts as connected.
     */
    private fun isWalletConnected(): Boolean {
        val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
        if (connectAdapter != null
            && connectAdapter.getSupportChains()?.contains(ChainType.EVM) == true
        ) {
            return connectAdapter.connected(ParticleWallet.wallet!!.address)
        } else {
            return true
        }
    }

    fun init() {
        updateSlippageDefault()
        updateChainInfo()
        // Price impact rows are hidden on EVM chains, where updatePriceImpact is not reached
        // through getQuoteSOL.
        if (ParticleNetwork.isEvmChain()) {
            binding.z.visibility = View.GONE
            binding.y.visibility = View.GONE
            binding.j.visibility = View.GONE
        } else {
            binding.z.visibility = View.VISIBLE
            binding.y.visibility = View.VISIBLE
            binding.j.visibility = View.VISIBLE
        }

        viewModel.d_3 = null
        resetSwapInfo()
        clearErrorText()
        disableSwapButton()
        binding.b.visibility = View.GONE
        resetCountdown()
        val a: ImageView = binding.g
        val imageLoader = n90.j(a.context)
        val request = q02.a(a.context)
        request.c = R.drawable.pn_ic_token_unknown
        request.e(a)
        imageLoader.b(request.a())
        binding.v.text = getString(R.string.pn_select_a_token)
        if (ParticleNetwork.isBiconomyModeEnable()) {
            binding.f.visibility = View.GONE
        }
    }

    fun switchChain2(chainInfo: ChainInfo) {
        viewModel.c = SwapTokenInfo(
            Constants.NATIVE,
            hu3.b(ParticleNetwork),
            ParticleNetwork.getChainInfo().icon,
            ParticleNetwork.getChainInfo().nativeCurrency.decimals,
        )
        // The completion handler is picked when invokeOnCompletion is called, from the chain
        // current at that moment, not when setChain finishes. It runs on success, failure or
        // cancellation alike.
        lifecycleScope.launch {
            ParticleConnect.setChain(chainInfo)
        }.invokeOnCompletion(
            if (ParticleNetwork.getChainInfo().isSupportedSwap) {
                { _: Throwable? ->
                    fj0.g(this@SwapActivity)
                    ParticleConnect.setChain(chainInfo)
                    init()
                    lifecycleScope.launch {
                        loadSwapData()
                    }
                }
            } else {
                { _: Throwable? ->
                    updateSwapMode()
                }
            }
        )
    }

    /**
     * Every edit resets the quote countdown. Errors from a missing price or a balance that is not
     * loaded yet are caught and printed, which leaves the labels partly updated.
     */
    private fun updateFiatValue() {
        if (viewModel.c == null) return
        try {
            resetCountdown()
            val amountText = p66.a(binding.e, "0")
            if (amountText.toDouble() > 0.0) {
                // Fiat value is amount times unit price; for example, 2 tokens at 1500 give 3000.
                val value = amountText.toDouble() * viewModel.a.value!!
                binding.E.text = qq5.d(
                    "\u2248",
                    3,
                    value,
                    " " + ParticleNetwork.getFiatCoin(ParticleNetwork).name
                )
            } else {
                binding.E.text = "\u22480 " + ParticleNetwork.getFiatCoin(ParticleNetwork).name
                disableSwapButton()
                binding.B.text = ""
            }
            val amount = p66.a(binding.e, "0").toDouble()
            if (amount <= 0.0) {
                return
            }
            if (ii3.b(amount, viewModel.c!!.decimals).compareTo(fromTokenAmount!!) > 0) {
                showInsufficientBalance()
            } else {
                clearErrorText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests a non-EVM quote for inAmount, or for the typed amount when inAmount is null. Each
     * call cancels the previous quoteJob, so only the latest request can store a quote.
     */
    private fun getQuoteSOL(inAmount: BigInteger?) {
        com.blankj.utilcode.util.e.a("swaplog", "getQuoteSOL:$inAmount")
        val uiAmount = p66.a(binding.e, "0").toDouble()
        if (uiAmount <= 0.0) {
            return
        }
        fj0.g(this)
        disableSwapButton()
        quoteJob?.cancel()
        quoteJob = lifecycleScope.launch {
            try {
                if (viewModel.c == null || viewModel.d_3 == null) {
                    return@launch
                }
                val amount = inAmount ?: ii3.b(uiAmount, viewModel.c!!.decimals)
                // An input that scales to zero base units for the token's decimals cannot be
                // quoted, so it is reported as too small.
                if (amount.compareTo(BigInteger.valueOf(0L)) == 0) {
                    showTooLessError()
                    fj0.d_3?.stop()
                    fj0.c?.dismiss()
                    return@launch
                }
                val quotes = viewModel.c(viewModel.c!!.address, viewModel.d_3!!.address, amount)
                if (quotes.isEmpty()) {
                    resetSwapInfo()
                    fj0.d_3?.stop()
                    fj0.c?.dismiss()
                    return@launch
                }
                // Only the first quote is used; the others are ignored.
                val quote = quotes[0]
                if (quote.outAmount.compareTo(BigInteger.valueOf(0L)) == 0) {
                    showTooLessError()
                    fj0.d_3?.stop()
                    fj0.c?.dismiss()
                    return@launch
                }
                val network = ParticleNetwork
                val balance = network.solana.getBalance(ParticleNetwork.getWalletAddress()).value
                val minimumSOLForTransaction = quote.fees.minimumSOLForTransaction
                val totalFeeAndDeposits = quote.fees.totalFeeAndDeposits
                showBalance(quote.outAmount)
                updateExchangeRate(quote.inAmount, quote.outAmount)
                updateNetworkFee(quote.fees.totalFeeAndDeposits)
                updatePriceImpact(quote.priceImpactPct)
                // minimum SOL plus half of it again, plus fees and deposits
                val serviceCharge = minimumSOLForTransaction
                    .add(minimumSOLForTransaction.divide(BigInteger.valueOf(2L)))
                    .add(totalFeeAndDeposits)
                // Applies whatever the from token is, because fees are paid from the native
                // balance even when swapping another token.
                if (balance.compareTo(serviceCharge) < 0) {
                    fj0.d_3?.stop()
                    fj0.c?.dismiss()
                    showInsufficientBalance()
                    return@launch
                }
                // When the native token is sold, amount plus serviceCharge must fit in the
                // balance. Otherwise the quote is retried with balance minus serviceCharge, and
                // that is saved in lastSwapAmount so the swap button uses the reduced amount. On
                // the retry the sum equals the balance, so it stops unless the new quote reports
                // different fees.
                if (viewModel.c!!.address == Constants.NATIVE) {
                    if (amount.add(serviceCharge).compareTo(balance) > 0) {
                        val adjustedAmount = balance.subtract(serviceCharge)
                        lastSwapAmount = adjustedAmount
                        getQuoteSOL(adjustedAmount)
                        com.blankj.utilcode.util.e.a(
                            "swaplog",
                            "\u91cd\u65b0\u83b7\u53d6\u8def\u5f84 inTokenAmount:$adjustedAmount"
                        )
                        return@launch
                    }
                }
                // The quote is stored and the swap button enabled only after every check above has
                // passed.
                viewModel.h = quote
                enableSwapButton()
                fj0.d_3?.stop()
                fj0.c?.dismiss()
                showLoading()
            } catch (e: CancellationException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun refreshTopToken() {
        val info = viewModel.c
        if (info == null) return
        binding.D.text = info.name
        val view: ImageView = binding.m
        val imageLoader = n90.j(view.context)
        val request = q02.a(view.context)
        request.c = info.logoURI
        request.e(view)
        imageLoader.b(request.a())
        lifecycleScope.launch {
            viewModel.a(info.address)
        }
    }
    private fun refreshBottomToken() {
        val token = viewModel.d_3 ?: return
        binding.v.text = token.name
        val view: ImageView = binding.g
        val imageLoader = n90.j(view.context)
        val request = q02.a(view.context)
        request.c = token.logoURI
        request.e(view)
        imageLoader.b(request.a())
    }
    /**
     * fromTokenAmount falls back to zero when the token has no stored row, so any positive input
     * then shows an insufficient balance.
     */
    private fun refreshMaxAmountStr() {
        lifecycleScope.launch {
            val fromToken = viewModel.c ?: return@launch
            fromTokenAmount = try {
                getTokenInfoJoin(viewModel.c!!.address)!!.tokenInfo.amount
            } catch (e: Exception) {
                BigInteger.valueOf(0L)
            }
            val tokenInfo = getTokenInfoJoin(fromToken.address)
            binding.G.text = vv5.a(fromToken.address, tokenInfo)
        }
    }

    /**
     * Needs both tokens and a loaded balance. An amount above the balance shows an error without
     * asking for a quote. lastSwapAmount is cleared so the swap uses the typed amount unless the
     * non-EVM path reduces it again.
     */
    private fun refreshQuoteForAmount() {
        if (viewModel.c == null || viewModel.d_3 == null || fromTokenAmount == null) {
            return
        }
        val fromAmount = p66.a(binding.e, "0")
        if (fromAmount.toDouble() <= 0) {
            return
        }
        val fAmount = ii3.b(fromAmount.toDouble(), viewModel.c!!.decimals)
        com.blankj.utilcode.util.e.b("swaplog", "inTokenAmount:$fAmount fromTokenAmount:$fromTokenAmount")
        if (fAmount.compareTo(fromTokenAmount!!) > 0) {
            showInsufficientBalance()
            return
        }
        lastSwapAmount = null
        if (ParticleNetwork.isEvmChain()) {
            val amountstr = p66.a(binding.e, "0")
            if (amountstr.toDouble() <= 0) {
                return
            }

            fj0.g(this)
            disableSwapButton()
            quoteJob?.cancel()
            @Suppress("UNCHECKED_CAST")
            quoteJob = lifecycleScope.launch(
                block = k26(this, amountstr.toDouble(), null) as suspend CoroutineScope.() -> Unit
            )
        } else {
            getQuoteSOL(null)
        }
    }

    /**
     * The rate is written so the number is at least 1. For example, 2 SOL for 300 USDC shows "1
     * SOL ≈ 150 USDC", while 300 USDC for 2 SOL shows "1 SOL ≈ 150 USDC" from the other branch. A
     * zero amount makes the division throw; this is caught, and the label keeps its old text.
     */
    private fun updateExchangeRate(fromAmount: BigInteger, toAmount: BigInteger) {
        if (viewModel.c == null || viewModel.d_3 == null) {
            return
        }

        try {
            val tt = viewModel.d_3!!
            val ff = viewModel.c!!
            val ft = ii3.a(ff.decimals, fromAmount).toDouble()
            val tf = ii3.a(tt.decimals, toAmount).toDouble()
            if (ft < tf) {
                "1 ${ff.name} ≈ ${
                    fj0.f(
                        BigDecimal.valueOf(tf).divide(
                            BigDecimal.valueOf(ft),
                            9,
                            BigDecimal.ROUND_HALF_UP
                        ), 4
                    ).toPlainString()
                } ${tt.name}"
            } else {
                " 1 ${tt.name} ≈ ${
                    fj0.f(
                        BigDecimal.valueOf(ft).divide(
                            BigDecimal.valueOf(tf),
                            9,
                            BigDecimal.ROUND_HALF_UP
                        ), 4
                    ).toPlainString()
                } ${ff.name} "
            }.also {
                binding.A.text = it
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Swap data loads only on chains that support swapping, while updateSwapMode always runs to
     * choose the layout.
     */
    override fun initView() {
        super.initView()
        if (ParticleNetwork.getChainInfo().isSupportedSwap) {
            lifecycleScope.launch {
                loadSwapData()
            }
        }
        updateSwapMode()
    }
    override fun setListeners() {
        super.setListeners()
        vs5.a(binding.a) { finish() }
        vs5.a(binding.r) {
            launcherResult.launch(
                WalletChoiceTokensActivity.newIntent(
                    ParticleNetwork.context,
                    true,
                    false,
                    viewModel.d_3?.address ?: ""
                )
            )
        }
        vs5.a(binding.n) {
            launcherResult.launch(
                WalletChoiceTokensActivity.newIntent(
                    ParticleNetwork.context,
                    true,
                    true,
                    viewModel.c?.address ?: ""
                )
            )
        }
        vs5.a(binding.l) {
            viewModel.c ?: return@a
            viewModel.d_3 ?: return@a

            val temp = viewModel.c
            viewModel.c = viewModel.d_3
            viewModel.d_3 = temp

            refreshTopToken()
            refreshBottomToken()
            refreshMaxAmountStr()
            // Clearing the text fires afterTextChanged, so updateFiatValue runs with the empty
            // amount.
            binding.e.setText("")
            resetSwapInfo()
            clearErrorText()
        }
        vs5.a(binding.p) {
            viewModel.c ?: return@a
            @Suppress("UNCHECKED_CAST")
            lifecycleScope.launch(block = n36(this, null) as suspend CoroutineScope.() -> Unit)
        }
        vs5.a(binding.k) {
            val supportFragmentManager = this.supportFragmentManager
            ie.a.a(
                supportFragmentManager,
                getString(R.string.pn_slippage_tolerance_title),
                getString(R.string.pn_slippage_tolerance_content)
            )
        }
        vs5.a(binding.j) {
            val supportFragmentManager = this.supportFragmentManager
            ie.a.a(
                supportFragmentManager,
                getString(R.string.pn_price_impact_title),
                getString(R.string.pn_price_impact_content)
            )
        }

        vs5.a(binding.q) {
            val supportFragmentManager = this.supportFragmentManager
            val slippage = binding.C.text.toString()
            val slippageHintFragment = cd()
            val bundle = Bundle()
            bundle.putString("KEY", slippage)
            slippageHintFragment.arguments = bundle
            slippageHintFragment.show(supportFragmentManager, "javaClass")
            slippageHintFragment.G = { value ->
                binding.C.text = value
                refreshQuoteForAmount()
            }
        }

        // Returning true consumes every editor action, not only DONE.
        binding.e.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> com.blankj.utilcode.util.b.b(v)
            }
            true
        }

        binding.e.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateFiatValue()
            }
        })

        vs5.a(binding.b) {
            // approvedInfo must be set before this button is clicked, in either branch.
            val info = approvedInfo!!
            if (!isWalletConnected()) {
                val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!
                connectAdapter.connect(null, l06(this))
                if (connectAdapter is WalletConnectAdapter) {
                    val wcUri = connectAdapter.qrCodeUri()
                    walletConnectQRFragment =
                        WalletConnectQRFragment.show(supportFragmentManager, wcUri!!)
                }
            } else {
                @Suppress("UNCHECKED_CAST")
                lifecycleScope.launch(block = bz5(this, info, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        vs5.a(binding.o) {
            val chains = ParticleWallet.supportChainInfos.filter {
                it.isMainnet
            }
            if (chains.size > 1 || ParticleWalletSetting.isShowTestNetwork) {
                launcherResult.launch(
                    ChainChangeActivity.createIntent(
                        this@SwapActivity,
                        tr5.SWAP,
                        ParticleNetwork.isBiconomyModeEnable()
                    )
                )
            }
        }
    }
    override fun setObserver() {
        super.setObserver()
        // Registered here because registerForActivityResult must be called before the activity is
        // started. The click listeners use launcherResult only when clicked.
        launcherResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(it)
        }
        com.blankj.utilcode.util.b.c(this) { height ->
            if (height == 0) {
                // Once the keyboard has been shown, every later zero height refreshes the quote
                // and resets the countdown.
                if (isKeyboardShown) {
                    refreshQuoteForAmount()
                    resetCountdown()
                }
            } else {
                isKeyboardShown = true
            }
        }
        viewModel.a.observe(this) {
            updateFiatValue()
        }
        vs5.a(binding.c) {
            if (ParticleNetwork.isEvmChain() && !isWalletConnected()) {
                val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!
                connectAdapter.connect(null, p66())
                if (connectAdapter is WalletConnectAdapter) {
                    WalletConnectTabFragment().setConnectCallback(l(0))
                }
                return@a
            }
            // Prefers the balance-reduced amount set by getQuoteSOL over the typed amount.
            viewModel.b = lastSwapAmount ?: ii3.b(
                p66.a(binding.e, "0").toDouble(),
                viewModel.c!!.decimals
            )
            viewModel.e = qq5.f(
                viewModel.b,
                viewModel.c!!.decimals,
                null,
                null,
                viewModel.c!!.decimals
            )
            viewModel.f = binding.B.text.toString()
            viewModel.g = binding.x.text.toString()
            viewModel.j = binding.C.text.toString().toFloat()
            // The countdown stops while the confirmation dialog is open, so the quote shown there
            // is not refreshed underneath.
            countdownJob?.cancel()
            val supportFragmentManager = this@SwapActivity.supportFragmentManager
            val callback = j56(this)
            val confirmSwapDialog = ae()
            confirmSwapDialog.H = callback
            confirmSwapDialog.show(supportFragmentManager, "")
        }
    }

    /**
     * 200 picks the from token, 300 the to token and 400 a chain change. A missing token result
     * returns without changes.
     */
    private fun onActivityResult(it: ActivityResult) {
        if (it.resultCode == 200) {
            updateTokenBalance(it.data?.getStringExtra("SEARCH_ITEM_RESULT") ?: return, false)
        } else if (it.resultCode == 300) {
            updateTokenBalance(it.data?.getStringExtra("SEARCH_ITEM_RESULT") ?: return, true)
        } else if (it.resultCode == 400) {
            val name = it.data?.getStringExtra("CHAIN_CHANGE_CHAIN_NAME_RESULT")
            val id = it.data?.getLongExtra("CHAIN_CHANGE_CHAIN_ID_RESULT", 0L)
            // An id and name that match no chain fall back to Ethereum; a missing name makes the
            // !! throw.
            val chain = ChainInfo.Companion.getChain(id!!, name!!) ?: ChainInfo.Ethereum
            val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
            // On this adapter the chain is switched first, and the screen updates only on success.
            if (connectAdapter is IParticleConnectAdapter) {
                connectAdapter.switchChain(chain, object : ResultCallback {
                    override fun failure() {
                        ToastyUtil.showError(R.string.pn_failed)
                    }

                    override fun success() {
                        switchChain2(chain)
                    }

                })
            } else {
                switchChain2(chain)
            }
        }
    }
}
