/*
 * Shows one stored Solana transaction. The TransInfo arrives as a parcelable extra placed by
 * createIntent, is bound to the layout, and has its amount formatted into a dedicated text view.
 * Tapping the query row opens an explorer page for the transaction's signature in a browser.
 */
package com.zendetor.gui.ui.token_detail.sol

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.utils.QueryType
import com.walletconnect.TransInfoBinding
import com.walletconnect.SolTransFormatter
import com.walletconnect.UrlUtils
import com.walletconnect.throttleClick

class WalletTokenTransDetailActivity :
    BaseActivity<TransInfoBinding>(R.layout.pn_activity_wallet_token_trans_detail) {

    private lateinit var transInfo: TransInfo

    fun onBackClick(v: View?) {
        finish()
    }

    override fun initView() {
        // The extra under "key" must be a TransInfo, as createIntent stores it. A missing or
        // different extra makes this non-null cast throw.
        transInfo = intent.getParcelableExtra<Parcelable>("key") as TransInfo
        binding.setTransInfo(transInfo)
        // The amount view is filled separately from the data binding, after it.
        SolTransFormatter.bindTransAmount(binding.tvUiamount, transInfo)
    }

    override fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        // The lambda reads transInfo only when tapped, so it depends on initView having already
        // set it.
        binding.rlQuery.throttleClick {
            val uri = Uri.parse(
                UrlUtils.getSolanaExplorerUrl(
                    QueryType.Tx, transInfo.signature
                )
            )
            BrowserUtils.loadURI(this, uri)
        }
    }

    companion object {
        /**
         * Stores the TransInfo under the same "key" extra that initView reads back.
         */
        fun createIntent(context: Context, transInfo: TransInfo): Intent {
            return Intent(context, WalletTokenTransDetailActivity::class.java).putExtra(
                "key", transInfo
            )
        }
    }

}
