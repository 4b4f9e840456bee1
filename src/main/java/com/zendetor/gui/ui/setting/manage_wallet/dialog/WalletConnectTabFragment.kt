/*
 * Shows a bottom sheet that starts a WalletConnect connection and offers two tabs: a QR code tab
 * and a mobile tab with a wallet pager. initView looks up the adapter and starts the connection,
 * then turns every URI the adapter emits into a QR image. setListeners builds the one-page pager
 * and wires the close button, both tabs and the page dots. A successful connection or an error is
 * passed to callback, and the sheet then closes.
 */
package com.zendetor.gui.ui.setting.manage_wallet.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.R
import com.wallet.connect.adapter.BaseWalletConnectAdapter
import com.wallet.connect.adapter.WalletConnectAdapter
import com.walletconnect.BaseBottomSheetFragment
import com.walletconnect.FragmentListPagerAdapter
import com.walletconnect.FragmentWalletConnectTabBinding
import com.walletconnect.WalletViewModel
import com.walletconnect.generateQrBitmap
import com.walletconnect.throttleClick
import com.zendetor.auth.ui.base.fragment.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class WalletConnectTabFragment :
    BaseBottomSheetFragment<FragmentWalletConnectTabBinding>(R.layout.pn_fragment_wallet_connect_tab) {

    val viewModel: WalletViewModel by activityViewModels()
    private var pagerAdapter: FragmentListPagerAdapter<BaseFragment<*>>? = null
    /**
     * Null by default; the safe calls then drop connection results without notice. setListeners
     * hands the value held at that moment to the child page, so setConnectCallback must run before
     * setListeners for the page to get it.
     */
    var callback: WallectConnectTabCallback? = null

    fun setConnectCallback(callback: WallectConnectTabCallback) {
        this.callback = callback
    }

    @Keep
    companion object {
        /** The mobile tab: shows the wallet pages and their dots, hides the QR code. */
        @JvmStatic
        fun onMobileTabClicked(fragment: WalletConnectTabFragment, view: View) {
            fragment.binding.llQr.visibility = View.INVISIBLE
            fragment.binding.viewPager.visibility = View.VISIBLE
            fragment.binding.cvQrTab.setCardBackgroundColor(
                fragment.resources.getColor(
                    R.color.pnQRTabItemUnSelected
                )
            )
            fragment.binding.cvMobileTab.setCardBackgroundColor(
                fragment.resources.getColor(
                    R.color.pnQRTabItem
                )
            )
            // This undoes what the QR tab's click handler in setListeners sets, so the two must
            // stay mirror images.
            fragment.binding.llPageDots.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        super.initView()
        // The WalletConnect adapter is looked up among the EVM adapters by its name
        val adapter: BaseWalletConnectAdapter = ParticleConnect.getAdapters(ChainType.EVM).first {
            it.name == "WalletConnect"
        } as WalletConnectAdapter
        // Both outcomes close the sheet with dismissAllowingStateLoss, so a result that arrives
        // after the state is saved still closes it instead of throwing.
        adapter.connect(null, object : ConnectCallback {
            override fun onConnected(account: Account) {

                // The wallet name sent is the enum constant's name string, not the adapter's name.
                callback?.onConnect(account, MobileWCWalletName.WalletConnect.name)
                dismissAllowingStateLoss()
            }
            override fun onError(error: ConnectError) {
                LogUtils.d("MetaMask error: $error")
                callback?.onConnectError(error)
                dismissAllowingStateLoss()
            }
        })

        // The starting colours match the state set by the click handler on binding.cvQrTab, so both
        // places must change together.
        binding.cvQrTab.setCardBackgroundColor(resources.getColor(R.color.pnQRTabItem))
        binding.cvMobileTab.setCardBackgroundColor(resources.getColor(R.color.pnQRTabItemUnSelected))
        // Each new URI emitted by qrUriModel starts a fresh QR build. Collection is tied to
        // lifecycleScope, so it stops when the fragment is destroyed.
        adapter.qrUriModel.onEach {
            generateQrCode(it)
        }.launchIn(lifecycleScope)
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.throttleClick {
            // Plain dismiss, unlike the other closing paths, which allow state loss.
            dismiss()
        }
        // The pager holds a single page, created with key 0 in its arguments.
        pagerAdapter = FragmentListPagerAdapter<BaseFragment<*>>(childFragmentManager).apply {
            val adapterFragment = WalletConnectSecondAdapterFragment()
            // This passes the callback value held now; a later setConnectCallback does not reach
            // this page.
            adapterFragment.setConnectCallback(callback)
            val bundle = Bundle().apply {
                putInt(WalletConnectSecondAdapterFragment.Key, 0)
            }
            adapterFragment.arguments = bundle
            addFragment(adapterFragment, null)
        }
        binding.viewPager.adapter = pagerAdapter
        // The QR tab shows the QR code and hides the wallet pages and their dots, while the mobile
        // tab (onMobileTabClicked) does the reverse. The card
        // colours follow the visible tab.
        binding.cvQrTab.setOnClickListener {
            binding.llQr.visibility = View.VISIBLE
            binding.viewPager.visibility = View.INVISIBLE
            binding.cvQrTab.setCardBackgroundColor(
                resources.getColor(
                    R.color.pnQRTabItem
                )
            )
            binding.cvMobileTab.setCardBackgroundColor(
                resources.getColor(
                    R.color.pnQRTabItemUnSelected
                )
            )
            binding.llPageDots.visibility = View.INVISIBLE
        }
        binding.cvMobileTab.setOnClickListener { onMobileTabClicked(this, it) }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Position 0 selects the first dot; any other position selects the second.
            override fun onPageSelected(position: Int) {
                // Page 0 marks the first dot as selected, and every other page the second.
                if (position == 0) {
                    binding.ivPageDot2.setImageResource(R.drawable.pn_bg_connect_mobile_normal)
                    binding.ivPageDot1.setImageResource(R.drawable.pn_bg_connect_mobile_selected)
                } else {
                    binding.ivPageDot1.setImageResource(R.drawable.pn_bg_connect_mobile_normal)
                    binding.ivPageDot2.setImageResource(R.drawable.pn_bg_connect_mobile_selected)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // Both dot images start hidden whatever page is selected, even though the mobile tab makes
        // their container visible.
        binding.ivPageDot1.visibility = View.INVISIBLE
        binding.ivPageDot2.visibility = View.INVISIBLE
    }

    // Builds the QR bitmap on the default dispatcher and shows it
    private fun generateQrCode(text: String) {
        lifecycleScope.launch {
            try {
                // Encoding runs on the default dispatcher to keep the main thread free. The bitmap
                // is then set back in lifecycleScope's main-thread context.
                val result: Bitmap = withContext(Dispatchers.Default) {
                    generateQrBitmap(text)
                }
                binding.ivQrCode.setImageBitmap(result)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Lets outside code close the sheet even after its state has been saved.
     */
    fun hide() {
        dismissAllowingStateLoss()
    }
}
