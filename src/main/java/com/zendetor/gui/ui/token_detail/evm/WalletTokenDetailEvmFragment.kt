/*
 * Shows one EVM token's balance, fiat value and transaction history, with buttons for buy, send,
 * receive, swap and token options. initView reads the token address from the view model shared
 * with the host activity, asks that model to load the token info, and builds four pages of
 * transaction records, each filtered by status. setObserver then renders each tokenInfo emission
 * through bindTokenInfo. The title strip and the ViewPager drive each other: tapping a title moves
 * the pager, and MagicIndicatorListener passes pager movement back to the strip. tokenAddress is
 * lateinit and set only in initView, so any read before initView throws.
 */
package com.zendetor.gui.ui.token_detail.evm

import android.content.Context
import com.zendetor.gui.ParticleWallet.getEnablePay
import com.zendetor.gui.ParticleWallet.getEnableSwap
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.zendetor.base.ParticleNetwork.fiatCoin
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.base.isSupportedBuy
import com.zendetor.base.isSupportedDAppSwap
import com.zendetor.base.isSupportedSwap
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.receive.ReceiveData
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.ui.swap.SwapConfig
import com.zendetor.gui.ui.token_detail.TokenTransactionRecordsParams
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment
import com.zendetor.gui.utils.Constants
import com.walletconnect.AmountFormatter
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.walletconnect.FragmentListPagerAdapter
import com.walletconnect.MagicIndicatorListener
import com.walletconnect.WalletReceiveFragment
import com.walletconnect.WalletTokenDetailViewModel
import com.walletconnect.TokenOptionsDialogFragment
import com.walletconnect.TokenRateBinding
import com.walletconnect.throttleClick
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import java.math.BigInteger
import kotlin.math.min

