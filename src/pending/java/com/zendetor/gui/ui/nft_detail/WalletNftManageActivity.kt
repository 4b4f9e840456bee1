package com.zendetor.gui.ui.nft_detail

import android.os.Bundle
import androidx.activity.viewModels

import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.data.event.NFTRefreshEvent
import com.walletconnect.EventBus2
import com.walletconnect.ImageLoaderHolder
import com.walletconnect.ImageLoadRequest
import com.walletconnect.ImageRequests
import com.walletconnect.NftDetailViewModel
import com.walletconnect.ToolbarLayoutBinding
import com.walletconnect.onViewClick

internal class WalletNftManageActivity :
    BaseActivity<ToolbarLayoutBinding>(R.layout.pn_activity_wallet_nft_manage) {

    private val viewModel by viewModels<NftDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads binding, so it stays after super.onCreate; sets the icon to the stored setting on
        // open.
        refreshSuspiciousIcon()
    }

    override fun initView() {

    }

    override fun setListeners() {
        binding.ivHiddenSuspiciousNFT.onViewClick {
            // Flips the stored setting, then redraws the icon from the new value.
            ParticleWalletSetting.isHideSuspiciousNFT = !ParticleWalletSetting.isHideSuspiciousNFT
            refreshSuspiciousIcon()

            // Tells NFT lists to reload under the new hide setting.
            EventBus2.getDefault().post(NFTRefreshEvent())
        }

        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun refreshSuspiciousIcon() {
        val imageView = binding.ivHiddenSuspiciousNFT
        // The switch shows on while suspicious NFTs are hidden.
        val icon = if (ParticleWalletSetting.isHideSuspiciousNFT) R.drawable.pn_ic_switch_on else R.drawable.pn_ic_switch_off
        val imageLoader = ImageLoaderHolder.getImageLoader(imageView.context)
        // Builds a request for the switch icon and enqueues it into the image view
        ImageRequests.enqueue(ImageLoadRequest.Builder(imageView.context), icon, imageView, imageLoader)
    }

    companion object

}
