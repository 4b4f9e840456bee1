/*
 * Runs a token swap screen that shows either a native swap form or, where isSupportedDAppSwap
 * holds for the chain, a DAppBrowserFragment opened at the chain's dAppSwapUrl. In the native
 * form, the chosen pair lives in viewModel.fromCurrency and viewModel.toCurrency, and the stored
 * raw balance of the from token is cached in fromTokenAmount. The pair is filled from the launch
 * SwapConfig, the token picker results or native-coin defaults. Amount edits, keyboard closing,
 * slippage choice and token changes all lead to refreshQuoteForAmount, which checks the balance
 * and then quotes through SwapQuoteEvmCoroutine or getQuoteSOL. A quote fills the receive, rate,
 * fee and price impact rows, enables swap and starts a countdown, and pressing swap copies the
 * shown values into the view model for SwapConfirmDialog.
 */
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
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.walletconnect.AmountConverter
import com.walletconnect.AmountFormatter
import com.walletconnect.ApproveSwapCoroutine
import com.walletconnect.DecimalFormatter
import com.walletconnect.EditTextUtils
import com.walletconnect.PnActivitySwapBinding
import com.walletconnect.SwapChoiceDialog
import com.walletconnect.SwapConfirmDialog
import com.walletconnect.SwapConnectCallback
import com.walletconnect.SwapConfirmDismissCallback
import com.walletconnect.SwapDialogState
import com.walletconnect.SwapMode
import com.walletconnect.SwapQuoteEvmCoroutine
import com.walletconnect.SwapTabConnectCallback
import com.walletconnect.SwapTipsDialog
import com.walletconnect.SwapUtils
import com.walletconnect.SwapViewModel
import com.walletconnect.SwapMaxAmount
import com.walletconnect.getChainNameVersion
import com.walletconnect.SwapCountDownCoroutine
import com.walletconnect.throttleClick
import com.zendetor.api.logic.RatesLogic
import com.zendetor.api.logic.TokenNFTListLogic
import com.zendetor.base.ParticleNetwork.fiatCoin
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

/**
 * The view binding is PnActivitySwapBinding, built from pn_activity_swap through BaseActivity. The
 * internal members are visible to the helper classes that are handed this activity, such as
 * SwapQuoteEvmCoroutine, SwapMaxAmount, ApproveSwapCoroutine and SwapConfirmDismissCallback.
 */
