/*
 * Shows a two-option chain picker for private-key login and returns the choice to the caller. The
 * caller starts it with a chain index extra, and initView uses that index to decide which of the
 * two check marks is visible. Tapping either option row finishes with RESULT_OK and a boolean
 * extra telling whether the EVM row was picked. Closing from the toolbar finishes without calling
 * setResult, so the caller gets the default cancelled result.
 */
package com.zendetor.gui.ui.setting.manage_wallet.private_login

import android.content.Context
import android.content.Intent
import android.view.View
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.walletconnect.PnActivityPrivateKeyLoginSelectChainBinding
import com.walletconnect.throttleClick

class PrivateKeyLoginSelectChainActivity : BaseActivity<PnActivityPrivateKeyLoginSelectChainBinding>(R.layout.pn_activity_private_key_login_select_chain) {

    companion object {
        /**
         * Extra read by initView; if it is absent the index defaults to 0, which marks the first
         * row.
         */
        const val KEY_CHAIN_INDEX = "KEY_CHAIN_INDEX"
        /**
         * Result extra, set to true when rlChainEvm was tapped and false when rlChainSol was
         * tapped.
         */
        const val PRIVATE_KEY_LOGIN_CHAIN_ISEVM = "PRIVATE_KEY_LOGIN_CHAIN_ISEVM"

        /** Opens the chain picker with [chainIndex] (0 or 1) marked, under the key initView reads. */
        fun newIntent(context: Context, chainIndex: Int): Intent =
            Intent(context, PrivateKeyLoginSelectChainActivity::class.java).putExtra(KEY_CHAIN_INDEX, chainIndex)
    }

    override fun initView() {
        super.initView()
        // Any value other than 0, such as 1 or -5, marks the second row instead.
        val chain = intent.getIntExtra(KEY_CHAIN_INDEX,0)
        // Mark the chain that is currently selected
        if (chain == 0){
            binding.firstChainCheck.visibility = View.VISIBLE
            binding.otherChainCheck.visibility = View.INVISIBLE
        } else {
            binding.firstChainCheck.visibility = View.INVISIBLE
            binding.otherChainCheck.visibility = View.VISIBLE
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.toolbar.throttleClick {
            finish()
        }
        binding.rlChainEvm.throttleClick {
            val intent = Intent()
            intent.putExtra(PRIVATE_KEY_LOGIN_CHAIN_ISEVM, true)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.rlChainSol.throttleClick {
            val intent = Intent()
            intent.putExtra(PRIVATE_KEY_LOGIN_CHAIN_ISEVM, false)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun setObserver() {
        super.setObserver()
    }

}
