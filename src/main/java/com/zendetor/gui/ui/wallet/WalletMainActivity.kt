/*
 * Hosts PnWalletMainFragment in a navigation host and copies launch extras into
 * WalletMainViewModel. It passes each intent's data URI to the fragment's parseConnectData, both
 * at start and on later deliveries.
 */
package com.zendetor.gui.ui.wallet

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.wallet.viewmodel.WalletMainViewModel
import com.walletconnect.PnActivityWalletMainBinding

class WalletMainActivity : BaseActivity<PnActivityWalletMainBinding>(R.layout.pn_activity_wallet_main) {
    private val walletMainViewModel by viewModels<WalletMainViewModel>()
    lateinit var mainFragment: PnWalletMainFragment

    override fun initView() {
        val navHostFragment = binding.navHost.getFragment<PnWalletMainFragment>()
        this.mainFragment = navHostFragment
        val returnToLogin = intent.getBooleanExtra("isNoWalletReturnToLogin", false)
        walletMainViewModel.noWalletReturnToLogin = returnToLogin
        // The page index is keyed by RouterPath.Wallet's string form and is 0 when the extra is
        // absent.
        val page = intent.getIntExtra(RouterPath.Wallet.toString(), 0)
        walletMainViewModel.display = page
        mainFragment.parseConnectData(intent?.data)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the data is forwarded; extras of a new intent are not read again.
        mainFragment.parseConnectData(intent?.data)
    }

    companion object {
        /**
         * The intent carries no extras, so the view model gets false and page 0.
         */
        fun newIntent(context: Context): Intent = Intent(context, WalletMainActivity::class.java)
    }
}