class SwapActivity : BaseActivity<PnActivitySwapBinding>(R.layout.pn_activity_swap) {
    companion object {
        /**
         * Builds the launch intent. The config travels as a Parcelable extra under
         * KEY_TOKENADDRESS, which initSwapConfig reads back. A null config gives an intent with no
         * extra, so the screen starts from the native coin.
         */
        fun createIntent(context: Context, swapConfig: SwapConfig?): Intent {
            // A null config or an empty amount skips the number check, so a config that only names
            // addresses is accepted.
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

        /** The rate observer, as SwitchObserver (its default kind) calls it. */
        @JvmStatic
        fun onRateChanged(activity: SwapActivity, rate: Double?) = activity.updateFiatValue()
    }
    /**
     * Not read in the code shown here.
     */
    internal val countdownIntervalMillis = 1000L
    private var resumeJob: Job? = null
    /**
     * Seconds left on the quote countdown; resetCountdown puts it back to 15 and shows it as 0:15.
     */
    internal var countdownSeconds = 15
    /**
     * Stored row for the chain's native coin. It supplies the decimals for network fees and for
     * the default from token, and it stays null when the database has no such row.
     */
    private var tokenInfoJoinSplTokenRates: TokenInfoJoinSplTokenRates? = null
    /**
     * Registered in setObserver and shared by both token pickers and the chain picker, which
     * onActivityResult tells apart by result code. Launching it before setObserver has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>
        private set
    /**
     * onResume only refreshes the quote while this is non-null.
     */
    internal var connectAdapter: IConnectAdapter? = null
    internal var walletConnectQRFragment: WalletConnectQRFragment? = null
    val viewModel: SwapViewModel by viewModels()
    /**
     * Set when the soft keyboard first opens and never cleared in this class, so after that first
     * opening every keyboard close refreshes the quote.
     */
    private var isKeyboardShown = false
    private var dAppBrowserFragment: DAppBrowserFragment? = null
    /**
     * Raw balance of the from token in smallest units, loaded by refreshMaxAmountStr and zero when
     * no row exists. It stays null until the first load finishes, and refreshQuoteForAmount does
     * nothing while it is null.
     */
    private var fromTokenAmount: BigInteger? = null
    /**
     * One quote request at a time: each new request cancels this job before starting its own.
     */
    internal var quoteJob: Job? = null
    private var countdownJob: Job? = null
    /**
     * Raw amount lowered by getQuoteSOL so that a native-coin swap leaves room for fees. When set,
     * the swap button uses it instead of the typed amount; refreshQuoteForAmount clears it before
     * every new quote.
     */
    internal var lastSwapAmount: BigInteger? = null
    /**
     * The approve button reads this with !!, so it has to be set before that button can be
     * pressed.
     */
    internal var approvedInfo: ApprovedInfo? = null

    /**
     * A token as the screen shows it. address is Constants.NATIVE for the chain coin, logoURI is
     * handed straight to Coil as request data and holds either a token logo or the chain icon, and
     * decimals scales UI amounts to raw integers.
     */
    data class SwapTokenInfo(
        val address: String,
        val name: String,
        val logoURI: Any,
        val decimals: Int
    )

    /**
     * If the native token has no stored row, TokenNFTListLogic.updateTokenNFTInfo and
     * RatesLogic.updateRates run once and the row is read again.
     * Their failures are only printed, so tokenInfoJoinSplTokenRates can still be null afterwards.
     */
    internal suspend fun loadSwapData() {
        tokenInfoJoinSplTokenRates = getTokenInfoJoin(Constants.NATIVE)
        if (tokenInfoJoinSplTokenRates == null) {
            // The progress dialog covers only the slow network refresh; finally closes it whether
            // the refresh succeeds or throws.
            SwapDialogState.show(this)
            try {
                TokenNFTListLogic.updateTokenNFTInfo(ParticleNetwork.getWalletAddress(), true)
                RatesLogic.updateRates(ParticleNetwork.getWalletAddress())
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                SwapDialogState.animationDrawable?.stop()
                SwapDialogState.dialog?.dismiss()
            }
        }
        /**
         * Read again in every case, so a row written by the refresh above is picked up.
         */
        tokenInfoJoinSplTokenRates = getTokenInfoJoin(Constants.NATIVE)
        /**
         * Must run before the refresh calls, which read viewModel.fromCurrency and viewModel.toCurrency set here.
         */
        initSwapConfig()
        refreshTopToken()
        refreshBottomToken()
        refreshMaxAmountStr()
        /**
         * The rate fetch is skipped when initSwapConfig could not set a from token.
         */
        val fromToken = viewModel.fromCurrency
        if (fromToken != null) {
            viewModel.getRate(fromToken.address)
        }
    }

    /**
     * Asks the EVM API whether the wallet must approve fromTokenAddress before swapping amount raw
     * units into toTokenAddress. The answer is returned and not stored in approvedInfo.
     */
    internal suspend fun checkApprove(fromTokenAddress: String, amount: BigInteger, toTokenAddress: String): ApprovedInfo {
        return ParticleNetwork.evm.swapCheckApprove(
            ParticleNetwork.getWalletAddress(),
            fromTokenAddress,
            amount,
            toTokenAddress
        )
    }

    /**
     * Requests the swap for the current pair, with the slippage label parsed as a Float, so "1.5"
     * becomes 1.5f. The result goes into viewModel.swapResp, and both tokens must be set or the !!
     * throws.
     */
    internal suspend fun getSwap(amount: BigInteger, walletAddress: String) {
        viewModel.swapResp = viewModel.getSwap(
            viewModel.fromCurrency!!.address,
            viewModel.toCurrency!!.address,
            amount,
            binding.tvSlippageValue.text.toString().toFloat(),
            walletAddress
        )
    }

    /**
     * Looks up the stored row for the current wallet, chain name, chain id and token address. It
     * returns null when that token has never been stored for this chain.
     */
    internal suspend fun getTokenInfoJoin(address: String): TokenInfoJoinSplTokenRates? {
        val network = ParticleNetwork
        return DBService.tokenInfoDao.getTokenInfoJoinByAddress(
            ParticleNetwork.getWalletAddress(),
            network.chainName,
            network.chainId,
            address
        )
    }

    /**
     * Fills the pair from the launch config. A side is taken only when its address is non-empty
     * and the database has a row for it on the current chain; otherwise that side keeps the value
     * it already had.
     */
    private suspend fun initSwapConfig() {
        val swapConfig = intent.getParcelableExtra<SwapConfig>("KEY_TOKENADDRESS")

        val fromTokenSplToken = swapConfig?.let {
            val network = ParticleNetwork
            DBService.splTokenDao.getSplToken(
                network.chainName,
                network.chainId,
                swapConfig.fromTokenAddress
            )
        }
        val toTokenSplToken = swapConfig?.let {
            val network = ParticleNetwork
            DBService.splTokenDao.getSplToken(
                network.chainName,
                network.chainId,
                swapConfig.toTokenAddress
            )
        }

        if (swapConfig != null && !TextUtils.isEmpty(swapConfig.fromTokenAddress) && fromTokenSplToken != null) {
            // A row without an address counts as the native coin, and a native row shows the chain
            // icon instead of its stored logo. updateTokenBalance builds its tokens the same way.
            viewModel.fromCurrency = SwapTokenInfo(
                fromTokenSplToken.address ?: Constants.NATIVE,
                fromTokenSplToken.symbol ?: ParticleNetwork.getChainNameVersion(),
                if (fromTokenSplToken.address != Constants.NATIVE) fromTokenSplToken.logoURI
                else ParticleNetwork.getChainInfo().icon,
                fromTokenSplToken.decimals
            )
        }
        if (swapConfig != null && !TextUtils.isEmpty(swapConfig.toTokenAddress) && toTokenSplToken != null) {
            viewModel.toCurrency = SwapTokenInfo(
                toTokenSplToken.address ?: Constants.NATIVE,
                toTokenSplToken.symbol ?: ParticleNetwork.getChainNameVersion(),
                if (toTokenSplToken.address != Constants.NATIVE) toTokenSplToken.logoURI
                else ParticleNetwork.getChainInfo().icon,
                toTokenSplToken.decimals
            )
        }

        // Without a config the from token defaults to native. If the native row is missing, the !!
        // throws, the exception is printed, and viewModel.fromCurrency stays as it was.
        if (swapConfig == null) {
            try {
                viewModel.fromCurrency = SwapTokenInfo(
                    Constants.NATIVE,
                    ParticleNetwork.getChainInfo().nativeCurrency.symbol,
                    ParticleNetwork.getChainInfo().icon,
                    tokenInfoJoinSplTokenRates!!.tokenInfo.decimals
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A missing config or amount leaves the field empty.
        binding.etAmount.setText(swapConfig?.fromTokenUIAmount ?: "")
        refreshMaxAmountStr()
        // Re-reads both sides from the database only when a full pair and an amount are present.
        // Each of these updates ends by asking for a quote.
        if (viewModel.fromCurrency != null && viewModel.toCurrency != null && !TextUtils.isEmpty(
                binding.etAmount.text.toString()
            )
        ) {
            updateTokenBalance(viewModel.fromCurrency!!.address, false)
            updateTokenBalance(viewModel.toCurrency!!.address, true)
        }
    }

    /**
     * Waits three seconds, then asks once whether the transaction with this hash is confirmed; it
     * does not retry by itself. Cancelling the coroutine during the wait throws
     * CancellationException.
     */
    internal suspend fun checkTransConfirmed(hash: String): Boolean {
        delay(3000)
        return ParticleNetwork.evm.checkTransactionConfirmed(hash)
    }

    /**
     * Both branches make the button visible. It reads Connect while the EVM adapter is
     * disconnected, and otherwise shows the approve label with the from token name, which must be
     * set.
     */
    internal fun updateApproveButtonText() {
        if (!isWalletConnected()) {
            binding.btApprove.visibility = View.VISIBLE
            binding.btApprove.text = getString(R.string.pn_connect)
        } else {
            binding.btApprove.visibility = View.VISIBLE
            binding.btApprove.text =
                getString(R.string.pn_swap_approve, viewModel.fromCurrency!!.name)
        }
    }

    /**
     * The quote is refreshed on return to the screen only after connectAdapter has been set. Any
     * earlier resume refresh still running is cancelled first, and the connection is checked
     * inside the coroutine.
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
        // Balances the soft-input listener registered in setObserver.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    /**
     * Runs on the main thread because it updates views. EventBus delivers it only while this
     * object is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChainChangeEvent) {
        updateChainInfo()
    }

    /**
     * Mainnet names lose the " Mainnet" suffix, so "Ethereum Mainnet" shows as "Ethereum", while
     * testnet names stay whole. The arrow shows only when there is a chain to switch to: more than
     * one mainnet, or testnets enabled, which is the same test the chain change click uses.
     */
    fun updateChainInfo() {
        val network = ParticleNetwork
        val showName = if (network.getChainInfo().isMainnet) {
            network.getChainInfo().fullname.replace(" Mainnet", "")
        } else {
            network.getChainInfo().fullname
        }
        binding.chainName.text = showName
        val a: ImageView = binding.ivChainIcon
        val imageLoader = Coil.imageLoader(a.context)
        val request = ImageRequest.Builder(a.context)
        request.data(network.getChainInfo().icon)
        request.target(a)
        imageLoader.enqueue(request.build())
        val chains = ParticleWallet.supportChainInfos.filter {
            it.isMainnet
        }
        if (chains.size > 1 || ParticleWalletSetting.isShowTestNetwork) {
            binding.ivChainArrow.visibility = View.VISIBLE
        } else {
            binding.ivChainArrow.visibility = View.GONE
        }
    }

    internal fun disableSwapButton() {
        binding.btSwapToken.isEnabled = false
    }
    internal fun enableSwapButton() {
        binding.btSwapToken.isEnabled = true
    }
    internal fun clearErrorText() {
        binding.tvAmountErrorInfo.text = ""
    }
    internal fun showTooLessError() {
        binding.tvAmountErrorInfo.text = getString(R.string.pn_swap_too_less)
    }
    private fun showInsufficientBalance() {
        binding.tvAmountErrorInfo.text = getString(R.string.pn_not_enough_balance)
    }
    internal fun hideApproveButton() {
        binding.btApprove.visibility = View.GONE
    }
    /**
     * priceImpactPct is a fraction: 0.0123 becomes 1.23 and is shown as "1.23%" after a second
     * pass through formatDecimal with 2. A value under 0.1 after rounding to 4 places shows as
     * "<0.1%".
     */
    private fun updatePriceImpact(priceImpactPct: Double) {
        val priceImpact = BigDecimal.valueOf(priceImpactPct * 100)
        val priceImpactFormat = DecimalFormatter.formatDecimal(priceImpact, 4)
        if (priceImpactFormat.toDouble() < 0.1) {
            binding.tvPriceImpactValue.text = "<0.1%"
        } else {
            binding.tvPriceImpactValue.text = "${DecimalFormatter.formatDecimal(priceImpactFormat, 2)}%"
        }
    }
    /**
     * The fee is in the native coin's smallest units, so 21000000000000 with 18 decimals shows as
     * 0.000021 followed by getChainNameVersion(). Nothing changes while the native row is missing.
     */
    internal fun updateNetworkFee(fee: BigInteger) {
        val tokenInfo = tokenInfoJoinSplTokenRates
        if (tokenInfo != null) {
            binding.tvNetworkFeeValue.text = DecimalFormatter.formatDecimal(
                AmountConverter.toUiAmount(tokenInfo.tokenInfo.decimals, fee),
                tokenInfo.tokenInfo.decimals
            ).toPlainString() + " " + ParticleNetwork.getChainNameVersion()
        }
    }
    /**
     * Despite its name, this shows the quote countdown panel and restarts SwapCountDownCoroutine,
     * cancelling any countdown that is already running.
     */
    internal fun showLoading() {
        binding.rlCountDown.visibility = View.VISIBLE
        countdownJob?.cancel()
        countdownJob = lifecycleScope.launch(block = SwapCountDownCoroutine())
    }
    /**
     * Scales a raw output amount by the to token's decimals for the receive field. Nothing is
     * shown until both sides are chosen.
     */
    internal fun showBalance(balance: BigInteger) {
        if (viewModel.fromCurrency != null && viewModel.toCurrency != null) {
            binding.tvReceiveAmount.text = AmountConverter.toUiAmount(viewModel.toCurrency!!.decimals, balance).toPlainString()
        }
    }
    /**
     * Rebuilds one side of the pair from its stored row and redraws it. The completion handler
     * asks for a quote in every case: when the row is missing and the coroutine returns early, and
     * also when it is cancelled.
     */
    private fun updateTokenBalance(address: String, toToken: Boolean) {
        lifecycleScope.launch {
            val network = ParticleNetwork
            val splToken = DBService.splTokenDao.getSplToken(
                network.chainName,
                network.chainId,
                address
            ) ?: return@launch
            val tokenInfo = SwapTokenInfo(
                splToken.address ?: Constants.NATIVE,
                splToken.symbol ?: ParticleNetwork.getChainNameVersion(),
                if (splToken.address != Constants.NATIVE) splToken.logoURI
                else ParticleNetwork.getChainInfo().icon,
                splToken.decimals
            )
            if (toToken) {
                viewModel.toCurrency = tokenInfo
                refreshBottomToken()
            } else {
                viewModel.fromCurrency = tokenInfo
                refreshTopToken()
                refreshMaxAmountStr()
            }
        }.invokeOnCompletion {
            refreshQuoteForAmount()
        }
    }
    private fun updateSlippageDefault() {
        // getSwap and the swap button parse this text as the slippage value.
        binding.tvSlippageValue.text = if (ParticleNetwork.isEvmChain()) "1.5" else "0.5"
    }

    /**
     * Clears the quote results and puts slippage back to the chain default, so a slippage the user
     * picked is lost here.
     */
    internal fun resetSwapInfo() {
        binding.tvReceiveAmount.text = ""
        binding.tvRateValue.text = "-"
        updateSlippageDefault()
        binding.tvNetworkFeeValue.text = "-"
        binding.tvPriceImpactValue.text = "-"
        binding.tvReceiveAmount.text = ""
    }
    /**
     * Hides and stops the countdown and shows the full 0:15 again.
     */
    internal fun resetCountdown() {
        binding.rlCountDown.visibility = View.GONE
        countdownJob?.cancel()
        countdownSeconds = 15
        binding.tvCountDown.text = "0:${String.format("%02d", countdownSeconds)}"
    }

    /**
     * Picks one of the two layouts. For dApp swap, the web fragment replaces whatever webContainer
     * holds. For native swap, the form is reset with init, and a web fragment added earlier is
     * removed.
     */
    internal fun updateSwapMode() {
        if (ParticleNetwork.getChainInfo().isSupportedDAppSwap()) {
            binding.rlNativeSwap.visibility = View.GONE
            binding.webContainer.visibility = View.VISIBLE
            updateChainInfo()
            dAppBrowserFragment = DAppBrowserFragment.newInstance(ParticleNetwork.getChainInfo().dAppSwapUrl, true)
            supportFragmentManager.beginTransaction().replace(R.id.webContainer, dAppBrowserFragment!!).commit()
        } else {
            binding.rlNativeSwap.visibility = View.VISIBLE
            binding.webContainer.visibility = View.GONE
            init()
            val fragment = dAppBrowserFragment ?: return
            if (!fragment.isAdded) {
                return
            }
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }
    /**
     * Only adapters that support EVM are checked. With no adapter, or one without EVM, the wallet
     * counts as connected. ParticleWallet.wallet must be set or the !! throws.
     */
    private fun isWalletConnected(): Boolean {
        val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
        if (connectAdapter != null
            && connectAdapter.supportChains.contains(ChainType.EVM)
        ) {
            return connectAdapter.connected(ParticleWallet.wallet!!.address)
        } else {
            return true
        }
    }

    /**
     * Resets the native form for the current chain. It clears the to token, the quote, the errors,
     * the approve button and the countdown, then shows the unknown-token icon with a select
     * prompt. Price impact rows appear only on non-EVM chains.
     */
    fun init() {
        updateSlippageDefault()
        updateChainInfo()
        if (ParticleNetwork.isEvmChain()) {
            binding.tvPriceImpactValue.visibility = View.GONE
            binding.tvPriceImpact.visibility = View.GONE
            binding.ivPriceTip.visibility = View.GONE
        } else {
            binding.tvPriceImpactValue.visibility = View.VISIBLE
            binding.tvPriceImpact.visibility = View.VISIBLE
            binding.ivPriceTip.visibility = View.VISIBLE
        }

        viewModel.toCurrency = null
        resetSwapInfo()
        clearErrorText()
        disableSwapButton()
        binding.btApprove.visibility = View.GONE
        resetCountdown()
        val a: ImageView = binding.ivBottomTokenIcon
        val imageLoader = Coil.imageLoader(a.context)
        val request = ImageRequest.Builder(a.context)
        request.data(R.drawable.pn_ic_token_unknown)
        request.target(a)
        imageLoader.enqueue(request.build())
        binding.tvBottomTokenName.text = getString(R.string.pn_select_a_token)
        // The fee group is hidden when isBiconomyModeEnable() is true; this method never sets it
        // visible.
        if (ParticleNetwork.isBiconomyModeEnable()) {
            binding.groupNetworkFee.visibility = View.GONE
        }
    }

    fun switchChain2(chainInfo: ChainInfo) {
        // The from token becomes the target chain's native coin before the switch starts.
        viewModel.fromCurrency = SwapTokenInfo(
            Constants.NATIVE,
            chainInfo.nativeCurrency.symbol,
            chainInfo.icon,
            chainInfo.nativeCurrency.decimals,
        )
        // The completion handler is picked when invokeOnCompletion is called, from the target
        // chain, not when setChain finishes. It runs on success, failure or
        // cancellation alike.
        lifecycleScope.launch {
            ParticleConnect.setChain(chainInfo)
        }.invokeOnCompletion(
            if (chainInfo.isSupportedSwap) {
                { _: Throwable? ->
                    SwapDialogState.show(this@SwapActivity)
                    ParticleConnect.setChain(chainInfo)
                    init()
                    lifecycleScope.launch {
                        SwitchChainCoroutine(this@SwapActivity)()
                    }
                }
            } else {
                { cause: Throwable? ->
                    SwitchChainCallback(chainInfo, this@SwapActivity)(cause)
                }
            }
        )
    }

    /**
     * Runs on every amount edit and every rate change, and returns at once while no from token is
     * set. It resets the countdown and shows amount times rate, so 2 at a rate of 1800 gives about
     * 3600. A null rate or a balance not yet loaded throws, and the exception is only printed,
     * which skips the later steps.
     */
    private fun updateFiatValue() {
        if (viewModel.fromCurrency == null) return
        try {
            resetCountdown()
            val amountText = EditTextUtils.textOrDefault(binding.etAmount, "0")
            if (amountText.toDouble() > 0.0) {
                val value = amountText.toDouble() * viewModel.rateLiveData.value!!
                binding.tvUsd.text = AmountFormatter.formatNumber(
                    "\u2248",
                    3,
                    value,
                    " " + ParticleNetwork.fiatCoin.name
                )
            } else {
                // A zero amount disables swap and clears the receive value, and the balance check
                // below is skipped.
                binding.tvUsd.text = "\u22480 " + ParticleNetwork.fiatCoin.name
                disableSwapButton()
                binding.tvReceiveAmount.text = ""
            }
            val amount = EditTextUtils.textOrDefault(binding.etAmount, "0").toDouble()
            if (amount <= 0.0) {
                return
            }
            // The typed amount is scaled to raw units before being compared with the stored
            // balance, so 1.5 with 6 decimals becomes 1500000.
            if (AmountConverter.convertAmount(amount, viewModel.fromCurrency!!.decimals).compareTo(fromTokenAmount!!) > 0) {
                showInsufficientBalance()
            } else {
                clearErrorText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Quotes a non-EVM swap for inAmount raw units, or for the typed amount when inAmount is null.
     * An empty quote list clears the results, and a zero input or output shows the too-less error.
     * Each early exit closes the progress dialog itself.
     */
    private fun getQuoteSOL(inAmount: BigInteger?) {
        LogUtils.d("swaplog", "getQuoteSOL:$inAmount")
        val uiAmount = EditTextUtils.textOrDefault(binding.etAmount, "0").toDouble()
        if (uiAmount <= 0.0) {
            return
        }
        SwapDialogState.show(this)
        disableSwapButton()
        quoteJob?.cancel()
        quoteJob = lifecycleScope.launch {
            try {
                if (viewModel.fromCurrency == null || viewModel.toCurrency == null) {
                    return@launch
                }
                val amount = inAmount ?: AmountConverter.convertAmount(uiAmount, viewModel.fromCurrency!!.decimals)
                if (amount.compareTo(BigInteger.valueOf(0L)) == 0) {
                    showTooLessError()
                    SwapDialogState.animationDrawable?.stop()
                    SwapDialogState.dialog?.dismiss()
                    return@launch
                }
                val quotes = viewModel.getQuoteSOL(viewModel.fromCurrency!!.address, viewModel.toCurrency!!.address, amount)
                if (quotes.isEmpty()) {
                    resetSwapInfo()
                    SwapDialogState.animationDrawable?.stop()
                    SwapDialogState.dialog?.dismiss()
                    return@launch
                }
                val quote = quotes[0]
                if (quote.outAmount.compareTo(BigInteger.valueOf(0L)) == 0) {
                    showTooLessError()
                    SwapDialogState.animationDrawable?.stop()
                    SwapDialogState.dialog?.dismiss()
                    return@launch
                }
                // Both balance checks below use the native balance, whichever token is being
                // swapped.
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
                // For example, a minimum of 2000000 and fees of 5000 give 2000000 + 1000000 + 5000
                // = 3005000, and any balance below that counts as insufficient.
                if (balance.compareTo(serviceCharge) < 0) {
                    SwapDialogState.animationDrawable?.stop()
                    SwapDialogState.dialog?.dismiss()
                    showInsufficientBalance()
                    return@launch
                }
                // When the native coin is swapped and the amount would leave less than
                // serviceCharge, the amount is cut to balance minus serviceCharge and quoted
                // again. For example, balance 10000000, amount 9000000 and charge 3005000 give a
                // new quote for 6995000. That new call cancels this job before launching its own.
                if (viewModel.fromCurrency!!.address == Constants.NATIVE) {
                    if (amount.add(serviceCharge).compareTo(balance) > 0) {
                        val adjustedAmount = balance.subtract(serviceCharge)
                        lastSwapAmount = adjustedAmount
                        getQuoteSOL(adjustedAmount)
                        LogUtils.d(
                            "swaplog",
                            "\u91cd\u65b0\u83b7\u53d6\u8def\u5f84 inTokenAmount:$adjustedAmount"
                        )
                        return@launch
                    }
                }
                // Stored only after all checks pass, so a failed or too-small quote leaves the
                // previous viewModel.solQuote in place.
                viewModel.solQuote = quote
                enableSwapButton()
                SwapDialogState.animationDrawable?.stop()
                SwapDialogState.dialog?.dismiss()
                showLoading()
            } catch (e: CancellationException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
                SwapDialogState.animationDrawable?.stop()
                SwapDialogState.dialog?.dismiss()
            }
        }
    }

    /**
     * Also fetches the rate for the new from token in a separate coroutine. Nothing happens while
     * no from token is set.
     */
    internal fun refreshTopToken() {
        val info = viewModel.fromCurrency
        if (info == null) return
        binding.tvTopTokenName.text = info.name
        val view: ImageView = binding.ivTopTokenIcon
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
        request.data(info.logoURI)
        request.target(view)
        imageLoader.enqueue(request.build())
        lifecycleScope.launch {
            viewModel.getRate(info.address)
        }
    }
    internal fun refreshBottomToken() {
        // With no to token, the placeholder set by init stays in place.
        val token = viewModel.toCurrency ?: return
        binding.tvBottomTokenName.text = token.name
        val view: ImageView = binding.ivBottomTokenIcon
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
        request.data(token.logoURI)
        request.target(view)
        imageLoader.enqueue(request.build())
    }
    /**
     * Loads the from token's raw balance into fromTokenAmount, using zero when no row exists, then
     * shows the max text from SwapUtils. Because this runs in a coroutine, fromTokenAmount can
     * still hold the previous token's balance just after a token change.
     */
    internal fun refreshMaxAmountStr() {
        lifecycleScope.launch {
            val fromToken = viewModel.fromCurrency ?: return@launch
            fromTokenAmount = try {
                getTokenInfoJoin(viewModel.fromCurrency!!.address)!!.tokenInfo.amount
            } catch (e: Exception) {
                BigInteger.valueOf(0L)
            }
            val tokenInfo = getTokenInfoJoin(fromToken.address)
            binding.tvBalance.text = SwapUtils.getSendMaxText(fromToken.address, tokenInfo)
        }
    }

    /**
     * Shared entry point for quotes. It does nothing until both tokens and the balance are known
     * and the amount is above zero. An amount above the balance shows the insufficient error
     * instead of a quote.
     */
    internal fun refreshQuoteForAmount() {
        if (viewModel.fromCurrency == null || viewModel.toCurrency == null || fromTokenAmount == null) {
            return
        }
        val fromAmount = EditTextUtils.textOrDefault(binding.etAmount, "0")
        if (fromAmount.toDouble() <= 0) {
            return
        }
        val fAmount = AmountConverter.convertAmount(fromAmount.toDouble(), viewModel.fromCurrency!!.decimals)
        LogUtils.e("swaplog", "inTokenAmount:$fAmount fromTokenAmount:$fromTokenAmount")
        if (fAmount.compareTo(fromTokenAmount!!) > 0) {
            showInsufficientBalance()
            return
        }
        // The typed amount takes over again from any fee-adjusted amount left by an earlier quote.
        lastSwapAmount = null
        if (ParticleNetwork.isEvmChain()) {
            val amountstr = EditTextUtils.textOrDefault(binding.etAmount, "0")
            if (amountstr.toDouble() <= 0) {
                return
            }

            SwapDialogState.show(this)
            disableSwapButton()
            quoteJob?.cancel()
            // SwapQuoteEvmCoroutine receives the activity and the amount as a UI number, not raw
            // units.
            quoteJob = lifecycleScope.launch { SwapQuoteEvmCoroutine(this@SwapActivity, amountstr.toDouble()) }
        } else {
            getQuoteSOL(null)
        }
    }

    /**
     * Writes the rate so that its number is at least 1. Paying 2 A for 5 B gives "1 A ≈ 2.5 B",
     * and paying 5 A for 2 B gives "1 B ≈ 2.5 A". A zero amount on the dividing side makes the
     * division throw, and the exception is only printed.
     */
    internal fun updateExchangeRate(fromAmount: BigInteger, toAmount: BigInteger) {
        if (viewModel.fromCurrency == null || viewModel.toCurrency == null) {
            return
        }

        try {
            val tt = viewModel.toCurrency!!
            val ff = viewModel.fromCurrency!!
            val ft = AmountConverter.toUiAmount(ff.decimals, fromAmount).toDouble()
            val tf = AmountConverter.toUiAmount(tt.decimals, toAmount).toDouble()
            if (ft < tf) {
                "1 ${ff.name} ≈ ${
                    DecimalFormatter.formatDecimal(
                        BigDecimal.valueOf(tf).divide(
                            BigDecimal.valueOf(ft),
                            9,
                            BigDecimal.ROUND_HALF_UP
                        ), 4
                    ).toPlainString()
                } ${tt.name}"
            } else {
                " 1 ${tt.name} ≈ ${
                    DecimalFormatter.formatDecimal(
                        BigDecimal.valueOf(ft).divide(
                            BigDecimal.valueOf(tf),
                            9,
                            BigDecimal.ROUND_HALF_UP
                        ), 4
                    ).toPlainString()
                } ${ff.name} "
            }.also {
                binding.tvRateValue.text = it
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Loading swap data starts only on swap-capable chains, but updateSwapMode runs in every case.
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
        binding.back.throttleClick { finish() }
        // Both pickers are handed the other side's token address, and their choice comes back with
        // result code 200 or 300. The top picker opens with false as the third argument and the
        // bottom one with true.
        binding.llTopToken.throttleClick {
            launcherResult.launch(
                WalletChoiceTokensActivity.createIntent(
                    ParticleNetwork.context,
                    true,
                    false,
                    viewModel.toCurrency?.address ?: ""
                )
            )
        }
        binding.llBottomToken.throttleClick {
            launcherResult.launch(
                WalletChoiceTokensActivity.createIntent(
                    ParticleNetwork.context,
                    true,
                    true,
                    viewModel.fromCurrency?.address ?: ""
                )
            )
        }
        // Exchanging sides also clears the amount, so no quote is requested until a new amount is
        // typed. Nothing happens unless both sides are set.
        binding.ivSwapFromTo.throttleClick {
            viewModel.fromCurrency ?: return@throttleClick
            viewModel.toCurrency ?: return@throttleClick

            val temp = viewModel.fromCurrency
            viewModel.fromCurrency = viewModel.toCurrency
            viewModel.toCurrency = temp

            refreshTopToken()
            refreshBottomToken()
            refreshMaxAmountStr()
            binding.etAmount.setText("")
            resetSwapInfo()
            clearErrorText()
        }
        binding.llMax.throttleClick {
            viewModel.fromCurrency ?: return@throttleClick
            lifecycleScope.launch { SwapMaxAmount.fill(this@SwapActivity) }
        }
        binding.ivSlippageTip.throttleClick {
            val supportFragmentManager = this.supportFragmentManager
            SwapTipsDialog.Launcher.show(
                supportFragmentManager,
                getString(R.string.pn_slippage_tolerance_title),
                getString(R.string.pn_slippage_tolerance_content)
            )
        }
        binding.ivPriceTip.throttleClick {
            val supportFragmentManager = this.supportFragmentManager
            SwapTipsDialog.Launcher.show(
                supportFragmentManager,
                getString(R.string.pn_price_impact_title),
                getString(R.string.pn_price_impact_content)
            )
        }

        // The dialog receives the current slippage text under KEY. The value it returns is applied
        // through SwapChoiceListener, and then a new quote is requested.
        binding.llSlippageChoice.throttleClick {
            val supportFragmentManager = this.supportFragmentManager
            val slippage = binding.tvSlippageValue.text.toString()
            val slippageHintFragment = SwapChoiceDialog()
            val bundle = Bundle()
            bundle.putString("KEY", slippage)
            slippageHintFragment.arguments = bundle
            slippageHintFragment.show(supportFragmentManager, "javaClass")
            slippageHintFragment.callback = { value ->
                SwapChoiceListener(this).showSlippage(value)
                refreshQuoteForAmount()
            }
        }

        // Returning true consumes every editor action, not only Done.
        binding.etAmount.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> KeyboardUtils.hideSoftInput(v)
            }
            true
        }

        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateFiatValue()
            }
        })

        // approvedInfo is read first, so it must be set even when the button shows Connect. A
        // disconnected wallet starts a connection, and a WalletConnectAdapter also shows its QR
        // code, which needs qrCodeUri to be non-null. A connected wallet runs the approval
        // instead.
        binding.btApprove.throttleClick {
            val info = approvedInfo!!
            if (!isWalletConnected()) {
                val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!
                connectAdapter.connect(null, SwapConnectCallback(this))
                if (connectAdapter is WalletConnectAdapter) {
                    val wcUri = connectAdapter.qrCodeUri()
                    walletConnectQRFragment =
                        WalletConnectQRFragment.show(supportFragmentManager, wcUri!!)
                }
            } else {
                lifecycleScope.launch { ApproveSwapCoroutine.approve(this@SwapActivity, info) }
            }
        }
        // The chain picker opens only under the same condition that shows the chain arrow in
        // updateChainInfo.
        binding.llChainChange.throttleClick {
            val chains = ParticleWallet.supportChainInfos.filter {
                it.isMainnet
            }
            if (chains.size > 1 || ParticleWalletSetting.isShowTestNetwork) {
                launcherResult.launch(
                    ChainChangeActivity.createIntent(
                        this@SwapActivity,
                        SwapMode.SWAP,
                        ParticleNetwork.isBiconomyModeEnable()
                    )
                )
            }
        }
    }
    override fun setObserver() {
        super.setObserver()
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why this happens while observers are being set up.
        launcherResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(it)
        }
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height == 0) {
                if (isKeyboardShown) {
                    refreshQuoteForAmount()
                    resetCountdown()
                }
            } else {
                isKeyboardShown = true
            }
        }
        viewModel.rateLiveData.observe(this) {
            updateFiatValue()
        }
        binding.btSwapToken.throttleClick {
            // On EVM chains a disconnected wallet is connected first and the click ends there; a
            // WalletConnectAdapter also gets the tab dialog.
            if (ParticleNetwork.isEvmChain() && !isWalletConnected()) {
                val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!
                connectAdapter.connect(null, SwapConnectCallback(null))
                if (connectAdapter is WalletConnectAdapter) {
                    val fragment = WalletConnectTabFragment()
                    fragment.setConnectCallback(SwapTabConnectCallback())
                    fragment.show(supportFragmentManager, "javaClass")
                }
                return@throttleClick
            }
            // The confirmation uses the values exactly as shown on screen: lastSwapAmount wins
            // over the typed amount, and the receive and fee texts are copied as they stand.
            viewModel.amount = lastSwapAmount ?: AmountConverter.convertAmount(
                EditTextUtils.textOrDefault(binding.etAmount, "0").toDouble(),
                viewModel.fromCurrency!!.decimals
            )
            viewModel.fromAmountText = AmountFormatter.formatAmount(
                viewModel.amount,
                viewModel.fromCurrency!!.decimals,
                "",
                "",
                viewModel.fromCurrency!!.decimals
            )
            viewModel.toAmountText = binding.tvReceiveAmount.text.toString()
            viewModel.networkFeeText = binding.tvNetworkFeeValue.text.toString()
            viewModel.slippage = binding.tvSlippageValue.text.toString().toFloat()
            // The countdown stops while the confirmation dialog is open, and
            // SwapConfirmDismissCallback receives its dismissal.
            countdownJob?.cancel()
            val supportFragmentManager = this@SwapActivity.supportFragmentManager
            val callback = SwapConfirmDismissCallback(this)
            val confirmSwapDialog = SwapConfirmDialog()
            confirmSwapDialog.dismissListener = callback
            confirmSwapDialog.show(supportFragmentManager, "")
        }
    }

