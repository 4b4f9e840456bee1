/*
 * Hosts the EVM NFT send screen. It reads NftDetailParams from the launching intent into an
 * activity-scoped NftDetailViewModel, then places EvmWalletNftDetailSendFragment in the container.
 * It closes itself when an NftSentEvent arrives.
 */
package com.zendetor.gui.ui.nft_detail.evm

import android.os.Bundle
import androidx.activity.viewModels
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.walletconnect.initState
import com.walletconnect.WalletNftDetailBinding
import org.greenrobot.eventbus.Subscribe
import com.walletconnect.NftDetailViewModel
import com.walletconnect.NftSentEvent
import org.greenrobot.eventbus.ThreadMode

class EvmWalletNftDetailSendActivity :
    BaseActivity<WalletNftDetailBinding>(R.layout.pn_activity_wallet_nft_detail) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // initState() is called before super.onCreate, so it takes effect before any setup the
        // base class does there.
        initState()
        super.onCreate(savedInstanceState)
    }

    private val viewModel by viewModels<NftDetailViewModel>()
    override fun initView() {
        // The params are stored before the fragment is added, and the !! throws a
        // NullPointerException if the intent has no extra under the RouterPath.NftDetails key.
        viewModel.nftDetailParams =
            intent.getParcelableExtra<NftDetailParams>(RouterPath.NftDetails.toString())!!
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                EvmWalletNftDetailSendFragment()
            )
            .commit()

    }

    /**
     * EventBus delivers the event on the main thread, where finish() closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishNftDetailEvent(event: NftSentEvent) {
        finish()
    }

}