class WalletTokenDetailEvmFragment :
    BaseFragment<TokenRateBinding>(R.layout.pn_fragment_wallet_token_detail_evm),
    ViewPager.OnPageChangeListener {
    private lateinit var pagerAdapter: FragmentListPagerAdapter<BaseFragment<*>>
    /**
     * Internal so that HideTokenListener in the same package can read it for the hide query.
     */
    internal lateinit var tokenAddress: String
    /**
     * Chain id seen at the last onResume; it stays null until the first resume, so that resume
     * never finishes the activity.
     */
    private var chainId: Long? = null
    /**
     * Lazy because getString needs an attached context. The order (All, Out, In, Failed) must
     * match the order in which initView adds the pages, so that page i gets title i.
     */
    private val tabTitles by lazy {
        arrayOf(
            getString(R.string.pn_all),
            getString(R.string.pn_out),
            getString(R.string.pn_txt_in),
            getString(R.string.pn_txt_failed),
        )
    }
    /**
     * Scoped to the activity, so params and tokenInfo come from the same instance the host
     * activity and its other fragments use.
     */
    private val viewModel: WalletTokenDetailViewModel by activityViewModels()
    override fun initView() {
        val params: TokenTransactionRecordsParams? = viewModel.params
        // Fall back to the chain's native token when no token address was passed
        tokenAddress = if (params != null && params.tokenAddress.isNotEmpty()) {
            params.tokenAddress
        } else {
            Constants.NATIVE
        }
        // The loaded result arrives later through viewModel.tokenInfo, which setObserver watches.
        viewModel.loadTokenInfo(tokenAddress)
        binding.refreshViews()
        pagerAdapter = FragmentListPagerAdapter(this)
        val factory = WalletTokenTransFilterEvmFragment
        // All four pages share one token address and differ only in TransStatus. Each page is
        // paired with the tab title at the same index.
        pagerAdapter.addFragment(factory.newInstance(tokenAddress, TransStatus.ALL), tabTitles[0])
        pagerAdapter.addFragment(factory.newInstance(tokenAddress, TransStatus.OUT), tabTitles[1])
        pagerAdapter.addFragment(factory.newInstance(tokenAddress, TransStatus.IN), tabTitles[2])
        pagerAdapter.addFragment(factory.newInstance(tokenAddress, TransStatus.FAILED), tabTitles[3])
        binding.pager.apply {
            adapter = pagerAdapter
            addOnPageChangeListener(this@WalletTokenDetailEvmFragment)
        }
        binding.tabIndicator.setBackgroundColor(
            requireContext().getColor(R.color.pnBackgroundColor)
        )
        // Adjust mode spreads the titles across the strip's width instead of scrolling them. This
        // works together with the equal title weight from TabTitleAdapter.
        binding.tabIndicator.navigator = CommonNavigator(requireContext()).apply {
            setAdjustMode(true)
            adapter = TabTitleAdapter(tabTitles, binding.pager)
        }
        // Forwards pager scrolls and selections to the strip, so the indicator line and title
        // colours follow swipes as well as taps.
        binding.pager.addOnPageChangeListener(MagicIndicatorListener(binding.tabIndicator))
        // Buy is enabled only on a mainnet chain that supports buying. Visibility depends only on
        // the pay switch, so the button can be visible but disabled.
        binding.permissionButton.isEnabled = ParticleNetwork.chainInfo.isMainnet
                && ParticleNetwork.chainInfo.isSupportedBuy()
        if (ParticleNetwork.getEnablePay()) {
            binding.permissionButton.visibility = View.VISIBLE
        } else {
            binding.permissionButton.visibility = View.GONE
        }
        // Swap is enabled if the chain supports either native or dApp swap. As with buy, the
        // enable switch controls only visibility.
        binding.confirmButton.isEnabled = ParticleNetwork.chainInfo.isSupportedSwap
                || ParticleNetwork.chainInfo.isSupportedDAppSwap()
        if (ParticleNetwork.getEnableSwap()) {
            binding.confirmButton.visibility = View.VISIBLE
        } else {
            binding.confirmButton.visibility = View.GONE
        }
        // Native tokens get no options icon. INVISIBLE keeps the icon's layout space, so the
        // header does not shift.
        if (tokenAddress.isEvmNativeAddress()) {
            binding.statusIcon.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Leave the page when the active chain was switched meanwhile
        chainId?.let {
            if (it != ParticleNetwork.chainInfo.id) {
                requireActivity().finish()
            }
        }
        // Stored after the check, so the next resume compares against the chain that is active
        // now.
        chainId = ParticleNetwork.chainInfo.id
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun setListeners() {
        // The token icon acts as a back control and closes the whole activity.
        binding.tokenIcon.setOnClickListener { requireActivity().finish() }
        binding.permissionButton.throttleClick {
            ParticleNetwork.openBuy(requireActivity())
        }
        binding.dismissButton.throttleClick {
            // Routes to the send screen for this token with an initial amount of zero.
            PNRouter.build(
                RouterPath.TokenSend,
                WalletSendParams(
                    this@WalletTokenDetailEvmFragment.tokenAddress,
                    "",
                    BigInteger.valueOf(0)
                )
            ).navigation()
        }
        binding.settingsButton.throttleClick {
            // Shows the receive sheet in the activity's fragment manager, so it is not tied to
            // this fragment's child manager.
            WalletReceiveFragment.show(
                requireActivity().supportFragmentManager,
                ReceiveData(this.tokenAddress)
            )
        }
        binding.confirmButton.throttleClick {
            // This token's address goes into the first SwapConfig field.
            startActivity(SwapActivity.createIntent(this.requireContext(), SwapConfig(tokenAddress, "", "")))
        }
        binding.statusIcon.throttleClick {
            TokenOptionsDialogFragment()
                .apply {
                    // The address travels in the arguments bundle, while the hide callback is set
                    // directly as a property on this dialog instance.
                    val bundle = Bundle().apply { putString("tokenAddress", tokenAddress) }
                    arguments = bundle

                    // HideTokenListener holds this fragment so it can read tokenAddress and finish
                    // the activity after hiding.
                    hiddenTokenListener = HideTokenListener(this@WalletTokenDetailEvmFragment)
                }
                .show(
                    requireActivity().supportFragmentManager,
                    "",
                )
        }
    }

    override fun setObserver() {
        // Every emission re-renders the balance, fiat value and label, so any refresh by the view
        // model updates the page.
        viewModel.tokenInfo.observe(this@WalletTokenDetailEvmFragment) {
            bindTokenInfo(it)
        }
        lifecycleScope.launch {
            DBService.splTokenDao.getImageURI(
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                tokenAddress
            )
        }
    }

    private fun bindTokenInfo(it: TokenInfoJoinSplTokenRates) {
        // The binding fills its own fields first, then the three text views below are set from the
        // same row.
        binding.bindTokenInfo(it)
        binding.contentTitle.text = AmountFormatter.formatAmount(
            it.tokenInfo.amount,
            it.tokenInfo.decimals,
            "",
            "",
            9
        )
        binding.contentBody.text = AmountFormatter.formatWithRate(
            it.rate ?: 0.0,
            it.tokenInfo.amount,
            it.tokenInfo.decimals,
            "≈${ParticleNetwork.fiatCoin.symbol}",
            ""
        )
        // The label falls back from the token's own symbol to the joined symbol, then to the first
        // five characters of the address. For example, "0xAbCdEf" gives "0xAbC"; min keeps
        // addresses shorter than five characters whole instead of throwing.
        binding.contentDescription.text = if (!TextUtils.isEmpty(it.tokenInfo.tokenSymbol)) {
            it.tokenInfo.tokenSymbol
        } else if (!TextUtils.isEmpty(it.symbol)) {
            it.symbol
        } else {
            it.tokenInfo.address.substring(0, min(it.tokenInfo.address.length, 5))
        }
    }

    /**
     * Builds one bold title per entry that fades between the secondary and black colours, plus an
     * accent line under the selected title.
     */
    private class TabTitleAdapter(
        private val tabTitles: Array<String>,
        private val viewPager: ViewPager,
    ) :
        CommonNavigatorAdapter() {
        /**
         * An equal weight of 1 for each index gives every title the same share of the strip.
         */
        override fun getTitleWeight(context: Context?, index: Int): Float {
            return 1f
        }

        /**
         * The count comes from tabTitles, so it only matches the pager while both lists stay at
         * four entries.
         */
        override fun getCount() = tabTitles.size
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return ColorTransitionPagerTitleView(context).apply {
                text = tabTitles[index]
                normalColor = context.getColor(R.color.pnTextColorSecondary)
                selectedColor = context.getColor(R.color.pn_black)
                textSize = SizeUtils.dp2px(5.5F).toFloat()
                setTypeface(typeface, Typeface.BOLD)
                // Tapping a title sets the pager item; the resulting page change returns to the
                // strip through MagicIndicatorListener.
                setOnClickListener { viewPager.currentItem = index }
            }
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                lineWidth = SizeUtils.dp2px(20F).toFloat()
                lineHeight = SizeUtils.dp2px(3F).toFloat()
                setMode(LinePagerIndicator.MODE_WRAP_CONTENT)
                yOffset = SizeUtils.dp2px(5F).toFloat()
                setColors(context.getColor(R.color.pnColorAccent))
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
