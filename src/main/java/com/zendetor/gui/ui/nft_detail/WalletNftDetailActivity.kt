/*
 * Hosts the NFT detail screen. It stores the parcelled arguments from its intent on its view
 * model, then fills the container with the EVM or the Sol detail fragment, depending on the
 * current chain. It closes when an NftSentEvent arrives.
 */
package com.zendetor.gui.ui.nft_detail

import android.os.Bundle
import androidx.activity.viewModels

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment
import org.greenrobot.eventbus.Subscribe
import com.walletconnect.initState
import com.walletconnect.NftDetailViewModel
import com.walletconnect.NftSentEvent
import com.walletconnect.WalletNftDetailBinding

import org.greenrobot.eventbus.ThreadMode

internal class WalletNftDetailActivity : BaseActivity<WalletNftDetailBinding>(R.layout.pn_activity_wallet_nft_detail) {

    private val viewModel by viewModels<NftDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        initState()
        super.onCreate(savedInstanceState)
    }

    /**
     * Any posted NftSentEvent closes this screen, and delivery happens on the main thread, where
     * finish() must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishNftDetailEvent(event: NftSentEvent) {
        finish()
    }

    override fun initView() {
        // The !! throws if the intent has no params extra under the NftDetails key, so every
        // caller must supply it.
        viewModel.nftDetailParams = intent.getParcelableExtra(RouterPath.NftDetails.toString())!!
        if (ParticleNetwork.isEvmChain()) {
            // replace drops any fragment already in the container, so only one detail fragment is
            // shown.
            supportFragmentManager.beginTransaction().replace(R.id.container, EvmWalletNftDetailFragment()).commit()
        } else {
            supportFragmentManager.beginTransaction().replace(R.id.container, SolWalletNftDetailFragment()).commit()
        }
    }

}
