package com.walletconnect

import android.content.Intent
import android.view.View
import com.pridadex.ui.main.airdrop.AirdropFragment
import com.pridadex.ui.main.balance.BalanceActivity

/** The coin badge beside the balances: opens the assets screen (BalanceActivity). */
class CoinClickHandler(val fragment: AirdropFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.activity ?: return
        context.startActivity(Intent(context, BalanceActivity::class.java))
    }
}
