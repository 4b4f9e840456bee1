/*
 * Hosts the Solana NFT send screen. The NftDetailParams from the intent go into an activity-scoped
 * NftDetailViewModel, and SolWalletNftDetailSendFragment is shown in the container. The screen
 * finishes when an NftSentEvent is delivered.
 */
package com.zendetor.gui.ui.nft_detail.sol

import android.os.Bundle
import androidx.activity.viewModels
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.walletconnect.WalletNftDetailBinding
import org.greenrobot.eventbus.Subscribe
import com.walletconnect.NftDetailViewModel
import com.walletconnect.NftSentEvent
import com.walletconnect.initState
import org.greenrobot.eventbus.ThreadMode

class SolWalletNftDetailSendActivity :
    BaseActivity<WalletNftDetailBinding>(R.layout.pn_activity_wallet_nft_detail) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the base class's onCreate, so its effect is in place before that setup.
        initState()
        super.onCreate(savedInstanceState)
    }

    private val viewModel by viewModels<NftDetailViewModel>()
    override fun initView() {
        // The activity crashes with a NullPointerException if the extra is absent, and the view
        // model is filled before the fragment transaction is committed.
        viewModel.nftDetailParams =
            intent.getParcelableExtra<NftDetailParams>(RouterPath.NftDetails.toString())!!
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, SolWalletNftDetailSendFragment())
            .commit()
    }

    /**
     * Called on the main thread for each posted NftSentEvent, closing this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishNftDetailEvent(event: NftSentEvent) {
        finish()
    }
}
