package com.zendetor.gui.ui.setting.manage_wallet.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.e
import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.R
import com.wallet.connect.adapter.BaseWalletConnectAdapter
import com.wallet.connect.adapter.WalletConnectAdapter
import com.walletconnect.bx5
import com.walletconnect.f26
import com.walletconnect.gr5
import com.walletconnect.t
import com.walletconnect.v
import com.walletconnect.vs5
import com.walletconnect.yx5
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class WalletConnectTabFragment :
    t<f26>(R.layout.pn_fragment_wallet_connect_tab) {

    val viewModel: yx5 by activityViewModels()
    private var pagerAdapter: gr5<v<*>>? = null
    var callback: WallectConnectTabCallback? = null

    fun setConnectCallback(callback: WallectConnectTabCallback) {
        this.callback = callback
    }

    @Keep
    companion object

    override fun initView() {
        super.initView()
        // The WalletConnect adapter is looked up among the EVM adapters by its name
        val adapter: BaseWalletConnectAdapter = ParticleConnect.getAdapters(ChainType.EVM).first {
            it.name == "WalletConnect"
        } as WalletConnectAdapter
        // Success and failure both report to the callback and then close the dialog. Allowing
        // state loss lets the dialog close even after its state has been saved.
        adapter.connect(null, object : ConnectCallback {
            override fun onConnected(account: Account) {

                callback?.onConnect(account, MobileWCWalletName.WalletConnect.name)
                dismissAllowingStateLoss()
            }
            override fun onError(error: ConnectError) {
                e.a("MetaMask error: $error")
                callback?.onConnectError(error)
                dismissAllowingStateLoss()
            }
        })

        // The starting colours match the state set by the click handler on binding.a, so both
        // places must change together.
        binding.a.setCardBackgroundColor(resources.getColor(R.color.pnQRTabItem))
        binding.c.setCardBackgroundColor(resources.getColor(R.color.pnQRTabItemUnSelected))
        // Every new URI emitted redraws the QR code. Collection is tied to lifecycleScope, so it
        // stops when the fragment is destroyed.
        adapter.qrUriModel.onEach {
            generateQrCode(it)
        }.launchIn(lifecycleScope)
    }

    override fun setListeners() {
        super.setListeners()
        vs5.a(binding.b) {
            dismiss()
        }
        pagerAdapter = gr5<v<*>>(childFragmentManager).apply {
            val adapterFragment = WalletConnectSecondAdapterFragment()
            // This passes the callback held right now, so setConnectCallback must run before
            // setListeners for the child page to receive it.
            adapterFragment.setConnectCallback(callback)
            val bundle = Bundle().apply {
                putInt(WalletConnectSecondAdapterFragment.Key, 0)
            }
            adapterFragment.arguments = bundle
            a(adapterFragment, null)
        }
        binding.j.adapter = pagerAdapter
        // binding.a shows h and hides j and i, while binding.c below does the reverse. The card
        // colours follow the visible tab.
        binding.a.setOnClickListener {
            binding.h.visibility = View.VISIBLE
            binding.j.visibility = View.INVISIBLE
            binding.a.setCardBackgroundColor(
                resources.getColor(
                    R.color.pnQRTabItem
                )
            )
            binding.c.setCardBackgroundColor(
                resources.getColor(
                    R.color.pnQRTabItemUnSelected
                )
            )
            binding.i.visibility = View.INVISIBLE
        }
        binding.c.setOnClickListener {
            binding.h.visibility = View.INVISIBLE
            binding.j.visibility = View.VISIBLE
            binding.a.setCardBackgroundColor(
                resources.getColor(
                    R.color.pnQRTabItemUnSelected
                )
            )
            binding.c.setCardBackgroundColor(
                resources.getColor(
                    R.color.pnQRTabItem
                )
            )
            binding.i.visibility = View.VISIBLE
        }
        binding.j.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Page 0 marks e as selected, and every other page marks f.
                if (position == 0) {
                    binding.f.setImageResource(R.drawable.pn_bg_connect_mobile_normal)
                    binding.e.setImageResource(R.drawable.pn_bg_connect_mobile_selected)
                } else {
                    binding.e.setImageResource(R.drawable.pn_bg_connect_mobile_normal)
                    binding.f.setImageResource(R.drawable.pn_bg_connect_mobile_selected)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        binding.e.visibility = View.INVISIBLE
        binding.f.visibility = View.INVISIBLE
    }

    // Builds the QR bitmap on the default dispatcher and shows it
    @Suppress("UNCHECKED_CAST")
    private fun generateQrCode(text: String) {
        lifecycleScope.launch {
            try {
                // Encoding runs on Dispatchers.Default, and the bitmap is set after resuming in
                // lifecycleScope, which uses the main thread. Any failure is only printed, so the
                // previous QR image stays.
                val result = withContext(
                    Dispatchers.Default,
                    bx5(text, null) as suspend CoroutineScope.() -> Bitmap
                )
                binding.g.setImageBitmap(result)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun hide() {
        dismissAllowingStateLoss()
    }
}