    private fun onActivityResult(it: ActivityResult) {
        // Codes 200 and 300 carry a picked token address, and 300 is passed to
        // reloadTokenCoroutine as true. A result without an address is ignored. The quote is
        // refreshed once the reload finishes, fails or is cancelled.
        if (it.resultCode == 200 || it.resultCode == 300) {
            val address = it.data?.getStringExtra("SEARCH_ITEM_RESULT") ?: return
            lifecycleScope.launch {
                reloadTokenCoroutine(it.resultCode == 300, address, this@SwapActivity)
            }.invokeOnCompletion {
                refreshQuoteForAmount()
            }
        } else if (it.resultCode == 400) {
            val name = it.data?.getStringExtra("CHAIN_CHANGE_CHAIN_NAME_RESULT")
            val id = it.data?.getLongExtra("CHAIN_CHANGE_CHAIN_ID_RESULT", 0L)
            // A result with no data intent or no chain name makes the !! throw. An id and name
            // pair that matches no known chain falls back to ChainInfo.Ethereum.
            val chain = ChainInfo.Companion.getChain(id!!, name!!) ?: ChainInfo.Ethereum
            val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
            // An IParticleConnectAdapter switches its own chain first: switchChain2 runs only on
            // success, and a failure shows an error toast. Any other adapter goes straight to
            // switchChain2.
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
