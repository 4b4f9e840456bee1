/*
 * Shows a wallet home screen: the summed fiat balance, the chain header, the address, three tabs
 * (tokens, collections, activity) and the action buttons. initView and every later wallet or chain
 * change go through syncAA, whose coroutine first fetches the smart account if needed and then, on
 * completion, rebuilds the tabs and header with setupContent and re-subscribes the token database
 * LiveData with setDataObserver. That LiveData feeds updateTotalToken, which shares lastTotalText
 * with the chain-change, resume and event paths that reset it. Chain picks and QR scans come back
 * through launcherResult, which setObserver must register before any click launches it, and end in
 * onLauncherResult.
 */
package com.zendetor.gui.ui.wallet.fragment

import android.app.Activity
import com.zendetor.gui.ParticleWallet.getEOAPublicAddress
import com.zendetor.gui.ParticleWallet.getEnablePay
import com.zendetor.gui.ParticleWallet.getEnableSwap
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.ParticleWallet.getWalletAddressWithTron
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import coil.load
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.alvalix.common.IParticleConnectAdapter
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ParticleNetwork.fiatCoin
import com.zendetor.base.analytics.AnalyticsAction
import com.zendetor.base.analytics.AnalyticsService
import com.zendetor.base.analytics.value
import com.zendetor.base.isSupportedBuy
import com.zendetor.base.isSupportedDAppSwap
import com.zendetor.base.isSupportedSwap
import com.zendetor.base.model.AnalyticsBody
import com.zendetor.base.model.ResultCallback
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ParticleWallet.navigatorDAppBrowser
import com.zendetor.gui.ParticleWallet.openBuy
import com.zendetor.gui.R
import com.walletconnect.FragmentCallbackAdapter
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.data.event.AAModeChangeEvent
import com.zendetor.gui.data.event.ChainChangeEvent
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.dialog.chain_change.ChainChangeActivity
import com.zendetor.gui.ui.nft_detail.WalletNftManageActivity
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity
import com.zendetor.gui.ui.wallet.viewmodel.WalletMainViewModel
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.blankj.utilcode.util.ClipboardUtils
import com.walletconnect.FormatUtils
import com.walletconnect.FragmentListPagerAdapter
import com.walletconnect.MagicIndicatorListener
import com.walletconnect.QrScanFrom
import com.walletconnect.SwapMode
import com.walletconnect.WalletMainBinding
import com.walletconnect.changeWallet
import com.walletconnect.getEOA
import com.walletconnect.isAASecurity
import com.walletconnect.throttleClick
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import kotlin.math.pow
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import network.particle.chains.ChainInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletMainFragment :
    BaseFragment<WalletMainBinding>(R.layout.pn_fragment_wallet_main),
    ViewPager.OnPageChangeListener {

    /**
     * Lazy because getString needs the fragment attached to a context; the order of titles matches
     * the order of pages added in setupContent.
     */
    private val tabTitles by lazy {
        arrayOf(getString(R.string.pn_token), getString(R.string.pn_collection), getString(R.string.pn_activity))
    }

    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    private var pagerAdapter: FragmentListPagerAdapter<BaseFragment<*>>? = null
    /**
     * Wallet seen at the last sync; onResume compares it with ParticleWallet.wallet to detect a
     * switch made on another screen.
     */
    internal var currentWallet: WalletInfo? = null
    private var tokenJob: Job? = null
    private var solJob: Job? = null
    private var shimmerHelper: ViewSkeletonScreen? = null
    private var tokenLiveData: LiveData<List<TokenInfoJoinSplTokenRates>>? = null
    /**
     * Last non-zero total text shown; null means nothing has been shown yet for the current wallet
     * and chain, so a zero total may be displayed.
     */
    private var lastTotalText: String? = null

    private val viewModel by activityViewModels<WalletMainViewModel>()

    /**
     * Sums rate times amount scaled by decimals over all tokens, e.g. rate 2.5, amount 1500000,
     * decimals 6 gives 2.5 × 1500000 / 1000000 = 3.75.
     */
    private fun updateTotalToken(tokenList: List<TokenInfoJoinSplTokenRates>) {
        var total = BigDecimal(0)
        for (tokenInfoJoinSplTokenRates in tokenList) {
            // Tokens with no rate, a zero rate or a zero integer amount add nothing, so they are
            // skipped before the BigDecimal work.
            if (tokenInfoJoinSplTokenRates.rate == 0.0 || tokenInfoJoinSplTokenRates.rate == null || tokenInfoJoinSplTokenRates.tokenInfo.amount.toInt() == 0) {
                continue
            }
            val rate = BigDecimal.valueOf(tokenInfoJoinSplTokenRates.rate!!)
            val amount = BigDecimal(tokenInfoJoinSplTokenRates.tokenInfo.amount)
            val decimals = tokenInfoJoinSplTokenRates.tokenInfo.decimals
            // Dividing by a power of ten always has a finite decimal result, so divide without a
            // scale does not throw here.
            total = total.add(
                rate.multiply(amount).divide(BigDecimal.valueOf(10.0.pow(decimals)))
            )

            LogUtils.d("FormatUtils", tokenInfoJoinSplTokenRates.tokenInfo.tokenSymbol + " rate:$rate,amount:$amount,decimals:$decimals", total)
        }
        // Floors to two places and drops trailing zeros before formatting, e.g. 3.759 becomes 3.75
        // and 3.50 becomes 3.5.
        val totalText = ParticleNetwork.fiatCoin.symbol + FormatUtils.decimalFormat.format(
            total.setScale(2, RoundingMode.FLOOR).stripTrailingZeros()
        )
        val zeroText = ParticleNetwork.fiatCoin.symbol + "0"
        // keep the last non-zero total while balances are still loading
        if (totalText == zeroText && lastTotalText != null) {
            return
        }
        if (totalText != zeroText) {
            lastTotalText = totalText
        }

        binding.tvTotalBalance.text = totalText
    }

    /**
     * Held as one instance so setDataObserver can remove it from the previous LiveData before
     * observing a new one.
     */
    private val balanceObserver = Observer { tokenList: List<TokenInfoJoinSplTokenRates> ->
        updateTotalToken(tokenList)
    }

    private fun refreshChainHeader() {
        // On mainnets the " Mainnet" suffix is dropped, e.g. "Ethereum Mainnet" shows as
        // "Ethereum"; testnet names are kept whole.
        binding.tvChainName.text = if (ParticleNetwork.getChainInfo().isMainnet) ParticleNetwork.getChainInfo().fullname.replace(" Mainnet", "") else ParticleNetwork.getChainInfo().fullname
        binding.ivIcon.load(ParticleNetwork.getChainInfo().icon)
    }

    /**
     * Runs on every syncAA completion, so the pager adapter, tab navigator and button states are
     * rebuilt for the current chain each time.
     */
    private fun setupContent() {
        pagerAdapter = FragmentListPagerAdapter(this)

        pagerAdapter!!.addFragment(WalletTokensFragment(), tabTitles[0])
        pagerAdapter!!.addFragment(WalletNFTSFragment(), tabTitles[1])
        pagerAdapter!!.addFragment(WalletActivityFragment(), tabTitles[2])

        binding.viewPager.adapter = pagerAdapter
        // Clears old listeners before adding this one and the indicator listener, so repeated
        // calls do not stack duplicate page listeners.
        binding.viewPager.clearOnPageChangeListeners()
        binding.viewPager.addOnPageChangeListener(this)

        binding.magicIndicator.setBackgroundColor(requireContext().getColor(R.color.pnBackgroundColor))
        val commonNavigator = CommonNavigator(context)
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.adapter = TabTitleAdapter(tabTitles, binding.viewPager)
        binding.magicIndicator.navigator = commonNavigator
        binding.viewPager.addOnPageChangeListener(MagicIndicatorListener(binding.magicIndicator))

        binding.tvAddress.text =
            ParticleNetwork.getWalletAddressWithTron()
        if (ParticleNetwork.isBiconomyModeEnable()) {
            binding.aaModeTag.visibility = View.VISIBLE
        } else {
            binding.aaModeTag.visibility = View.GONE
        }

        if (!ParticleWalletSetting.isSupportedAddToken()) {
            binding.ivAddToken.visibility = View.INVISIBLE
        }

        refreshChainHeader()

        // Buy is enabled only on a mainnet that supports buying; visibility is decided separately
        // by the pay setting, so the button can show while disabled.
        binding.btnBuy.isEnabled = ParticleNetwork.getChainInfo().isMainnet && ParticleNetwork.getChainInfo().isSupportedBuy()
        if (!ParticleNetwork.getEnablePay()) {
            binding.btnBuy.visibility = View.GONE
        } else {
            binding.btnBuy.visibility = View.VISIBLE
        }
        // Swap is enabled when either native swap or DApp swap is supported on the chain.
        binding.btnSwap.isEnabled =
            ParticleNetwork.getChainInfo().isSupportedSwap || ParticleNetwork.getChainInfo().isSupportedDAppSwap()
        if (!ParticleNetwork.getEnableSwap()) {
            binding.btnSwap.visibility = View.GONE
        } else {
            binding.btnSwap.visibility = View.VISIBLE
        }
        val visibleChains = ParticleWallet.supportChainInfos.filter { chainInfo -> chainInfo.isMainnet }
        // The arrow shows only when there is more than one mainnet to pick from or testnets are
        // shown; llChainChange checks the same condition before opening the picker.
        if (visibleChains.size > 1 || ParticleWalletSetting.isShowTestNetwork) {
            binding.ivChainArrow.visibility = View.VISIBLE
        } else {
            binding.ivChainArrow.visibility = View.GONE
        }

        if (ParticleNetwork.getChainInfo().isSupportWalletConnect) {
            binding.ivScan.visibility = View.VISIBLE
        } else {
            binding.ivScan.visibility = View.GONE
        }

        if (ParticleWallet.isSupportDAppBrowser()) {
            binding.ivBrowser.visibility =
                if (ParticleNetwork.getChainInfo().isSolanaChain && !ParticleNetwork.getChainInfo().isMainnet) View.GONE else View.VISIBLE
        } else {
            binding.ivBrowser.visibility = View.GONE
        }
    }

    /**
     * Any exception from the security check or from the binding is printed, and the icon keeps its
     * previous visibility.
     */
    fun refreshSecurityIcon() {
        try {
            if (ParticleWallet.wallet.isAASecurity()) {
                binding.ivSecurity.visibility = View.VISIBLE
            } else {
                binding.ivSecurity.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setDataObserver() {
        // Cancels the previous subscription job so two launches cannot race to replace
        // tokenLiveData.
        tokenJob?.cancel()
        tokenJob = lifecycleScope.launch {
            // Detaching from the old LiveData first stops balances of the previous address or
            // chain from still updating the total.
            tokenLiveData?.removeObserver(balanceObserver)
            tokenLiveData = DBService.tokenInfoDao.getAllSelectedListLiveData(ParticleNetwork.getWalletAddress(), ParticleNetwork.chainName, ParticleNetwork.chainId)
            // Bound to the view lifecycle so the observer is removed when the view is destroyed.
            tokenLiveData?.observe(viewLifecycleOwner, balanceObserver)
        }
        solJob?.cancel()
        solJob = lifecycleScope.launch {
            DBService.splTokenDao.getImageURI(ParticleNetwork.chainName, ParticleNetwork.chainId, Constants.solAddress)
        }
    }

    /**
     * In AA mode, fetches the smart account for the EOA address only when the cached lookup
     * returns null; failures are printed and not rethrown.
     */
    private fun syncAA() {
        lifecycleScope.launch {
            if (ParticleNetwork.isBiconomyModeEnable()) {
                try {
                    if (ParticleNetwork.getBiconomyService().getSmartAccountSync(ParticleNetwork.getEOAPublicAddress()) == null) {
                        ParticleNetwork.getBiconomyService().getSmartAccount(ParticleNetwork.getEOAPublicAddress())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.invokeOnCompletion {
            try {
                setupContent()
                setDataObserver()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initView() {
        viewModel.updateSecurityStatus {
            refreshSecurityIcon()
        }
        // Shows the configured wallet icon when one is set and hides the view otherwise.
        if (ParticleWalletSetting.getWalletIcon() != null) {
            binding.ivWalletIcon.visibility = View.VISIBLE
            binding.ivWalletIcon.load(ParticleWalletSetting.getWalletIcon())
        } else {
            binding.ivWalletIcon.visibility = View.GONE
        }

        // Chain is initialised before syncAA so setupContent and setDataObserver read the wallet's
        // chain.
        WalletUtils.initWalletChain()
        currentWallet = ParticleWallet.wallet
        syncAA()

        currentWallet?.let {
            // AA-security wallets log the open through logWithParticle; other wallets send an
            // active event with their chain id, falling back to Ethereum when the chain is not
            // known.
            if (it.isAASecurity()) {
                AnalyticsService.logWithParticle(AnalyticsAction.OPEN_WALLET)
            } else {
                val chainInfo = ChainInfo.getChain(it.chainId, it.chainName) ?: ChainInfo.Ethereum
                AnalyticsService.active(AnalyticsBody(it.walletName, chainInfo.id, it.getEOA(), it.getEOA(), AnalyticsAction.OPEN_WALLET.value()))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(@Suppress("UNUSED_PARAMETER") event: ChainChangeEvent) {
        // Cleared so a zero total on the new chain is shown instead of the old chain's value.
        lastTotalText = null
        // The selected wallet is read in a coroutine, so the name may update after the header
        // below is refreshed.
        lifecycleScope.launch {
            val selectedWallet = DBService.walletInfoDao.getSelectedWallet()
            selectedWallet?.let {
                binding.tvWalletName.text = selectedWallet.name
            }
        }
        currentWallet = ParticleWallet.wallet
        WalletUtils.initWalletChain()
        syncAA()
        refreshChainHeader()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEventAAMode(@Suppress("UNUSED_PARAMETER") event: AAModeChangeEvent) {
        syncAA()
    }

    override fun setListeners() {
        binding.back.throttleClick {
            requireActivity().finish()
        }

        if (ParticleWalletSetting.isHideMainBackIcon) {
            binding.back.visibility = View.GONE
        }

        binding.ivAddToken.throttleClick {
            // Page 0 opens token search, page 1 opens collection management and page 2 does
            // nothing.
            if (binding.viewPager.currentItem == 0) {
                startActivity(Intent(requireActivity(), WalletSearchTokensActivity::class.java))
            } else if (binding.viewPager.currentItem == 1) {
                startActivity(Intent(requireActivity(), WalletNftManageActivity::class.java))
            }
        }

        binding.btnSend.throttleClick {
            // sendCheck and swapCheck are called inside lifecycleScope coroutines, which are
            // cancelled with the fragment.
            lifecycleScope.launch {
                sendCheck()
            }
        }

        binding.btnBuy.throttleClick {
            ParticleNetwork.openBuy(requireActivity(), ParticleNetwork.getWalletAddressWithTron())
        }

        binding.btnReceive.throttleClick {
            PNRouter.build(RouterPath.TokenReceive).navigation()
        }

        binding.btnSwap.throttleClick {
            lifecycleScope.launch {
                swapCheck()
            }
        }
        binding.mcvAddress.throttleClick {
            ClipboardUtils.copyText(ParticleNetwork.getWalletAddressWithTron())
            ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
        }
        binding.ivSetting.throttleClick {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }
        binding.llChainChange.throttleClick {
            // Same chain-count rule as the arrow in setupContent, so tapping a header without an
            // arrow opens nothing.
            val visibleChains = ParticleWallet.supportChainInfos.filter { chainInfo -> chainInfo.isMainnet }
            if (visibleChains.size > 1 || ParticleWalletSetting.isShowTestNetwork) {
                // The result comes back through launcherResult and is handled in onLauncherResult
                // with result code 400.
                launcherResult.launch(
                    ChainChangeActivity.Launcher.createIntent(
                        requireContext(),
                        SwapMode.CHANGE,
                        ParticleNetwork.isBiconomyModeEnable()
                    )
                )
            }
        }
        binding.ivScan.throttleClick {
            // A scan with RESULT_OK is handled in onLauncherResult by opening the send screen.
            launcherResult.launch(
                ScanQrActivity.Launcher.createIntent(
                    requireContext(),
                    from = QrScanFrom.HOME
                )
            )
        }
        binding.ivBrowser.throttleClick {
            ParticleNetwork.navigatorDAppBrowser()
        }
    }

    override fun setObserver() {
        super.setObserver()
        // launcherResult is lateinit, so a click that launches it before this line runs would
        // throw UninitializedPropertyAccessException.
        launcherResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentCallbackAdapter(this))

        viewModel.loadingStatus.observe(this) { loading ->
            toggleShimmer(loading)
        }

        viewModel.isSetPwd.observe(viewLifecycleOwner) { keyValue: KeyValue? -> onSetPwdChanged(this, keyValue) }
    }

    /**
     * Hides any existing skeleton before binding a new one so only one overlays the balance; the
     * skeleton animation runs for 5000 ms.
     */
    private fun toggleShimmer(loading: Boolean) {
        if (loading) {
            shimmerHelper?.hide()
            shimmerHelper = Skeleton.bind(binding.tvTotalBalance)
                .load(R.layout.pn_fragment_wallet_main_skeleton)
                .duration(5000)
                .color(ContextCompat.getColor(binding.tvTotalBalance.context, R.color.shimmer_color))
                .angle(20)
                .show()
        } else {
            shimmerHelper?.hide()
        }
    }

    /**
     * A null chain leaves the current chain as it is, but the cached wallet is still refreshed.
     * The wallet then moves to the chain and the home follows it (ChainChangeEvent).
     */
    private suspend fun syncChain(chainInfo: ChainInfo?) {
        // Refreshed even for a null chain, so the wallet cached here follows
        // ParticleWallet.wallet.
        currentWallet = ParticleWallet.wallet
        chainInfo?.let {
            ParticleNetwork.setChainInfo(chainInfo)
            // coroutineScope suspends until changeWallet and any child work it starts have
            // finished before syncChain returns.
            coroutineScope { changeWallet(chainInfo, this@WalletMainFragment) }
        }
    }

    /**
     * Builds one bold title per tab that selects its page on click, and a line indicator under the
     * selected title.
     */
    class TabTitleAdapter(private val tabTitles: Array<String>, private val viewPager: ViewPager) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return SimplePagerTitleView(context).apply {
                text = tabTitles[index]
                setNormalColor(context.getColor(R.color.pnTextColorSecondary))
                selectedColor = context.getColor(R.color.pnTextColorPrimary)
                textSize = 18f
                setTypeface(typeface, Typeface.BOLD)
                setOnClickListener {
                    viewPager.currentItem = index
                }
            }
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                // Indicator size is 20dp by 3dp with a 5dp vertical offset, converted to pixels
                // with SizeUtils.
                lineWidth = SizeUtils.dp2px(20f).toFloat()
                lineHeight = SizeUtils.dp2px(3f).toFloat()
                mode = 1
                yOffset = SizeUtils.dp2px(5f).toFloat()
                setColors(context.getColor(R.color.pnColorAccent))
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * When adding tokens is supported, the add icon shows on the tokens and collections pages and
     * is gone on activity; otherwise it stays invisible from setupContent.
     */
    override fun onPageSelected(position: Int) {
        if (ParticleWalletSetting.isSupportedAddToken()) {
            binding.ivAddToken.visibility = if (position == 0 || position == 1) View.VISIBLE else View.GONE
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Kept so onPause can cancel the delayed wallet check.
     */
    private var resumeJob: Job? = null
    override fun onResume() {
        super.onResume()
        // Waits one second, then reads the selected wallet; a pause within that second cancels the
        // check in onPause.
        resumeJob = lifecycleScope.launch {
            delay(1000)
            DBService.walletInfoDao.getSelectedWallet().let { wallet ->
                try {
                    if (wallet != null) {
                        binding.tvWalletName.text = wallet.name
                    } else {
                        // With no selected wallet, the flag chooses between starting the exit
                        // action as a new task and finishing the host activity.
                        if (viewModel.noWalletReturnToLogin == true) {
                            try {
                                val intent = Intent()
                                intent.action = "network.particle.action.allwallet_exit"
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                requireContext().startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            requireActivity().finish()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // A wallet switched elsewhere triggers a full resync: chain init, smart account, reset
        // total and a new database subscription.
        if (currentWallet != ParticleWallet.wallet) {
            LogUtils.d("onResume", "currWallet != ParticleWallet.wallet")
            currentWallet = ParticleWallet.wallet
            WalletUtils.initWalletChain()
            syncAA()
            lastTotalText = null
            setDataObserver()
        }
        // Header and security icon are refreshed on every resume, whether or not the wallet
        // changed.
        refreshChainHeader()
        refreshSecurityIcon()
    }

    override fun onPause() {
        super.onPause()

        resumeJob?.cancel()
    }

    companion object {
        /** The launcher's result (FragmentCallbackAdapter): a chain change (400) or a scanned address. */
        @JvmStatic
        fun onLauncherResult(fragment: WalletMainFragment, result: ActivityResult) = with(fragment) {
            // 400 is the chain picker's result code; it carries the picked chain name and id as
            // extras.
            if (result.resultCode == 400) {
                val chainName =
                    result.data?.getStringExtra("CHAIN_CHANGE_CHAIN_NAME_RESULT")
                val chainId =
                    result.data?.getLongExtra("CHAIN_CHANGE_CHAIN_ID_RESULT", 0)
                val chainInfo = ChainInfo.getChain(chainId!!, chainName!!) ?: ChainInfo.Ethereum
                // Finds the connect adapter whose name matches the current wallet's name; with no
                // match, the chain pick is dropped.
                val adapter = ParticleConnect.getAdapters().filter { adapter ->
                    adapter.name == ParticleWallet.wallet?.walletName
                }
                if (adapter.isNotEmpty()) {
                    // IParticleConnectAdapter switches chain first and runs syncChain only on
                    // success, showing an error toast on failure; other adapters set the chain
                    // directly and then run syncChain.
                    if (adapter.first() is IParticleConnectAdapter) {
                        (adapter.first() as IParticleConnectAdapter).switchChain(chainInfo, object : ResultCallback {
                            override fun failure() {
                                ToastyUtil.showError(R.string.pn_failed)
                            }

                            override fun success() {
                                lifecycleScope.launch {
                                    syncChain(chainInfo)
                                }
                            }
                        })
                    } else {
                        ParticleNetwork.setChainInfo(chainInfo)
                        lifecycleScope.launch {
                            syncChain(chainInfo)
                        }
                    }
                }
            } else if (result.resultCode == Activity.RESULT_OK) {
                // A scan result opens the send screen for the native token to the scanned address
                // with a zero amount.
                val toAddress = result.data?.getStringExtra("QR_SCAN_RESULT")
                PNRouter.build(RouterPath.TokenSend, WalletSendParams(Constants.NATIVE, toAddress, BigInteger.ZERO)).navigation()
            }
        }

        /** The isSetPwd observer, as DispatchingObserver (kind 1) calls it. */
        @JvmStatic
        fun onSetPwdChanged(fragment: WalletMainFragment, keyValue: KeyValue?) {
            // The tip is hidden only when the stored value is "1"; a null key or any other value
            // shows it.
            fragment.binding.setPwdTip.visibility = if (keyValue?.value == "1") View.INVISIBLE else View.VISIBLE
        }
    }
}
