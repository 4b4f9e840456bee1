/*
 * Shows a single switch for hiding suspicious NFTs. Each throttled tap flips the stored
 * ParticleWalletSetting flag, redraws the switch icon from it and broadcasts an NFTRefreshEvent
 * for subscribers to react.
 */
package com.zendetor.gui.ui.nft_detail

import android.os.Bundle
import androidx.activity.viewModels

import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.data.event.NFTRefreshEvent
import coil.Coil
import coil.request.ImageRequest
import org.greenrobot.eventbus.EventBus
import com.walletconnect.NftDetailViewModel
import com.walletconnect.ToolbarLayoutBinding
import com.walletconnect.throttleClick

internal class WalletNftManageActivity :
    BaseActivity<ToolbarLayoutBinding>(R.layout.pn_activity_wallet_nft_manage) {

    private val viewModel by viewModels<NftDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The switch is drawn on creation so that it matches the stored setting before any tap.
        refreshSuspiciousIcon()
    }

    override fun initView() {

    }

    override fun setListeners() {
        binding.iconImage.throttleClick {
            ParticleWalletSetting.isHideSuspiciousNFT = !ParticleWalletSetting.isHideSuspiciousNFT
            refreshSuspiciousIcon()

            // The event is posted after the flag is flipped, so subscribers that read the setting
            // see the new value.
            EventBus.getDefault().post(NFTRefreshEvent())
        }

        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun refreshSuspiciousIcon() {
        val imageView = binding.iconImage
        // When NFTs are hidden the on drawable is shown, and otherwise the off drawable.
        val icon = if (ParticleWalletSetting.isHideSuspiciousNFT) R.drawable.pn_ic_switch_on else R.drawable.pn_ic_switch_off
        val imageLoader = Coil.imageLoader(imageView.context)
        // Builds a request for the switch icon and enqueues it into the image view
        imageLoader.enqueue(ImageRequest.Builder(imageView.context).data(icon).target(imageView).build())
    }

    companion object

}
