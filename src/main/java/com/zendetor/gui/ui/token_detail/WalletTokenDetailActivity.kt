/*
 * Hosts the token detail screen. It takes the parameters from the launching intent, stored under
 * the TokenTransactionRecords route key, and puts them on its view model. It then fills the
 * container with an EVM fragment or a Solana fragment, depending on whether the current chain is
 * EVM.
 */
package com.zendetor.gui.ui.token_detail

import androidx.activity.viewModels

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment
import com.walletconnect.WalletTokenDetailViewModel
import com.walletconnect.PnActivityWalletTokenDetailBinding

class WalletTokenDetailActivity : BaseActivity<PnActivityWalletTokenDetailBinding>(R.layout.pn_activity_wallet_token_detail) {

    private val viewModel: WalletTokenDetailViewModel by viewModels()

    override fun initView() {
        val params =
            intent.getParcelableExtra<TokenTransactionRecordsParams>(RouterPath.TokenTransactionRecords.toString())
        // This view model is scoped to the activity. Params stays null when the intent has no such
        // extra, and it is set before the fragment transaction is committed.
        viewModel.params = params

        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            if (ParticleNetwork.isEvmChain())
                WalletTokenDetailEvmFragment()
            else
                WalletTokenDetailSolFragment()
        ).commit()

    }
}
