/*
 * Hosts the send screen. initView reads WalletSendParams from the intent extra keyed by
 * RouterPath.TokenSend and stores them on SendViewModel. It then places the EVM or the Sol send
 * fragment into the container, depending on ParticleNetwork.isEvmChain.
 */
package com.zendetor.gui.ui.send

import androidx.activity.viewModels
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import com.walletconnect.SendViewModel
import com.walletconnect.WalletSendBinding

class WalletSendActivity :
    BaseActivity<WalletSendBinding>(R.layout.pn_activity_wallet_send) {
    /**
     * Scoped to this activity through viewModels, so one instance lasts across configuration
     * changes.
     */
    val viewModel by viewModels<SendViewModel>()

    override fun initView() {
        val params = intent.getParcelableExtra<WalletSendParams>(
            RouterPath.TokenSend.toString()
        )

        // The parameters are set before either fragment is committed.
        viewModel.sendParams = params
        if (ParticleNetwork.isEvmChain()) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, WalletEvmSendFragment())
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, WalletSolSendFragment())
                .commit()
        }
    }
}
