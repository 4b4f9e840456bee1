/*
 * Shows a token's detail screen from a view model shared with the host activity. initView picks
 * the token address from the view model's params, asks the view model to load that token, and
 * builds four transaction-history pages (all, out, in, failed) in a ViewPager tied to a
 * MagicIndicator tab strip. setListeners wires the buy, send, receive, swap and options buttons,
 * and each of them acts on tokenAddress. setObserver redraws the amount, fiat value and symbol
 * whenever tokenInfo emits. tokenAddress is lateinit and setObserver reads it, so initView must
 * set it first.
 */
package com.zendetor.gui.ui.token_detail.sol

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
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ParticleNetwork.fiatCoin
import com.zendetor.base.isEvmNativeAddress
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
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment
import com.zendetor.gui.utils.Constants
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.walletconnect.FragmentListPagerAdapter
import com.walletconnect.PnFragmentWalletTokenDetailSolBinding
import com.walletconnect.WalletReceiveFragment
import com.walletconnect.AmountFormatter
import com.walletconnect.TokenOptionsDialogFragment
import com.walletconnect.WalletTokenDetailViewModel
import com.walletconnect.throttleClick

import java.math.BigInteger

import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class WalletTokenDetailSolFragment : BaseFragment<PnFragmentWalletTokenDetailSolBinding>(R.layout.pn_fragment_wallet_token_detail_sol),
    ViewPager.OnPageChangeListener {

    /**
     * Holds the four filter pages; stays null until initView builds it.
     */
    private var pagerAdapter: FragmentListPagerAdapter<BaseFragment<*>>? = null
    /**
     * Set once in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var tokenAddress: String

    /**
     * Lazy because getString needs an attached context; indices 0 to 3 must match the order of the
     * pages added to pagerAdapter.
     */
    private val tabTitles by lazy {
        arrayOf(
            this.getString(R.string.pn_all),
            this.getString(R.string.pn_out),
            this.getString(R.string.pn_txt_in),
            this.getString(R.string.pn_txt_failed)
        )
    }

    /**
     * Scoped to the activity, so params and tokenInfo are shared with the host activity and any
     * sibling fragments.
     */
    private val viewModel by activityViewModels<WalletTokenDetailViewModel>()


    override fun initView() {
        val params = viewModel.params
        // TextUtils.isEmpty is true for both null and "", so a missing or blank address falls back
        // to Constants.solAddress.
        tokenAddress = if (params != null && !TextUtils.isEmpty(params.tokenAddress)) params.tokenAddress else Constants.solAddress

        // The loaded result arrives later through viewModel.tokenInfo and is drawn in setObserver.
        viewModel.loadTokenInfo(tokenAddress)

        binding.bindViewModel()


        // Every page shows the same token and differs only by its TransStatus filter; each title
        // is taken from tabTitles at the matching position.
        pagerAdapter = FragmentListPagerAdapter<BaseFragment<*>>(this).apply {
            addFragment(WalletTokenTransFilterFragment.newInstance(tokenAddress, TransStatus.ALL), tabTitles[0])
            addFragment(WalletTokenTransFilterFragment.newInstance(tokenAddress, TransStatus.OUT), tabTitles[1])
            addFragment(WalletTokenTransFilterFragment.newInstance(tokenAddress, TransStatus.IN), tabTitles[2])
            addFragment(WalletTokenTransFilterFragment.newInstance(tokenAddress, TransStatus.FAILED), tabTitles[3])
        }

        binding.viewPager.adapter = pagerAdapter

        // The fragment's page callbacks are empty; the tab strip stays in sync through
        // ViewPagerHelper.bind instead.
        binding.viewPager.addOnPageChangeListener(this)

        binding.magicIndicator.setBackgroundColor(requireContext().getColor(R.color.pnBackgroundColor))

        val navigator = CommonNavigator(requireContext())
        // Adjust mode spreads the titles across the full width, and getTitleWeight returning 1 for
        // each gives them equal shares.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabTitles.size

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    text = tabTitles[i]
                    normalColor = context.getColor(R.color.pnTextColorSecondary)
                    selectedColor = context.getColor(R.color.pnTextColorPrimary)
                    textSize = 18F
                    setTypeface(typeface, Typeface.BOLD)
                    // Tapping a title moves the pager; swiping is mirrored back to the strip by
                    // the bind call below.
                    setOnClickListener {
                        binding.viewPager.currentItem = i
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    lineWidth = SizeUtils.dp2px(20F).toFloat()
                    lineHeight = SizeUtils.dp2px(3F).toFloat()
                    // In wrap-content mode the line follows the title's content width rather than
                    // the fixed lineWidth.
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    yOffset = SizeUtils.dp2px(5F).toFloat()
                    setColors(context.getColor(R.color.pnColorAccent))
                }
            }

            override fun getTitleWeight(context: Context?, index: Int): Float {
                return 1F
            }
        }

        binding.magicIndicator.navigator = navigator
        // Forwards the ViewPager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

        val chainInfo = ParticleNetwork.chainInfo

        // Enabled state and visibility come from separate sources, so the button can be visible
        // but disabled on a non-mainnet chain.
        binding.btnBuy.isEnabled = chainInfo.isMainnet
        if (ParticleNetwork.getEnablePay()) {
            binding.btnBuy.visibility = View.VISIBLE
        } else {
            binding.btnBuy.visibility = View.GONE
        }


        // Both swap checks on the chain must pass for the button to be enabled.
        binding.btnSwap.isEnabled = chainInfo.isSupportedSwap && chainInfo.isSupportedDAppSwap()
        if (ParticleNetwork.getEnableSwap()) {
            binding.btnSwap.visibility = View.VISIBLE
        } else {
            binding.btnSwap.visibility = View.GONE
        }

        if (tokenAddress.isEvmNativeAddress()) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            binding.ivOpt.visibility = View.INVISIBLE
        }
    }

    override fun setListeners() {
        binding.btnBuy.throttleClick {
            ParticleNetwork.openBuy(requireActivity())
        }

        binding.ivBack.setOnClickListener { requireActivity().finish() }

        binding.btnSend.throttleClick {
            // Opens the send screen for this token with an empty second argument and a zero
            // amount.
            val params = WalletSendParams(tokenAddress, "", BigInteger.valueOf(0))
            PNRouter.build(RouterPath.TokenSend, params).navigation()
        }

        binding.btnReceive.throttleClick {
            WalletReceiveFragment.show(requireActivity().supportFragmentManager, ReceiveData(tokenAddress))
        }

        binding.btnSwap.throttleClick {
            // Swap starts from this token, and the other two fields are empty strings.
            val config = SwapConfig(tokenAddress, "", "")
           startActivity(SwapActivity.createIntent(requireContext(), config))
        }

        binding.ivOpt.throttleClick {
            // The dialog receives the token through its arguments under the key "tokenAddress".
            val options = TokenOptionsDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("tokenAddress", this@WalletTokenDetailSolFragment.tokenAddress)
                }

                // When the token is hidden from the dialog, it is hidden in the database and the
                // hosting activity finishes.
                this.hiddenTokenListener = {
                    this@WalletTokenDetailSolFragment.lifecycleScope.launch {
                        // Runs in the fragment's lifecycleScope, so the work is cancelled if the
                        // fragment is destroyed first.
                        HideTokenCoroutine(this@WalletTokenDetailSolFragment).hideAndFinish()
                    }
                }
            }
            options.show(requireActivity().supportFragmentManager, "")
        }
    }

    override fun setObserver() {
        // The fragment itself is the lifecycle owner, so updates stop once it is destroyed.
        viewModel.tokenInfo.observe(this) { tokenJoin ->
            binding.setToken(tokenJoin)
            binding.tvAmount.text = AmountFormatter.formatAmount(
                tokenJoin.tokenInfo.amount,
                tokenJoin.tokenInfo.decimals,
                "",
                "",
                9
            )
            // A null rate becomes 0.0, so the value line shows zero rather than failing; the
            // prefix is "≈" followed by the fiat symbol.
            binding.tvValue.text = AmountFormatter.formatWithRate(
                tokenJoin.rate ?: 0.0,
                tokenJoin.tokenInfo.amount,
                tokenJoin.tokenInfo.decimals,
                "\u2248" + ParticleNetwork.fiatCoin.symbol,
                ""
            )
            // Prefer the token's own symbol, then the joined symbol, then a shortened address
            binding.tvSymbol.text = if (!TextUtils.isEmpty(tokenJoin.tokenInfo.tokenSymbol)) {
                // The symbol was just checked as non-empty, so the !! cannot fail here.
                tokenJoin.tokenInfo.tokenSymbol!!
            } else if (TextUtils.isEmpty(tokenJoin.symbol)) {
                // Falls back to the first five characters of the address, e.g. "abcdefgh" shows
                // "abcde", while an address of five characters or fewer is shown whole.
                if (tokenJoin.tokenInfo.address.length > 5) {
                    tokenJoin.tokenInfo.address.substring(0, 5)
                } else {
                    tokenJoin.tokenInfo.address
                }
            } else {
                // Reached only when the joined symbol is non-empty, so the !! holds.
                tokenJoin.symbol!!
            }
        }
        tokenAddress.let {
            lifecycleScope.launch {
                val tokens = DBService.splTokenDao.getImageURI(
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                    tokenAddress
                )

            }
        }
    }

    /**
     * No scroll handling is needed because the tab strip follows the pager through
     * ViewPagerHelper.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    companion object {
        /**
         * Index 0 is the "all" page in tabTitles and pagerAdapter.
         */
        const val defaultIndex = 0
    }
}
